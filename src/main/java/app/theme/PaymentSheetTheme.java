/*
 * Compose theme for payment screens. Static locals hold defaults, typography, colors and shapes;
 * the last three default to factories whose variant 0 throws. ThemedContent resolves an appearance
 * into a color set, shape dimensions and a context whose UI mode matches the chosen light or dark
 * theme. It then provides these and an image loader to the content, which is drawn inside
 * SurfaceContent. After the group closes it registers ThemedContentWrapper so the composable can
 * restart with the resolved appearance.
 */
package app.theme;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.theme.d_2;
import app.theme.e_2;
import app.theme.g_2;
import app.theme.i_2;

import app.util2.o2_2;

import d2.t2_2;

import uicore.image.w_2;

import kotlin.NoWhenBranchMatchedException;

import r0.a4_2;
import r0.b0_2;
import r0.i2_2;
import r0.k2_2;

import kotlin.ResultKt;

final public class PaymentSheetTheme {

	public static final float dimensionLarge;
	public static final float dimensionSmall;
	public static final float dimensionXSmall;
	public static final a4_2 localColors;
	public static final a4_2 localDefaults;
	public static final a4_2 localShapes;
	public static final a4_2 localTypography;

	static {
		i_2 defaultsFactory = new i_2();
		localDefaults = new a4_2<>(defaultsFactory);
		localTypography = new a4_2<>(new TypographyFactory(0));
		localColors = new a4_2<>(new ColorsFactory(0));
		localShapes = new a4_2<>(new ShapesFactory(0));
		dimensionSmall = 48;
		dimensionLarge = 70;
		dimensionXSmall = 20;
	}

	/**
	 * Provides the themed context, colors, typography, shapes and image loader to {@code content}.
	 */
	public static final void ThemedContent(qq.n_2 surfacePaddingValues, z0.a_2 content, r0.l_2 composer, int i) {
		qq.n_2 surfacePaddingValues2;
		r0.o_2 startRestartGroup = composer.o(1387905260);
		// The mask keeps bits 0, 1 and 4 and forces bit 1 on. A result of 18 means bit 4 is set
		// and bit 0 is clear; for example i = 16 gives 18, while i = 17 gives 19. When r() also
		// allows it, the body is skipped and the argument is kept.
		int i2 = (i | 2) & 19;
		if (i2 == 18 && startRestartGroup.r()) {
			startRestartGroup.v();
			surfacePaddingValues2 = surfacePaddingValues;
		} else {
			startRestartGroup.o0();
			// When bit 0 of i is clear, or a0 reports true, the appearance comes from the defaults
			// local and the argument is ignored; otherwise the argument is kept.
			if ((i & 1) == 0 || startRestartGroup.a0()) {
				surfacePaddingValues2 = (qq.n_2) startRestartGroup.s(localDefaults);
			} else {
				startRestartGroup.v();
				surfacePaddingValues2 = surfacePaddingValues;
			}
			startRestartGroup.U();
			startRestartGroup.K(962647593);
			startRestartGroup.K(962645794);
			boolean darkTheme = false;
			Object imageLoader;
			// A failed read is captured as a failure value rather than thrown, so the check below
			// can replace it.
			try {
				imageLoader = (w_2) startRestartGroup.s(cr.b_2.a);
			} catch (Throwable e) {
				imageLoader = ResultKt.createFailure(e);
			}
			startRestartGroup.T(false);
			// Falls back to a new loader when none could be read.
			if (wv.q_2.a(imageLoader) != null) {
				imageLoader = new w_2((Context) startRestartGroup.s(AndroidCompositionLocals_androidKt.b_5), 30);
			}
			startRestartGroup.T(false);
			// A null appearance gives a null mode, which is treated like AUTOMATIC below.
			qq.n_2.d_2 mode = surfacePaddingValues2 != null ? surfacePaddingValues2.s : null;
			startRestartGroup.K(962650014);
			// ALWAYS_LIGHT and ALWAYS_DARK fix the theme, AUTOMATIC or null take o2_2.b's answer
			// from the composer, and any other mode throws NoWhenBranchMatchedException.
			if (mode == qq.n_2.d_2.ALWAYS_LIGHT) {
				darkTheme = false;
			} else if (mode == qq.n_2.d_2.ALWAYS_DARK) {
				darkTheme = true;
			} else if (mode != qq.n_2.d_2.AUTOMATIC && mode != null) {
				throw new NoWhenBranchMatchedException();
			} else {
				darkTheme = o2_2.b(startRestartGroup);
			}
			startRestartGroup.T(false);
			// These are the base colors for the chosen theme. With an appearance, four slots are
			// replaced from its dark set e or light set c: g takes s, k and q both take c, and t
			// takes e.
			d_2 colors = g_2.a(darkTheme);
			if (surfacePaddingValues2 != null) {
				qq.n_2.a_2 appearanceColors = darkTheme ? surfacePaddingValues2.e : surfacePaddingValues2.c;
				long j = appearanceColors.c;
				colors = new d_2(colors.a, colors.b, colors.c, colors.d, colors.e, colors.f, appearanceColors.s, colors.h,
						colors.i, colors.j, j, colors.l, colors.m, colors.n, colors.o, colors.p, j, colors.r, colors.s,
						appearanceColors.e, colors.u, colors.v_3, colors.w, colors.x, colors.y, colors.z, colors.A);
			}
			// The default shapes are a small corner of 4, medium and large corners of 12, and a
			// height of 56.
			g0.f_2 smallShape = g0.g_2.a(4);
			float radius = 12;
			g0.f_2 mediumShape = g0.g_2.a(radius);
			g0.f_2 largeShape = g0.g_2.a(radius);
			float height = 56;
			e_2 themeDimensions = new e_2(smallShape, mediumShape, largeShape, height);
			// With an appearance, the large corner comes from shapes.c and the height from
			// shapes.e, and each keeps its default when null. For example, c = null and e = 48f
			// keep the corner at 12 and set the height to 48.
			if (surfacePaddingValues2 != null) {
				qq.n_2.c_2 shapes = surfacePaddingValues2.t;
				Number number = shapes.c;
				g0.f_2 cornerShape = number != null ? g0.g_2.a(number.floatValue()) : largeShape;
				Float f = shapes.e;
				themeDimensions = new e_2(smallShape, mediumShape, cornerShape, f != null ? f.floatValue() : height);
			}
			a4_2 localContext = AndroidCompositionLocals_androidKt.b_5;
			Context context = (Context) startRestartGroup.s(localContext);
			boolean overrideResources = (Boolean) startRestartGroup.s(t2_2.a_6);
			startRestartGroup.K(962694801);
			// The remembered context is rebuilt only when the context, dark flag or override flag
			// changes, or when nothing is stored yet.
			boolean changed = startRestartGroup.J(context) | startRestartGroup.c(darkTheme) | startRestartGroup.c(overrideResources);
			Object rememberedValue = startRestartGroup.f();
			if (changed || rememberedValue == r0.l_2.a_2.a) {
				// Night (32) or not-night (16) UI mode for the chosen theme.
				int uiMode = darkTheme ? 32 : 16;
				// Masking with 48 isolates the night bits, and a wrapped context is made only on a
				// mismatch. For example, a dark theme on a device reporting 16 gets a
				// configuration copy whose uiMode is 32.
				if (uiMode != (context.getResources().getConfiguration().uiMode & 48)) {
					Configuration configuration = new Configuration(context.getResources().getConfiguration());
					configuration.uiMode = uiMode;
					ThemeContextWrapper themedContext = new ThemeContextWrapper(context, overrideResources, configuration, context.getTheme());
					themedContext.a(configuration);
					context = themedContext;
				}
				startRestartGroup.C(context);
				rememberedValue = context;
			}
			Context context2 = (Context) rememberedValue;
			startRestartGroup.T(false);
			// Provides five locals together: the possibly wrapped context, colors, typography,
			// shapes and the image loader.
			b0_2.b(new i2_2[]{
					localContext.a(context2),
					localColors.a(colors),
					localTypography.a(PaymentSheetTypography.typography),
					localShapes.a(themeDimensions),
					cr.b_2.a.a((w_2) imageLoader)}, z0.b_2.b(1499075628, new SurfaceContent(content), startRestartGroup), startRestartGroup, 56);
		}
		// The restart callback captures the resolved appearance, not the original argument,
		// together with i.
		k2_2 endRestartGroup = startRestartGroup.V();
		if (endRestartGroup != null) {
			endRestartGroup.d = new ThemedContentWrapper(surfacePaddingValues2, content, i);
		}
	}
}
