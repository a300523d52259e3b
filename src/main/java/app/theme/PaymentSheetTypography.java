/*
 * Builds one fixed typography set at class load: seven styles sharing one font family, each passed
 * through applyPlatformStyle. Their q3_2.e value pairs are 24 and 32 for the title, then 16 and
 * 24, 14 and 20, and 12 and 18, each appearing twice with body and emphasis weights.
 */
package app.theme;

import app.theme.h_2;

import app.util2.q3_2;

import l2.k0_2;
import l2.w_2;

import q2.c0_2;

final public class PaymentSheetTypography {

	public static final h_2 typography;

	static {
		q2.m_2 fontFamily = q2.o_2.c;
		c0_2 headingWeight = c0_2.y;
		k0_2 titleStyle = applyPlatformStyle(new k0_2(0L, q3_2.e(24), headingWeight, fontFamily, 0L, 0, q3_2.e(32), null, 16646105));
		c0_2 bodyWeight = c0_2.w;
		k0_2 bodyStyle = applyPlatformStyle(new k0_2(0L, q3_2.e(16), bodyWeight, fontFamily, 0L, 0, q3_2.e(24), null, 16646105));
		c0_2 emphasisWeight = c0_2.x;
		k0_2 bodyEmphasisStyle = applyPlatformStyle(new k0_2(0L, q3_2.e(16), emphasisWeight, fontFamily, 0L, 0, q3_2.e(24), null, 16646105));
		k0_2 smallStyle = applyPlatformStyle(new k0_2(0L, q3_2.e(14), bodyWeight, fontFamily, 0L, 0, q3_2.e(20), null, 16646105));
		k0_2 smallEmphasisStyle = applyPlatformStyle(new k0_2(0L, q3_2.e(14), emphasisWeight, fontFamily, 0L, 0, q3_2.e(20), null, 16646105));
		long e = q3_2.e(12);
		long e2 = q3_2.e(18);
		typography = new h_2(titleStyle, bodyStyle, bodyEmphasisStyle, smallStyle, smallEmphasisStyle, applyPlatformStyle(new k0_2(0L, e, bodyWeight, fontFamily, 0L, 0, e2, null, 16646105)), applyPlatformStyle(new k0_2(0L, q3_2.e(12), emphasisWeight, fontFamily, 0L, 0, q3_2.e(18), null, 16646105)));
	}

	/**
	 * Copies the style, carrying textStyle.b.c into its own slot, and adds a w_2 built from true
	 * and the default read from k0_2.d.b.f, so every style gets the same platform settings.
	 */
	public static k0_2 applyPlatformStyle(k0_2 textStyle) {
		long j = textStyle.b.c;
		w2.f_2 defaultValue = k0_2.d.b.f;
		return k0_2.a(textStyle, 0L, 0L, null, null, 0L, 0, j, new w_2(true), defaultValue, 15073279);
	}
}
