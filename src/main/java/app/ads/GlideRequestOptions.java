package app.ads;

import android.graphics.drawable.Drawable;

/**
 * Each override returns the same object cast to GlideRequestOptions, so chained option calls keep
 * the app's subtype.
 */
public final class GlideRequestOptions extends h1.e_2 {
    @Override public final h1.a_2 a(h1.a_2 options) { return (GlideRequestOptions) super.a(options); }
    @Override public final h1.a_2 b() { return (GlideRequestOptions) super.b(); }
    @Override public final h1.a_2 c_3() { return (GlideRequestOptions) super.c_3(); }
    @Override public final h1.a_2 d(Class c) { return (GlideRequestOptions) super.d(c); }
    @Override public final h1.a_2 e(R0.m_2 c) { return (GlideRequestOptions) super.e(c); }
    /**
     * f() stores the strategy under the Y0.m_2.g_2 option key through q, rather than calling the
     * parent method.
     */
    @Override public final h1.a_2 f(Y0.m_2 strategy) { return (GlideRequestOptions) q(Y0.m_2.g_2, strategy); }
    /**
     * h() only sets F and returns this, with no copy made.
     */
    @Override public final h1.a_2 h() { F = true; return this; }
    @Override public final h1.a_2 i() { return (GlideRequestOptions) super.i(); }
    @Override public final h1.a_2 j() { return (GlideRequestOptions) super.j(); }
    @Override public final h1.a_2 k() { return (GlideRequestOptions) super.k(); }
    @Override public final h1.a_2 m(int overrideWidth, int overrideHeight) { return (GlideRequestOptions) super.m(overrideWidth, overrideHeight); }
    @Override public final h1.a_2 n(Drawable drawable) { return (GlideRequestOptions) super.n(drawable); }
    @Override public final h1.a_2 o() { return (GlideRequestOptions) super.o(); }
    @Override public final h1.a_2 q(P0.g option, Object value) { return (GlideRequestOptions) super.q(option, value); }
    @Override public final h1.a_2 r(k1.b_2 transformation) { return (GlideRequestOptions) super.r(transformation); }
    @Override public final h1.a_2 s(float sizeMultiplier) { return (GlideRequestOptions) super.s(sizeMultiplier); }
    @Override public final h1.a_2 t() { return (GlideRequestOptions) super.t(); }
    @Override public final h1.a_2 w() { return (GlideRequestOptions) super.w(); }
    /**
     * Used to convert foreign options into this type; the result is the same instance with the
     * given options merged in.
     */
    public final GlideRequestOptions applyOptions(h1.e_2 options) { return (GlideRequestOptions) super.a(options); }
    /**
     * clone delegates to c_3, so copies keep this subtype.
     */
    @Override public final Object clone() { return (GlideRequestOptions) super.c_3(); }
}
