/*
 * Request manager that makes Glide's typed requests use GlideRequestBuilder and stores its default
 * options as GlideRequestOptions. The casts in the bitmap and load methods rely on the parent
 * reaching as, which this class overrides.
 */
package app.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public final class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode rmTreeNode, Context context) {
        super(glide, lifecycle, rmTreeNode, context);
    }
    /**
     * Every typed request comes through here, so asDrawable() and the file and string loaders also yield
     * GlideRequestBuilder.
     */
    @Override public final RequestBuilder as(Class resourceClass) { return new GlideRequestBuilder(glide, this, resourceClass, context); }
    /**
     * asBitmap builds through as and then applies bitmap decode options, so it stays on the same
     * builder type.
     */
    @Override public final GlideRequestBuilder asBitmap() { return (GlideRequestBuilder) super.asBitmap(); }
    @Override public final GlideRequestBuilder asDrawable() { return (GlideRequestBuilder) as(Drawable.class); }
    @Override public final GlideRequestBuilder load(Drawable drawable) { return (GlideRequestBuilder) super.load(drawable); }
    @Override public final GlideRequestBuilder load(File file) { return (GlideRequestBuilder) super.load(file); }
    @Override public final GlideRequestBuilder load(String string) { return (GlideRequestBuilder) super.load(string); }
    /**
     * A plain RequestOptions is copied onto a fresh GlideRequestOptions, so the stored default
     * options can later be read back as the app's type.
     */
    @Override public final void setRequestOptions(RequestOptions options) {
        // Options are always stored as the app's own options type
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideRequestOptions().applyOptions(options));
        }
    }
}
