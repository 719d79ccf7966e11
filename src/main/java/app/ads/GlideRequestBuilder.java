/*
 * Narrows Glide's request builder so each chained option returns GlideRequestBuilder, letting
 * callers chain calls without casts. Every override but downsample calls the parent method of the
 * same name and casts its result. The cast holds because the parent returns this object or a clone
 * of it, and a clone keeps the runtime class. Instances come from GlideRequestManager.as, which
 * passes the Glide instance, the manager, the resource class and the context through the
 * constructor.
 */
package app.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Request builder whose chained calls return GlideRequestBuilder. The File, Object and String
 * loads all route through the builder's own load, so every model is loaded the same way.
 */
public final class GlideRequestBuilder extends RequestBuilder {
    /**
     * resourceClass is the type the request decodes to, such as Drawable when built through
     * GlideRequestManager.asDrawable.
     */
    public GlideRequestBuilder(Glide glide, RequestManager manager, Class resourceClass, Context context) {
        super(glide, manager, resourceClass, context);
    }
    @Override public final GlideRequestBuilder load(File model) { return (GlideRequestBuilder) super.load(model); }
    @Override public final GlideRequestBuilder load(Object model) { return (GlideRequestBuilder) super.load(model); }
    @Override public final GlideRequestBuilder load(String model) { return (GlideRequestBuilder) super.load(model); }
    /**
     * apply and clone are the builder's own, so they copy the request as well as its options.
     */
    @Override public final GlideRequestBuilder apply(BaseRequestOptions options) { return (GlideRequestBuilder) super.apply(options); }
    @Override public final GlideRequestBuilder decode(Class c) { return (GlideRequestBuilder) super.decode(c); }
    @Override public final GlideRequestBuilder diskCacheStrategy(DiskCacheStrategy c) { return (GlideRequestBuilder) super.diskCacheStrategy(c); }
    /**
     * Goes through this class's set, so the strategy is stored under DownsampleStrategy.OPTION
     * with no other change.
     */
    @Override public final GlideRequestBuilder downsample(DownsampleStrategy strategy) { return (GlideRequestBuilder) set(DownsampleStrategy.OPTION, strategy); }
    /**
     * Like the options class, lock() locks this instance and returns it.
     */
    @Override public final GlideRequestBuilder lock() { return (GlideRequestBuilder) super.lock(); }
    @Override public final GlideRequestBuilder optionalCenterCrop() { return (GlideRequestBuilder) super.optionalCenterCrop(); }
    @Override public final GlideRequestBuilder optionalCenterInside() { return (GlideRequestBuilder) super.optionalCenterInside(); }
    @Override public final GlideRequestBuilder optionalFitCenter() { return (GlideRequestBuilder) super.optionalFitCenter(); }
    /**
     * Fixes the target size in pixels, which Glide then uses instead of the view's measured size.
     */
    @Override public final GlideRequestBuilder override(int overrideWidth, int overrideHeight) { return (GlideRequestBuilder) super.override(overrideWidth, overrideHeight); }
    @Override public final GlideRequestBuilder placeholder(Drawable drawable) { return (GlideRequestBuilder) super.placeholder(drawable); }
    @Override public final GlideRequestBuilder priority(Priority priority) { return (GlideRequestBuilder) super.priority(priority); }
    @Override public final GlideRequestBuilder set(Option option, Object value) { return (GlideRequestBuilder) super.set(option, value); }
    @Override public final GlideRequestBuilder signature(Key signature) { return (GlideRequestBuilder) super.signature(signature); }
    /**
     * Scales the loaded size by a factor from 0 to 1; for example, 0.5 halves width and height.
     * Glide rejects values outside that range.
     */
    @Override public final GlideRequestBuilder sizeMultiplier(float sizeMultiplier) { return (GlideRequestBuilder) super.sizeMultiplier(sizeMultiplier); }
    /**
     * true keeps this request out of the memory cache, both for reading and for storing.
     */
    @Override public final GlideRequestBuilder skipMemoryCache(boolean skip) { return (GlideRequestBuilder) super.skipMemoryCache(skip); }
    @Override public final GlideRequestBuilder useAnimationPool(boolean flag) { return (GlideRequestBuilder) super.useAnimationPool(flag); }
    @Override public final GlideRequestBuilder addListener(RequestListener listener) { return (GlideRequestBuilder) super.addListener(listener); }
    /**
     * Requests a reduced copy that is shown until the full image arrives; for example, 0.25 gives
     * a quarter-size preview.
     */
    @Override public final GlideRequestBuilder thumbnail(float sizeMultiplier) { return (GlideRequestBuilder) super.thumbnail(sizeMultiplier); }
    /**
     * Object.clone keeps the runtime class, so the cast to this type holds for the copy.
     */
    @Override public final GlideRequestBuilder clone() { return (GlideRequestBuilder) super.clone(); }
}
