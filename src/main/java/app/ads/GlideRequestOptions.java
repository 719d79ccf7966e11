/*
 * Options subclass for Glide requests whose chained setters return GlideRequestOptions, so option
 * chains stay on this type. Most overrides call the parent method and cast the result.
 * applyOptions offers apply for a RequestOptions argument. GlideRequestManager uses it to convert
 * plain options into this type before storing them as defaults.
 */
package app.ads;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions {
    /**
     * Merges another option set into this one; values set in options replace ones already here.
     */
    @Override public final GlideRequestOptions apply(BaseRequestOptions options) { return (GlideRequestOptions) super.apply(options); }
    /**
     * After autoClone, a later change to locked options acts on a copy instead of throwing.
     */
    @Override public final GlideRequestOptions autoClone() { return (GlideRequestOptions) super.autoClone(); }
    @Override public final GlideRequestOptions decode(Class c) { return (GlideRequestOptions) super.decode(c); }
    @Override public final GlideRequestOptions diskCacheStrategy(DiskCacheStrategy c) { return (GlideRequestOptions) super.diskCacheStrategy(c); }
    /**
     * downsample() stores the strategy under the DownsampleStrategy.OPTION key through set, rather
     * than calling the parent method.
     */
    @Override public final GlideRequestOptions downsample(DownsampleStrategy strategy) { return (GlideRequestOptions) set(DownsampleStrategy.OPTION, strategy); }
    /**
     * lock() only locks this instance and returns it, with no copy made.
     */
    @Override public final GlideRequestOptions lock() { return (GlideRequestOptions) super.lock(); }
    @Override public final GlideRequestOptions optionalCenterCrop() { return (GlideRequestOptions) super.optionalCenterCrop(); }
    @Override public final GlideRequestOptions optionalCenterInside() { return (GlideRequestOptions) super.optionalCenterInside(); }
    @Override public final GlideRequestOptions optionalFitCenter() { return (GlideRequestOptions) super.optionalFitCenter(); }
    /**
     * Width and height in pixels; Glide's Target.SIZE_ORIGINAL keeps the source size.
     */
    @Override public final GlideRequestOptions override(int overrideWidth, int overrideHeight) { return (GlideRequestOptions) super.override(overrideWidth, overrideHeight); }
    @Override public final GlideRequestOptions placeholder(Drawable drawable) { return (GlideRequestOptions) super.placeholder(drawable); }
    @Override public final GlideRequestOptions priority(Priority priority) { return (GlideRequestOptions) super.priority(priority); }
    /**
     * Stores a decode or load option by key, and downsample also stores its strategy through this
     * method.
     */
    @Override public final GlideRequestOptions set(Option option, Object value) { return (GlideRequestOptions) super.set(option, value); }
    @Override public final GlideRequestOptions signature(Key signature) { return (GlideRequestOptions) super.signature(signature); }
    /**
     * Factor from 0 to 1 that scales the decoded size; for example, 0.5 halves each side. Glide
     * rejects values outside that range.
     */
    @Override public final GlideRequestOptions sizeMultiplier(float sizeMultiplier) { return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier); }
    /**
     * true makes this request neither read from nor write to the memory cache.
     */
    @Override public final GlideRequestOptions skipMemoryCache(boolean skip) { return (GlideRequestOptions) super.skipMemoryCache(skip); }
    @Override public final GlideRequestOptions useAnimationPool(boolean flag) { return (GlideRequestOptions) super.useAnimationPool(flag); }
    /**
     * Same as apply but typed for a RequestOptions argument; the super call bypasses this class's
     * apply override and yields the same merged object.
     */
    public final GlideRequestOptions applyOptions(RequestOptions options) { return (GlideRequestOptions) super.apply(options); }
    /**
     * clone delegates to the parent's clone, so copies keep this subtype.
     */
    @Override public final GlideRequestOptions clone() { return (GlideRequestOptions) super.clone(); }
}
