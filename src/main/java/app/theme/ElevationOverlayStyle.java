/*
 * Reads the theme's elevation overlay settings once from a Context: whether the overlay is on, its
 * color, the surface color and the display density.
 */
package app.theme;

import android.content.Context;
import android.util.TypedValue;

import com.zalsatro.attendance.R;

import text.appearance.AttrResolver;

import colors.ThemeColors;

public final class ElevationOverlayStyle {
	public final boolean elevationOverlayEnabled;
	public final int elevationOverlayColor;
	public final int colorSurface;
	public final float density;

	public ElevationOverlayStyle(Context context) {
		TypedValue elevationOverlayEnabledAttr = AttrResolver.resolve(context, R.attr.elevationOverlayEnabled);
		// This is true only when the attribute resolves to a boolean-typed value with nonzero
		// data; a missing or non-boolean attribute leaves it false.
		elevationOverlayEnabled =
				elevationOverlayEnabledAttr != null
						&& elevationOverlayEnabledAttr.type == TypedValue.TYPE_INT_BOOLEAN
						&& elevationOverlayEnabledAttr.data != 0;
		elevationOverlayColor = ThemeColors.resolveColor(context, R.attr.elevationOverlayColor);
		colorSurface = ThemeColors.resolveColor(context, R.attr.colorSurface);
		density = context.getResources().getDisplayMetrics().density;
	}
}
