package app.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Request manager that makes every builder a GlideRequestBuilder sharing this manager's glide
 * instance and context.
 */
public final class GlideRequestManager extends com.bumptech.glide.l_2 {
    public GlideRequestManager(com.bumptech.glide.b_2 glide, e1.f_2 lifecycle, e1.k_2 rmTreeNode, Context context) {
        super(glide, lifecycle, rmTreeNode, context);
    }
    /**
     * Every typed request comes through here, so k() and the file and string loaders also yield
     * GlideRequestBuilder.
     */
    @Override public final com.bumptech.glide.k_2 i(Class resourceClass) { return new GlideRequestBuilder(m, this, resourceClass, n); }
    @Override public final com.bumptech.glide.k_2 j() { return (GlideRequestBuilder) super.j(); }
    @Override public final com.bumptech.glide.k_2 k() { return (GlideRequestBuilder) i(Drawable.class); }
    @Override public final com.bumptech.glide.k_2 m(Drawable drawable) { return (GlideRequestBuilder) super.m(drawable); }
    @Override public final com.bumptech.glide.k_2 n(File file) { return (GlideRequestBuilder) super.n(file); }
    @Override public final com.bumptech.glide.k_2 o(String string) { return (GlideRequestBuilder) super.o(string); }
    @Override public final void r(h1.e_2 options) {
        // Options are always stored as the app's own options type
        if (options instanceof GlideRequestOptions) {
            super.r(options);
        } else {
            // Foreign options are merged into a fresh GlideRequestOptions before being stored.
            super.r(new GlideRequestOptions().applyOptions(options));
        }
    }
}
