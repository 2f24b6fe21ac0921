/*
 * Reads layout attributes from a style resource and applies them in code, without an inflated
 * AttributeSet. createLayoutParamsFromStyle builds LinearLayout params from width, height and an
 * optional weight. initLayoutFromStyle obtains one TypedArray per attribute and sets orientation,
 * gravity, background, padding, clickable and visibility on a LinearLayout. Both log and absorb
 * exceptions, and both recycle every array they obtained in finally. The small helpers wrap
 * obtainStyledAttributes for a single attribute, or resolve a theme attribute to its resource id.
 */
package tiny.lib.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import unnamed.TinyLog;

public final class StyleHelper {

	/**
	 * A missing width or height becomes WRAP_CONTENT. If reading fails, the result is WRAP_CONTENT
	 * in both directions with no weight.
	 */
	public static ViewGroup.LayoutParams createLayoutParamsFromStyle(final Context context, final int styleResId) {
		ViewGroup.LayoutParams lp = null;
		TypedArray arr = null;
		
		try {
			// Indices in arr follow this array: 0 is width, 1 is height, 2 is weight.
			final int[] attrs = new int[] { android.R.attr.layout_width, android.R.attr.layout_height, android.R.attr.layout_weight };
			arr = context.obtainStyledAttributes(null, attrs, styleResId, 0);
			
			// Weight is passed only when the style sets it. Otherwise the two-argument constructor
			// keeps its own default weight.
			if (arr.hasValue(2)) {
				lp = new LinearLayout.LayoutParams(arr.getLayoutDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT), arr.getLayoutDimension(1, ViewGroup.LayoutParams.WRAP_CONTENT), arr.getFloat(2, -1));				
			}
			else {
				lp = new LinearLayout.LayoutParams(arr.getLayoutDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT), arr.getLayoutDimension(1, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		}
		catch (final Exception exc) {
			TinyLog.logErrorWithThrowable("createLayoutParamsFromStyle()", exc);
			lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		} finally {
			// arr is still null if obtainStyledAttributes threw, so there is nothing to recycle.
			if (arr != null) {
				try {
					arr.recycle();
				}
				catch (final Exception exc) {}
			}
		}
		
		return lp;
	}
	
	/**
	 * Padding and clickable keep the view's current values when the style omits them. Orientation
	 * falls back to HORIZONTAL and gravity to LEFT, whatever the view had before. If a read
	 * throws, attributes already applied stay and the rest are skipped.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void initLayoutFromStyle(final Context context, final int styleResId, final LinearLayout view) {		
		TypedArray aBackground = null;
		TypedArray aGravity = null;
		TypedArray aOrientation = null;
		TypedArray aPadding = null;
		TypedArray aPaddingBottom = null;
		TypedArray aPaddingLeft = null;
		TypedArray aPaddingRight = null;
		TypedArray aPaddingTop = null;
		TypedArray aVisibility = null;
		TypedArray aClickable = null;
		
		try {
			// Each attribute gets its own one-entry array, so index 0 always means that attribute
			// in every read below.
			aPadding = obtainStyleArray(context, android.R.attr.padding, styleResId);
			aPaddingLeft = obtainStyleArray(context, android.R.attr.paddingLeft, styleResId);
			aPaddingTop = obtainStyleArray(context, android.R.attr.paddingTop, styleResId);
			aPaddingRight = obtainStyleArray(context, android.R.attr.paddingRight, styleResId);
			aPaddingBottom = obtainStyleArray(context, android.R.attr.paddingBottom, styleResId);
			aGravity = obtainStyleArray(context, android.R.attr.gravity, styleResId);
			aOrientation = obtainStyleArray(context, android.R.attr.orientation, styleResId);
			aBackground = obtainStyleArray(context, android.R.attr.background, styleResId);
			aVisibility = obtainStyleArray(context, android.R.attr.visibility, styleResId);
			aClickable = obtainStyleArray(context, android.R.attr.clickable, styleResId);

			view.setOrientation(aOrientation.getInt(0, LinearLayout.HORIZONTAL));
			view.setGravity(aGravity.getInt(0, Gravity.LEFT));
			
			if (aBackground.hasValue(0)) {
				final TypedValue value = new TypedValue();
				aBackground.getValue(0, value);
				// A drawable reference resolves to a string-typed file path and is loaded as a
				// drawable. Other value types, such as color literals, go to setBackgroundColor.
				if (value.type == TypedValue.TYPE_STRING) {
					// setBackground does not exist before Jelly Bean, so older devices use
					// setBackgroundDrawable.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
						view.setBackgroundDrawable(aBackground.getDrawable(0));
					}
					else {
						view.setBackground(aBackground.getDrawable(0));
					}
				}
				else {
					view.setBackgroundColor(aBackground.getColor(0, 0));
				}
			}

			// padding sets all four sides to one value, and any per-side attribute below then
			// overrides its side. Padding 8px with paddingLeft 16px gives left 16 and 8 on the
			// other three sides.
			if (aPadding.hasValue(0)) {
				view.setPadding(aPadding.getDimensionPixelOffset(0, view.getPaddingLeft()), aPadding.getDimensionPixelOffset(0, view.getPaddingTop()), aPadding.getDimensionPixelOffset(0, view.getPaddingRight()), aPadding.getDimensionPixelOffset(0, view.getPaddingBottom()));
			}

			view.setPadding(aPaddingLeft.getDimensionPixelOffset(0, view.getPaddingLeft()), aPaddingTop.getDimensionPixelOffset(0, view.getPaddingTop()), aPaddingRight.getDimensionPixelOffset(0, view.getPaddingRight()), aPaddingBottom.getDimensionPixelOffset(0, view.getPaddingBottom()));

			// Without a clickable attribute, the view keeps its current clickable state.
			view.setClickable(aClickable.getBoolean(0, view.isClickable()));
			// The style attribute holds the index of visible, invisible or gone, not the View
			// constant.
			if (aVisibility.hasValue(0)) {
				// For example, a stored value of 2 selects View.GONE.
				view.setVisibility(new int[] { View.VISIBLE, View.INVISIBLE, View.GONE }[aVisibility.getInt(0, 0)]);
			}
		}
		catch (final Exception exc) {
			TinyLog.logErrorWithThrowable("initLayoutFromStyle()", exc);
		}
		finally {
			// Each array is recycled in its own try, so one failing recycle cannot stop the
			// others. Arrays still null were never obtained.
			if (aBackground != null) {
				try {
					aBackground.recycle();
				}
				catch (Exception exc) {}
			}
			
			if (aGravity != null) {
				try {
					aGravity.recycle();
				}
				catch (Exception exc) {}
			}
			
			if (aOrientation != null) {
				try {
					aOrientation.recycle();
				}
				catch (Exception exc) {}
			}

			if (aPadding != null) {
				try {
					aPadding.recycle();
				}
				catch (Exception exc) {}
			}

			if (aPaddingBottom != null) {
				try {
					aPaddingBottom.recycle();
				}
				catch (Exception exc) {}
			}

			if (aPaddingLeft != null) {
				try {
					aPaddingLeft.recycle();
				}
				catch (Exception exc) {}
			}

			if (aPaddingRight != null) {
				try {
					aPaddingRight.recycle();
				}
				catch (Exception exc) {}
			}
			
			if (aPaddingTop != null) {
				try {
					aPaddingTop.recycle();
				}
				catch (Exception exc) {}
			}
			
			if (aVisibility != null) {
				try {
					aVisibility.recycle();
				}
				catch (Exception exc) {}
			}
			
			if (aClickable != null) {
				try {
					aClickable.recycle();
				}
				catch (Exception exc) {}
			}
		}
	}
	
	/**
	 * Reads one attribute from an inflated AttributeSet, found at index 0 of the result. The
	 * caller must recycle the returned array.
	 */
	public static TypedArray obtainAttributeArray(final Context context, final AttributeSet attrs, final int attr) {
		return context.obtainStyledAttributes(attrs, new int[] { attr });
	}
	
	/**
	 * Like obtainAttributeArray, but reads from a style resource with no AttributeSet and no
	 * default style attribute.
	 */
	private static TypedArray obtainStyleArray(final Context context, final int attr, final int styleResId) {
		return context.obtainStyledAttributes(null, new int[]{ attr }, styleResId, 0);
	}
	
	/**
	 * Resolves the attribute through references, so a theme entry that points to another resource
	 * yields that final resource id. defaultValue is returned only when the theme cannot resolve
	 * the attribute at all.
	 */
	public static int resolveThemeAttribute(final Context context, final int attr, final int defaultValue) {
		final TypedValue value = new TypedValue();
		final Resources.Theme theme = context.getTheme();
		if (theme.resolveAttribute(attr, value, true)) {
			return value.resourceId;
		}
		else {
			return defaultValue;
		}
    }
}
