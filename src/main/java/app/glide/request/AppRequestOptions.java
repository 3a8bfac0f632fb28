/*
 * Glide request options subclass whose setters cast their results back to AppRequestOptions, so
 * option chains typed against the base class keep this class at runtime. Each override hands its
 * value to RequestOptions and then casts. The casts rely on the base setters returning this object
 * or a copy of it. AppRequestManager converts any other RequestOptions into one of these through
 * applyOptions.
 */
package app.glide.request;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Merges the given options into these ones; values set in the argument take precedence over
     * those already here.
     */
    @Override
    public RequestOptions apply(BaseRequestOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    /**
     * After this, later changes are made on a copy rather than on this object.
     */
    @Override
    public RequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }


    @Override
    public RequestOptions decode(Class type) {
        return (AppRequestOptions) super.decode(type);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy value) {
        return (AppRequestOptions) super.diskCacheStrategy(value);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy value) {
        return (AppRequestOptions) super.downsample(value);
    }

    /**
     * After lock, the base class treats these options as fixed; the result is returned without a
     * cast.
     */
    @Override
    public RequestOptions lock() {
        return super.lock();
    }

    @Override
    public RequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    public RequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    @Override
    public RequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    /**
     * width and height are the target size in pixels.
     */
    @Override
    public RequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public RequestOptions placeholder(int value) {
        return (AppRequestOptions) super.placeholder(value);
    }

    @Override
    public RequestOptions priority(Priority value) {
        return (AppRequestOptions) super.priority(value);
    }

    @Override
    public RequestOptions set(Option option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public RequestOptions signature(Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    /**
     * Passing true keeps loads that use these options out of the memory cache.
     */
    @Override
    public RequestOptions skipMemoryCache(boolean flag) {
        return (AppRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public RequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Performs the same merge as apply but declares an AppRequestOptions return type, which
     * AppRequestManager.setRequestOptions needs when it fills a fresh instance.
     */
    public AppRequestOptions applyOptions(BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.apply(options);
    }
}
