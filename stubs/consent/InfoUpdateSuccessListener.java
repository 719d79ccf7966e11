package consent;

/**
 * Stand-in for the consent SDK: told when the consent information was updated.
 */
public interface InfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
