package support;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Builds the app's dialogs and image views on one context.
 */
public final class DialogFactory {
    public final Context context;
    public final int kind;

    public DialogFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * A null icon or message is left out; theme 0 takes the context's dialog theme.
     */
    public final AlertDialog.Builder createDialog(String title, Drawable icon, String message, int theme) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context, theme);
        builder.setTitle(title);
        if (icon != null) {
            builder.setIcon(icon);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        // The builder is returned without being shown, so the caller can add buttons first.
        return builder;
    }

    /**
     * Shows the drawable, or loads the file path or URL with Glide when one is given.
     */
    public final ImageView createImageView(Drawable drawable, String pathOrUrl) {
        ImageView imageView = new ImageView(this.context);
        // Either argument may be null; with both null the view stays empty.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
        if (pathOrUrl != null) {
            // Glide is bound to this context, so the load follows that context's lifecycle.
            Glide.with(this.context).load(pathOrUrl).into(imageView);
        }
        return imageView;
    }
}
