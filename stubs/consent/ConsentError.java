package consent;

/**
 * Stand-in for the User Messaging Platform (consent) SDK, which no registry serves: an error of
 * a consent request or form.
 */
public final class ConsentError {
    public final String message;

    public ConsentError(String message) {
        this.message = message;
    }
}
