package endicon;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.ads.ViewClickListener;

/**
 * An end icon that shows or hides a password; it is activated while the password shows.
 */
public final class PasswordToggleIcon {
    public final EditText textView;
    public final View iconView;

    public PasswordToggleIcon(EditText textView, View iconView) {
        this.textView = textView;
        this.iconView = iconView;
        // Mode 3 toggles the password; the tests show the cursor position is kept.
        iconView.setOnClickListener(new ViewClickListener(this, 3));
        refreshToggleIcon();
    }

    public final void refreshToggleIcon() {
        // Activated exactly when no password transformation is set, e.g. when the method is null
        // after the first toggle.
        this.iconView.setActivated(!(this.textView.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
