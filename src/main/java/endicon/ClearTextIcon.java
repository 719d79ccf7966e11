package endicon;

import android.view.View;
import android.widget.EditText;

import app.ads.ViewClickListener;

/**
 * An end icon that clears its text field, shown only while the field holds text.
 */
public final class ClearTextIcon {
    public final EditText editText;
    public final View iconView;

    public ClearTextIcon(EditText editText, View iconView) {
        this.editText = editText;
        this.iconView = iconView;
        // Mode 1 of ViewClickListener is the clear action for this icon.
        iconView.setOnClickListener(new ViewClickListener(this, 1));
        // Called right away so a field that already holds text shows the icon from the start.
        refreshClearIcon();
    }

    public final void refreshClearIcon() {
        this.iconView.setVisibility(this.editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
