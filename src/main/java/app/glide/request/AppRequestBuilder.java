package app.glide.request;

import android.content.Context;

import d.b.a.g_2;
import d.b.a.i;
import d.b.a.j;
import d.b.a.n.m;
import d.b.a.n.n;
import d.b.a.n.u.k;
import d.b.a.n.w.c.l;
import d.b.a.r.e_2;

/**
 * Each override casts the superclass result to AppRequestBuilder so chained calls keep this type.
 * The cast holds only while the superclass returns this builder or another AppRequestBuilder; any
 * other type throws ClassCastException.
 */
public class AppRequestBuilder<TranscodeType> extends i<TranscodeType> implements Cloneable {
    public AppRequestBuilder(d.b.a.c_2 glide, j requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public AppRequestBuilder<TranscodeType> apply(d.b.a.r.a<?> requestOptions) {
        // Same as y_3(), typed for callers.
        return (AppRequestBuilder<TranscodeType>) super.y_3(requestOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public i F(Integer resourceId) {
        return (AppRequestBuilder) super.F(resourceId);
    }

    @Override
    public i G(Object model) {
        // Routes through I() rather than super.G(), as H() does below.
        return (AppRequestBuilder) I(model);
    }

    @Override
    public i H(String string) {
        return (AppRequestBuilder) I(string);
    }

    @Override
    public d.b.a.r.a a(d.b.a.r.a options) {
        // Routes to y_3() rather than super.a().
        return (AppRequestBuilder) super.y_3(options);
    }

    @Override
    public d.b.a.r.a e(Class type) {
        return (AppRequestBuilder) super.e(type);
    }

    @Override
    public d.b.a.r.a f(k value) {
        return (AppRequestBuilder) super.f(value);
    }

    @Override
    public d.b.a.r.a g(l value) {
        return (AppRequestBuilder) super.g(value);
    }

    @Override
    public d.b.a.r.a i() {
        // Sets u and returns this without calling the superclass method.
        u = true;
        return this;
    }

    @Override
    public d.b.a.r.a j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public d.b.a.r.a k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public d.b.a.r.a l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public d.b.a.r.a n(int first, int second) {
        return (AppRequestBuilder) super.n(first, second);
    }

    @Override
    public d.b.a.r.a o(int value) {
        return (AppRequestBuilder) super.o(value);
    }

    @Override
    public d.b.a.r.a p(g_2 value) {
        return (AppRequestBuilder) super.p(value);
    }

    @Override
    public d.b.a.r.a r(n option, Object value) {
        return (AppRequestBuilder) super.r(option, value);
    }

    @Override
    public d.b.a.r.a s(m key) {
        return (AppRequestBuilder) super.s(key);
    }

    @Override
    public d.b.a.r.a t(boolean flag) {
        return (AppRequestBuilder) super.t(flag);
    }

    @Override
    public d.b.a.r.a w(boolean flag) {
        return (AppRequestBuilder) super.w(flag);
    }

    @Override
    public i x(e_2 value) {
        return (AppRequestBuilder) super.x(value);
    }

    @Override
    public i y_3(d.b.a.r.a options) {
        return (AppRequestBuilder) super.y_3(options);
    }

    @Override
    public d.b.a.r.a d_5() {
        // Returns a clone of this builder, not this builder itself.
        return clone();
    }
}
