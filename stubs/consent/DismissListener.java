package consent;

/**
 * Stand-in for the consent SDK: told when the consent form is dismissed.
 */
public interface DismissListener {
    void reinitAds();
}
