/*
 * Glide request manager that makes both its default options and its builders the app's own
 * subclasses. as() is where builders are created, and Glide's asBitmap and asDrawable go through
 * it, which is why their results can be cast to AppRequestBuilder. The load helpers build drawable
 * requests on top of asDrawable.
 */
package app.glide.request;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(RequestOptions requestOptions) {
        // Options that are not already AppRequestOptions are copied into a new AppRequestOptions
        // through applyOptions, while an AppRequestOptions is stored as it is.
        super.setRequestOptions(!(requestOptions instanceof AppRequestOptions) ? new AppRequestOptions().applyOptions(requestOptions) : requestOptions);
    }

    @Override
    public RequestBuilder as(Class transcodeClass) {
        // Every builder made here is an AppRequestBuilder, which keeps the casts in asBitmap(),
        // asDrawable() and load() valid.
        return new AppRequestBuilder(glide, this, transcodeClass, context);
    }

    @Override
    public RequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public RequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    /**
     * The Integer overload of load is chosen, so the id is loaded as an Android resource rather
     * than as a generic model.
     */
    public AppRequestBuilder<Drawable> loadFromResourceId(Integer id) {
        return (AppRequestBuilder) this.asDrawable().load(id);
    }

    @Override
    public RequestBuilder load(String uri) {
        // A String becomes a drawable request for that URI, built by the String overload of
        // AppRequestBuilder.load.
        return (AppRequestBuilder) ((AppRequestBuilder) this.asDrawable()).load(uri);
    }
}
