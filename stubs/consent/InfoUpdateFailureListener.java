package consent;

/**
 * Stand-in for the consent SDK: told when the consent information could not be updated.
 */
public interface InfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(ConsentError error);
}
