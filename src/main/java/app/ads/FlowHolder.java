package app.ads;

/**
 * Wraps an UpdateFlow so it can be registered as a listener.
 */
public final class FlowHolder {
    public final UpdateFlow flow;

    public FlowHolder(UpdateFlow flow) {
        this.flow = flow;
    }
}
