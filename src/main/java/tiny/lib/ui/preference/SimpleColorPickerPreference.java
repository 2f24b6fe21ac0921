/*
 * Dialog preference that stores one ARGB colour as an int. The dialog shows an AlphaColorPicker
 * seeded with the current colour, and a positive close copies the picked colour back. The
 * preference row shows that colour in a swatch inside an outer frame. The initial colour comes
 * from storage, or from the XML default that onGetDefaultValue parses.
 */
package tiny.lib.ui.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import tiny.lib.ui.preference.widgets.AlphaColorPicker;

public class SimpleColorPickerPreference extends DialogPreference {

	private AlphaColorPicker picker;

	private View colorValue;

	/**
	 * Fallback colour used when restoring finds nothing stored or reading the stored value throws.
	 */
	private int defaultColor = 0xFFFFFF00;
	private int color = 0xFF00FF00;

	public SimpleColorPickerPreference(Context context, AttributeSet attr) {
		super(context, attr);
		initDialog();
	}

	public SimpleColorPickerPreference(Context context, AttributeSet attr,
			int defaultStyle) {
		super(context, attr, defaultStyle);
		initDialog();
	}

	private void initDialog() {
		setDialogLayoutResource(unnamed.LayoutResIds.preference_simple_color_picker_dialog);
		setWidgetLayoutResource(unnamed.LayoutResIds.preference_color_picker_widget);
		setDialogTitle(unnamed.StringResIds.pick_color);
	}

	@Override
	protected void onBindDialogView(View view) {
		// Kept in a field because onDialogClosed reads the picked colour from it after the dialog
		// has been bound.
		picker = (AlphaColorPicker) view
				.findViewById(unnamed.ViewIds.alpha_color_picker);
		picker.setColor(color);
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		colorValue = view.findViewById(unnamed.ViewIds.library_color_value);

		FrameLayout frameOuter = (FrameLayout) view
				.findViewById(unnamed.ViewIds.library_widget_frame_outer);

		// When disabled, the swatch and frame take fixed dark greys instead of the stored colour,
		// which stays unchanged in the field.
		if (isEnabled()) {
			colorValue.setBackgroundColor(color);
			frameOuter.setBackgroundColor(Color.rgb(0x7b, 0x7b, 0x7b));
		} else {
			colorValue.setBackgroundColor(Color.argb(255, 42, 45, 42));
			frameOuter.setBackgroundColor(Color.rgb(0x3b, 0x3b, 0x3b));
		}
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		if (positiveResult) {
			// Persists whenever the listener accepts, without checking isPersistent; a rejected
			// colour is not kept.
			if (callChangeListener(picker.getColor())) {
				color = picker.getColor();
				persistInt(color);
				notifyChanged();
			}
		}
		super.onDialogClosed(positiveResult);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		// The default arrives as a colour string ("#AARRGGBB", "#RRGGBB" or a colour reference) or
		// as an int, and is turned into the Integer that the non-restore branch below expects.
		String value = a.getString(index);
		return value.startsWith("#") ? Color.parseColor(value) : a.getInt(index, defaultColor);
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		if (restoreValue) {
			try {
				color = getPersistedInt(defaultColor);
			} catch (Exception e) {
				color = defaultColor;
			}
		} else {
			// Expects the Integer built by onGetDefaultValue; restoring reads the stored int
			// instead, with defaultColor as the fallback.
			color = (Integer) defaultValue;
		}

		super.onSetInitialValue(restoreValue, defaultValue);
	}

}
