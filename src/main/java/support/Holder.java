package support;

/**
 * Holds one value for a callback that gets it later.
 */
public final class Holder {
    /**
     * Set once; a null value is passed on unchanged.
     */
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
