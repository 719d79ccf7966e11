package consent;

/**
 * Stand-in for the consent SDK: told when a consent form could not be loaded.
 */
public interface FormLoadFailureListener {
    void onConsentFormLoadFailure(ConsentError error);
}
