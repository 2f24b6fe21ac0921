/*
 * Dialog preference for picking an ARGB color through alpha, hue and saturation/value selector
 * views plus a hex text field, stored as an int. Every input path feeds setColorInternal: slider
 * listeners, hex edits and initial-value setup. That method records currentColor and pushes it to
 * the other controls. selectedColor takes currentColor only on a positive close accepted by the
 * change listener. Dialog views are found in onBindDialogView, so until then setColorInternal just
 * records the color.
 */
package tiny.lib.ui.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.preference.DialogPreference;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import tiny.lib.misc.ExFactory;
import tiny.lib.ui.preference.widgets.FloatChangeListener;
import tiny.lib.ui.preference.widgets.HsvAlphaSelectorView;
import tiny.lib.ui.preference.widgets.HsvColorValueView;
import tiny.lib.ui.preference.widgets.HsvHueSelectorView;
import tiny.lib.ui.preference.widgets.IntChangeListener;
import tiny.lib.ui.preference.widgets.PointChangeListener;

import unnamed.AttributeUtils;
import unnamed.LayoutResIds;
import unnamed.ViewIds;

public class ColorPickerPreference extends DialogPreference implements TextWatcher, IntChangeListener, FloatChangeListener, PointChangeListener {
	private HsvAlphaSelectorView alphaSelector;
	private HsvHueSelectorView hueSelector;
	private HsvColorValueView colorValueView;

	private View valueView;
	EditText hexText;

	/**
	 * selectedColor is the committed value shown in the widget and persisted; currentColor is the
	 * unconfirmed value being edited in the dialog; defaultColor is the fallback when nothing is
	 * persisted.
	 */
	private int selectedColor = Color.BLACK;
	private int defaultColor = Color.BLACK;
	private int currentColor = Color.BLACK;

	/**
	 * Raised while setColorInternal writes into hexText, so afterTextChanged ignores that
	 * programmatic edit instead of reparsing its own output.
	 */
	private boolean updatingText = false;
	private boolean alphaSliderEnabled = true;

	private ForegroundColorSpan errorSpan;

	@Override
	public void afterTextChanged(Editable s) {
		if (updatingText) return;
		String text = s.toString();
		try {
			// fromHex is true so the field the user is typing into is not rewritten under the
			// cursor; on success any earlier red error span is removed.
			setColorInternal(parseColor(text), false, false, true);
			s.removeSpan(errorSpan);
		}
		catch (NumberFormatException e) {
			// Color could not be parsed, color the text red
			s.setSpan(errorSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Do nothing
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Do nothing
	}

	/**
	 * Accepts RRGGBB, with alpha forced to 255, or AARRGGBB, stripping # characters first. Any
	 * other length leaves channels at -1 and throws NumberFormatException. Example: "#80FF0000"
	 * gives a=128, r=255, g=0, b=0.
	 */
	private static int parseColor(String colorString) {
		int a, r, g, b;
		a = r = g = b = -1;
		if (colorString.startsWith("#")) {
			colorString = colorString.replace("#", "");
		}
		if (colorString.length() == 8) {
			a = Integer.parseInt(colorString.substring(0, 2), 16);
			r = Integer.parseInt(colorString.substring(2, 4), 16);
			g = Integer.parseInt(colorString.substring(4, 6), 16);
			b = Integer.parseInt(colorString.substring(6, 8), 16);
		}
		else if (colorString.length() == 6) {
			a = 255;
			r = Integer.parseInt(colorString.substring(0, 2), 16);
			g = Integer.parseInt(colorString.substring(2, 4), 16);
			b = Integer.parseInt(colorString.substring(4, 6), 16);
		}

		// Also catches a pair such as "-1", which parseInt accepts as a negative number.
		if (a < 0 || r < 0 || g < 0 || b < 0) {
			throw new NumberFormatException();
		}

		return Color.argb(a, r, g, b);
	}

	public ColorPickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadAttributes(context, attrs);
	}

	public ColorPickerPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadAttributes(context, attrs);
	}

	/**
	 * Reads android:defaultValue from the raw attribute set. A value starting with # is parsed as
	 * a color, falling back to opaque black on a format error. Anything else is treated as a
	 * resource reference and read as an integer.
	 */
	private void loadAttributes(Context context, AttributeSet attrs) {
		setDialogLayoutResource(LayoutResIds.preference_color_picker_dialog);
		setWidgetLayoutResource(LayoutResIds.preference_color_picker_widget);
		setDialogTitle("");

		errorSpan = new ForegroundColorSpan(Color.RED);

		String defaultString = null;
		if (attrs != null) {
			String str = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "defaultValue");
			if (str != null) {
				defaultString = str;
			}
		}

		if (defaultString != null) {
			if (defaultString.startsWith("#")) {
				// It's a color
				try {
					defaultColor = parseColor(defaultString);
				}
				catch (NumberFormatException e) {
					Log.e("ColorPickerPreference", "Color format error: " + defaultString);
					defaultColor = parseColor("#FF000000");
				}
			}
			else {
				// It's a resource
				int id = AttributeUtils.getAttributeResourceId(attrs, "defaultValue");
				// A zero id leaves defaultColor at its initial black.
				if (id != 0) {
					defaultColor = context.getResources().getInteger(id);
				}
			}
		}
		// alphaSlider is read from the android namespace and defaults to true when absent or when
		// no attributes were given.
		alphaSliderEnabled = attrs != null ? attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "alphaSlider", true) : true;

		selectedColor = defaultColor;
		// No dialog views exist yet, so this only sets currentColor.
		setColorInternal(selectedColor, false, false, false);
	}

	@Override
	public void setDefaultValue(Object value) {
		super.setDefaultValue(value);

		if (value == null) {
			defaultColor = 0;
		}
		else {
			if (value instanceof Integer) {
				defaultColor = (Integer) value;
			}
			else {
				throw new ClassCastException("default color must be color (integer)");
			}
		}
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);

		alphaSelector = (HsvAlphaSelectorView) view.findViewById(ViewIds.library_color_hsv_alpha);
		hueSelector = (HsvHueSelectorView) view.findViewById(ViewIds.library_color_hsv_hue);
		colorValueView = (HsvColorValueView) view.findViewById(ViewIds.library_color_hsv_value);

		valueView = view.findViewById(ViewIds.library_color_value);
		hexText = (EditText) view.findViewById(ViewIds.library_color_hex);

		// Set listeners
		alphaSelector.setOnAlphaChangedListener(this);
		hueSelector.setOnHueChangedListener(this);
		colorValueView.setOnSaturationOrValueChanged(this);

		if (!alphaSliderEnabled) {
			alphaSelector.setVisibility(View.GONE);
		}

		// Runs before the text watcher is attached, so filling the hex field here does not trigger
		// parsing; every dialog opening restarts from the committed color.
		setColorInternal(selectedColor, false, false, false);

		hexText.addTextChangedListener(this);
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);

		View widgetColor = view.findViewById(ViewIds.library_color_value);

		FrameLayout frame = (FrameLayout) view.findViewById(ViewIds.library_widget_frame_outer);

		// A disabled preference shows a fixed dark swatch instead of its color.
		if (isEnabled()) {
			widgetColor.setBackgroundColor(selectedColor);
			frame.setBackgroundColor(Color.rgb(123, 123, 123));
		}
		else {
			widgetColor.setBackgroundColor(Color.argb(255, 42, 45, 42));
			frame.setBackgroundColor(Color.rgb(59, 59, 59));
		}
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		if (positiveResult) {
			// Cancelling or a rejected change leaves selectedColor untouched; notifyChanged lets
			// the widget swatch rebind with the new color.
			if (callChangeListener(currentColor)) {
				selectedColor = currentColor;
				if (isPersistent()) {
					persistInt(selectedColor);
				}
				notifyChanged();
			}
		}
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		super.onPrepareDialogBuilder(builder);
		ExFactory.post(new HideSoftInputTask(this));
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		// A non-null defaultValue overrides the attribute-derived default; when restoring, the
		// persisted int is read with that fallback.
		int fallbackColor = defaultColor;
		if (defaultValue != null) {
			fallbackColor = (Integer) defaultValue;
		}
		selectedColor = restoreValue ? getPersistedInt(fallbackColor) : fallbackColor;

		setColorInternal(selectedColor, false, false, false);
	}

	/**
	 * The from* flags name the control that produced the change, so it is not written back while
	 * being dragged or typed in; the alpha selector and preview swatch are always refreshed.
	 */
	private void setColorInternal(int color, boolean fromValueView, boolean fromHueSlider, boolean fromHex) {
		currentColor = color;
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		updatingText = true;

		if (alphaSelector != null) {
			alphaSelector.setColor(currentColor);
			alphaSelector.setAlphaValue(Color.alpha(currentColor));
		}

		if (colorValueView != null && !fromValueView) {
			colorValueView.setHSV(hsv);
		}

		if (hueSelector != null && !fromHueSlider) {
			hueSelector.setHue(hsv[0]);
		}

		if (hexText != null && !fromHex) {
			// Format as #AARRGGBB with two hex digits per channel
			String alpha = Integer.toHexString(Color.alpha(currentColor));
			String red = Integer.toHexString(Color.red(currentColor));
			String green = Integer.toHexString(Color.green(currentColor));
			String blue = Integer.toHexString(Color.blue(currentColor));
			// Single-digit channels are zero-padded and toHexString gives lowercase, so 0x0A0B0C0D
			// is shown as "#0a0b0c0d".
			hexText.setText("#" + (alpha.length() == 1 ? "0" + alpha : alpha) + (red.length() == 1 ? "0" + red : red)
					+ (green.length() == 1 ? "0" + green : green) + (blue.length() == 1 ? "0" + blue : blue));
		}

		if (valueView != null) {
			valueView.setBackgroundColor(currentColor);
		}
		updatingText = false;
	}

	@Override
	public final void onIntChanged(int alpha) {
		// Keeps hue, saturation and value from currentColor and swaps in the new alpha; the hue
		// and value views are left alone.
		float[] hsv = new float[3];
		Color.colorToHSV(currentColor, hsv);
		setColorInternal(Color.HSVToColor(alpha, hsv), true, true, false);
	}

	@Override
	public final void onFloatChanged(float hue) {
		float[] hsv = new float[3];
		Color.colorToHSV(currentColor, hsv);
		hsv[0] = hue;
		setColorInternal(Color.HSVToColor(Color.alpha(currentColor), hsv), true, true, false);
		// setColorInternal skipped the value view, so its hue is updated directly here.
		colorValueView.setHue(hue);
	}

	@Override
	public final void onPointChanged(float saturation, float value) {
        float[] hsv = new float[3];
        Color.colorToHSV(currentColor, hsv);
        // The hue is taken from the slider rather than currentColor, because colorToHSV of a gray
        // or black color yields hue 0 and would lose the chosen hue once saturation or value hits
        // zero.
        hsv[0] = hueSelector.getHue();
        hsv[1] = saturation;
        hsv[2] = value;
        setColorInternal(Color.HSVToColor(Color.alpha(currentColor), hsv), true, true, false);
    }
}
