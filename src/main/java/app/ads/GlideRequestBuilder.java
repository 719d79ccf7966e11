package app.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Request builder whose chained calls return GlideRequestBuilder. E, F and G all route through H,
 * so File, Object and String models are loaded the same way.
 */
public final class GlideRequestBuilder extends com.bumptech.glide.k_2 {
    public GlideRequestBuilder(com.bumptech.glide.b_2 glide, com.bumptech.glide.l_2 manager, Class resourceClass, Context context) {
        super(glide, manager, resourceClass, context);
    }
    @Override public final com.bumptech.glide.k_2 E(File model) { return (GlideRequestBuilder) H(model); }
    @Override public final com.bumptech.glide.k_2 F(Object model) { return (GlideRequestBuilder) H(model); }
    @Override public final com.bumptech.glide.k_2 G(String model) { return (GlideRequestBuilder) H(model); }
    /**
     * a() maps to y_4, and c_3 and clone map to A_3, so both naming pairs behave identically.
     */
    @Override public final h1.a_2 a(h1.a_2 options) { return (GlideRequestBuilder) super.y_4(options); }
    @Override public final h1.a_2 c_3() { return (GlideRequestBuilder) super.A_3(); }
    @Override public final h1.a_2 d(Class c) { return (GlideRequestBuilder) super.d(c); }
    @Override public final h1.a_2 e(R0.m_2 c) { return (GlideRequestBuilder) super.e(c); }
    @Override public final h1.a_2 f(Y0.m_2 strategy) { return (GlideRequestBuilder) q(Y0.m_2.g_2, strategy); }
    /**
     * Like the options class, h() sets F on this instance and returns it.
     */
    @Override public final h1.a_2 h() { F = true; return this; }
    @Override public final h1.a_2 i() { return (GlideRequestBuilder) super.i(); }
    @Override public final h1.a_2 j() { return (GlideRequestBuilder) super.j(); }
    @Override public final h1.a_2 k() { return (GlideRequestBuilder) super.k(); }
    @Override public final h1.a_2 m(int overrideWidth, int overrideHeight) { return (GlideRequestBuilder) super.m(overrideWidth, overrideHeight); }
    @Override public final h1.a_2 n(Drawable drawable) { return (GlideRequestBuilder) super.n(drawable); }
    @Override public final h1.a_2 o() { return (GlideRequestBuilder) super.o(); }
    @Override public final h1.a_2 q(P0.g option, Object value) { return (GlideRequestBuilder) super.q(option, value); }
    @Override public final h1.a_2 r(k1.b_2 transformation) { return (GlideRequestBuilder) super.r(transformation); }
    @Override public final h1.a_2 s(float sizeMultiplier) { return (GlideRequestBuilder) super.s(sizeMultiplier); }
    @Override public final h1.a_2 t() { return (GlideRequestBuilder) super.t(); }
    @Override public final h1.a_2 w() { return (GlideRequestBuilder) super.w(); }
    @Override public final com.bumptech.glide.k_2 x() { return (GlideRequestBuilder) super.x(); }
    @Override public final com.bumptech.glide.k_2 y_4(h1.a_2 options) { return (GlideRequestBuilder) super.y_4(options); }
    @Override public final com.bumptech.glide.k_2 A_3() { return (GlideRequestBuilder) super.A_3(); }
    @Override public final com.bumptech.glide.k_2 J() { return (GlideRequestBuilder) super.J(); }
    @Override public final Object clone() { return (GlideRequestBuilder) super.A_3(); }
}
