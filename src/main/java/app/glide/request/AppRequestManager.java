package app.glide.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import d.b.a.i;
import d.b.a.j;
import d.b.a.o.l;
import d.b.a.o.q;
import d.b.a.r.f_2;

public class AppRequestManager extends j {

    public AppRequestManager(d.b.a.c_2 glide, l lifecycle, q request, Context context) {
        super(glide, lifecycle, request, context);
    }

    @Override
    public void p(f_2 requestOptions) {
        // Options of any other type are copied into a new AppRequestOptions, so the superclass
        // always receives that type.
        super.p(!(requestOptions instanceof AppRequestOptions) ? new AppRequestOptions().applyOptions(requestOptions) : requestOptions);
    }

    @Override
    public i i(Class transcodeClass) {
        // Every builder made here is an AppRequestBuilder, which keeps the casts in j(), k() and
        // m() valid.
        return new AppRequestBuilder(a_4, this, transcodeClass, c_4);
    }

    @Override
    public i j() {
        return (AppRequestBuilder) this.i(Bitmap.class).y_3(j.l);
    }

    @Override
    public i k() {
        return (AppRequestBuilder) super.k();
    }

    public AppRequestBuilder<Drawable> loadFromResourceId(Integer id) {
        return (AppRequestBuilder) this.k().F(id);
    }

    @Override
    public i m(String uri) {
        // Goes straight to I(), not to super.m().
        return (AppRequestBuilder) ((AppRequestBuilder) this.k()).I(uri);
    }
}
