package app.glide.request;

import d.b.a.g_2;
import d.b.a.n.m;
import d.b.a.n.n;
import d.b.a.n.u.k;
import d.b.a.n.w.c.l;
import d.b.a.r.f_2;

/**
 * Each override narrows the result to AppRequestOptions so chained calls keep this type. The cast
 * holds only while the superclass returns this object or another AppRequestOptions; any other type
 * throws ClassCastException.
 */
public final class AppRequestOptions extends f_2 implements Cloneable {
    @Override
    public d.b.a.r.a a(d.b.a.r.a options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public d.b.a.r.a b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public Object clone() {
        // Copies through d_5() rather than Object.clone().
        return (AppRequestOptions) super.d_5();
    }

    @Override
    public d.b.a.r.a d_5() {
        return (AppRequestOptions) super.d_5();
    }

    @Override
    public d.b.a.r.a e(Class type) {
        return (AppRequestOptions) super.e(type);
    }

    @Override
    public d.b.a.r.a f(k value) {
        return (AppRequestOptions) super.f(value);
    }

    @Override
    public d.b.a.r.a g(l value) {
        return (AppRequestOptions) super.g(value);
    }

    @Override
    public d.b.a.r.a i() {
        // Sets u and returns this without calling the superclass method.
        u = true;
        return this;
    }

    @Override
    public d.b.a.r.a j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public d.b.a.r.a k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public d.b.a.r.a l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public d.b.a.r.a n(int first, int second) {
        return (AppRequestOptions) super.n(first, second);
    }

    @Override
    public d.b.a.r.a o(int value) {
        return (AppRequestOptions) super.o(value);
    }

    @Override
    public d.b.a.r.a p(g_2 value) {
        return (AppRequestOptions) super.p(value);
    }

    @Override
    public d.b.a.r.a r(n option, Object value) {
        return (AppRequestOptions) super.r(option, value);
    }

    @Override
    public d.b.a.r.a s(m key) {
        return (AppRequestOptions) super.s(key);
    }

    @Override
    public d.b.a.r.a t(boolean flag) {
        return (AppRequestOptions) super.t(flag);
    }

    @Override
    public d.b.a.r.a w(boolean flag) {
        return (AppRequestOptions) super.w(flag);
    }

    /**
     * Typed entry point for merging another options object into this one.
     */
    public AppRequestOptions applyOptions(d.b.a.r.a<?> options) {
        return (AppRequestOptions) super.a(options);
    }
}
