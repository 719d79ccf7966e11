package consent;

/**
 * Stand-in for the consent SDK: told when a consent form was loaded.
 */
public interface FormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentDialog form);
}
