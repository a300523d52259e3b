package app.maps.remote;

import dimens.InsetDimens;

import display.DisplayContext;

import geometry.FloatRect;

import layout.ItemBoundsProvider;

import modifier.LayoutModifier;

import text.LayoutInfo;

/**
 * Static helpers: bar bounds at a text offset and a byte encoding for nullable booleans.
 */
public final class BooleanCodec implements LayoutModifier {
	/**
	 * Returns the bounds at {@code offset} narrowed to a bar of the configured thickness,
	 * mirrored against {@code width} when {@code rtl} is set.
	 */
	public static final FloatRect cursorBounds(DisplayContext context, int offset, LayoutInfo layoutInfo,
			ItemBoundsProvider boundsProvider, boolean rtl, int width) {
		// With no bounds provider the bar starts at 0, so it spans 0 to thickness, or width minus
		// thickness to width in RTL.
		FloatRect rect;
		if (boundsProvider != null) {
			rect = boundsProvider.boundsAt(layoutInfo.mapping.transform(offset));
		} else {
			rect = FloatRect.ZERO;
		}
		float left = rect.left;
		int thickness = context.toPx(InsetDimens.thickness);
		// Only rect.left is used. In RTL the bar is mirrored: left 20, thickness 2, width 100
		// gives 78 to 80 instead of 20 to 22.
		float barLeft = rtl ? width - left - thickness : left;
		float barRight = rtl ? width - left : thickness + left;
		float top = rect.top;
		float bottom = rect.bottom;
		return new FloatRect(barLeft, top, barRight, bottom);
	}

	/** Encodes {@code null} as -1, {@code false} as 0 and {@code true} as 1. */
	public static byte toByte(Boolean value) {
		if (value != null) {
			if (!value) {
				return 0;
			}
			return 1;
		}
		return -1;
	}

	/** Decodes 0 and 1 to a boolean; any other value yields {@code null}. */
	public static Boolean fromByte(byte value) {
		// This reverses toByte. Both -1 and any other byte outside 0 and 1 decode to null.
		if (value != 0) {
			if (value != 1) {
				return null;
			}
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}
}
