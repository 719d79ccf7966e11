package endicon;

/**
 * Told when the end icon of a text field is clicked.
 */
public interface EndIconHandler {
    /**
     * ViewClickListener in mode 2 calls this when the icon is clicked.
     */
    void onIconClicked();
}
