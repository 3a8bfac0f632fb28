/*
 * Narrows Glide's RequestBuilder so that chained calls keep the AppRequestBuilder type. Each
 * override passes its argument to the Glide base method and casts the result back to this class.
 * The casts rely on the base call returning this builder or a copy of it, which keeps the same
 * runtime class. AppRequestManager.as creates these builders, so the builders that manager hands
 * out are of this type.
 */
package app.glide.request;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * The arguments go straight to Glide's constructor; the manager passes itself and its own
     * Glide instance and context.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * This overrides the base apply even without the annotation; the given options are merged into
     * this builder, and the result is returned typed as the subclass.
     */
    public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * The cast relies on the base clone returning an object of this same class.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * The load overloads set the model to fetch, and Java picks one by the argument's static type,
     * so an Integer resource id, a String and any other object each take their own path.
     */
    @Override
    public RequestBuilder load(Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override
    public RequestBuilder load(Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public RequestBuilder load(String string) {
        return (AppRequestBuilder) super.load(string);
    }


    @Override
    public RequestBuilder decode(Class type) {
        return (AppRequestBuilder) super.decode(type);
    }

    @Override
    public RequestBuilder diskCacheStrategy(DiskCacheStrategy value) {
        return (AppRequestBuilder) super.diskCacheStrategy(value);
    }

    @Override
    public RequestBuilder downsample(DownsampleStrategy value) {
        return (AppRequestBuilder) super.downsample(value);
    }

    /**
     * Unlike the other overrides, lock returns the base result without a cast, so its static type
     * is plain RequestBuilder.
     */
    @Override
    public RequestBuilder lock() {
        return super.lock();
    }

    @Override
    public RequestBuilder centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    public RequestBuilder centerInside() {
        return (AppRequestBuilder) super.centerInside();
    }

    @Override
    public RequestBuilder circleCrop() {
        return (AppRequestBuilder) super.circleCrop();
    }

    /**
     * width and height are the target size in pixels that the loaded image is resized to.
     */
    @Override
    public RequestBuilder override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }

    /**
     * value is a drawable resource id that is shown while the load is pending.
     */
    @Override
    public RequestBuilder placeholder(int value) {
        return (AppRequestBuilder) super.placeholder(value);
    }

    @Override
    public RequestBuilder priority(Priority value) {
        return (AppRequestBuilder) super.priority(value);
    }

    @Override
    public RequestBuilder set(Option option, Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public RequestBuilder signature(Key key) {
        return (AppRequestBuilder) super.signature(key);
    }

    /**
     * Passing true makes this load bypass the in-memory cache.
     */
    @Override
    public RequestBuilder skipMemoryCache(boolean flag) {
        return (AppRequestBuilder) super.skipMemoryCache(flag);
    }

    @Override
    public RequestBuilder useAnimationPool(boolean flag) {
        return (AppRequestBuilder) super.useAnimationPool(flag);
    }

    @Override
    public RequestBuilder listener(RequestListener value) {
        return (AppRequestBuilder) super.listener(value);
    }


}
