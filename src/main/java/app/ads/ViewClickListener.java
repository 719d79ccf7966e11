/*
 * Click handler shared by several views, where mode picks both the target's type and the action.
 * Mode 0 opens a media preview for the path in the clicked view's tag, mode 1 clears a text field,
 * mode 2 forwards to an end icon handler, and mode 3 toggles password masking. target is cast to a
 * different class in each mode, so the mode and target given to the constructor must match. Modes
 * above 3 do nothing.
 */
package app.ads;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.zenrarix.unhideitpro.FullscreenActivity;

import endicon.ClearTextIcon;
import endicon.EndIconHandler;
import endicon.PasswordToggleIcon;
import support.DialogFactory;

import java.util.Iterator;

public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ViewClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FullscreenActivity fullscreenActivity = (FullscreenActivity) this.target;
                // The tag must be non-null, or toString throws. Its text is the file path used by
                // both the video and the image view.
                String path = view.getTag().toString();
                // Title and message are empty because the content is the layout set below. Both
                // the builder and the layout come from the activity's viewFactory.
                AlertDialog.Builder builder = fullscreenActivity.viewFactory.createDialog("", null, "", 0);
                DialogFactory factory = fullscreenActivity.viewFactory;
                LinearLayout linearLayout = new LinearLayout(factory.context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                // Files with a video extension get a player, everything else is shown as an image
                boolean shownAsVideo = false;
                // Example: "/a/Clip.MKV" lower-cases to end with ".mkv", so a VideoView is added
                // and the loop stops at that first match. "/a/photo.png" matches nothing and falls
                // through to the image view.
                if (path != null && !path.isEmpty()) {
                    String lowerCase = path.toLowerCase();
                    Iterator it = PackageInstaller.videoExtensions.iterator();
                    while (it.hasNext()) {
                        if (lowerCase.endsWith((String) it.next())) {
                            VideoView videoView = new VideoView(fullscreenActivity);
                            videoView.setVideoPath(path);
                            videoView.setOnPreparedListener(new AutoPlayListener());
                            linearLayout.addView(videoView);
                            shownAsVideo = true;
                            break;
                        }
                    }
                }
                if (!shownAsVideo) {
                    // An empty path also reaches this branch, because the extension check is
                    // skipped for it.
                    linearLayout.addView(fullscreenActivity.viewFactory.createImageView(null, path));
                }
                builder.setView(linearLayout);
                builder.setPositiveButton("X", new DismissClickListener(1));
                builder.create().show();
                return;
            case 1:
                ClearTextIcon clearIcon = (ClearTextIcon) this.target;
                EditText editText = clearIcon.editText;
                // With no EditText, the click does nothing. With an EditText but a null Editable,
                // only the icon is refreshed.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearIcon.refreshClearIcon();
                }
                return;
            case 2:
                ((EndIconHandler) this.target).onIconClicked();
                return;
            case 3:
                PasswordToggleIcon toggleIcon = (PasswordToggleIcon) this.target;
                TextView textView = toggleIcon.textView;
                if (textView != null) {
                    // The caret position is read before the transformation method is swapped and
                    // restored afterwards, so it stays where the user left it. A negative value,
                    // meaning no selection, is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView current = toggleIcon.textView;
                    // Switch between showing and hiding the password
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        toggleIcon.textView.setTransformationMethod(null);
                    } else {
                        toggleIcon.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggleIcon.textView.setSelection(selectionEnd);
                    }
                    // The icon is refreshed after every toggle, so it matches the new masking
                    // state. With no text view, the click is ignored.
                    toggleIcon.refreshToggleIcon();
                    return;
                }
                return;
        }
    }
}
