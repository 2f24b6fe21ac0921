/*
 * Dialog preference holding an integer bounded by a minimum and a maximum, edited with a SeekBar
 * and a text field that mirror each other. Edits go into pendingValue: dragging the bar, typing a
 * number or pressing reset updates it and the other control. Only a positive close that the change
 * listener accepts copies it into value and storage. The preference row then shows value between
 * the optional prefix and suffix.
 */
package tiny.lib.ui.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.AttributeUtils;

public class SliderPreference extends DialogPreference implements
		View.OnClickListener, View.OnKeyListener, SeekBar.OnSeekBarChangeListener {

	/**
	 * value is the committed number; pendingValue is the edit staged in the dialog.
	 */
	private int defaultValue, minValue, maxValue, value, pendingValue;
	private String prefix, suffix;

	private SeekBar valueSeek;
	private EditText valueEdit;

	public SliderPreference(Context context, AttributeSet attr) {
		super(context, attr);
		initAttributes(context, attr);
	}

	public SliderPreference(Context context, AttributeSet attr,
			int defaultStyle) {
		super(context, attr, defaultStyle);
		initAttributes(context, attr);
	}

	private void initAttributes(Context context, AttributeSet attr) {
		setDialogLayoutResource(unnamed.LayoutResIds.preference_slider_dialog);
		setWidgetLayoutResource(unnamed.LayoutResIds.preference_slider_widget);

		// The fallback default is resolved in steps. An android:defaultValue given as a resource
		// reference is read as an integer resource, a literal android:defaultValue is read as an
		// int, and otherwise 100 is used. The styleable default at index 0 then overrides all of
		// these.
		int defaultFromAttribute = 100;
		int defaultResId = AttributeUtils.getAttributeResourceId(attr,
				"defaultValue");
		if (defaultResId != 0) {
			defaultFromAttribute = context.getResources().getInteger(
					defaultResId);
		} else if (attr != null) {
			defaultFromAttribute = attr.getAttributeIntValue(
					"http://schemas.android.com/apk/res/android",
					"defaultValue", 100);
		}

		TypedArray a = context.obtainStyledAttributes(attr,
				unnamed.StyleableIds.SliderPreference);

		defaultValue = a.getInteger(0, defaultFromAttribute);
		// Without styled attributes the range is 1 to 199.
		minValue = a.getInteger(1, 1);
		maxValue = a.getInteger(2, 199);
		prefix = a.getString(3);
		suffix = a.getString(4);
		a.recycle();

		value = pendingValue = defaultValue;
	}

	@Override
	public void setDefaultValue(Object defaultValue) {
		super.setDefaultValue(defaultValue);

		// A null default becomes 0, and any type other than Integer is rejected.
		if (defaultValue == null) {
			this.defaultValue = 0;
		} else if (defaultValue instanceof Integer) {
			this.defaultValue = (Integer) defaultValue;
		} else {
			throw new ClassCastException("default value must be integer");
		}
	}

	public final void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	public final void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);

		valueSeek = (SeekBar) view
				.findViewById(unnamed.ViewIds.library_seek_value);
		// The bar counts from zero, so it is offset by minValue: with a range of 1 to 199 the bar
		// spans 0 to 198, and a value of 100 sits at progress 99.
		valueSeek.setMax(maxValue - minValue);
		valueSeek.setProgress(value - minValue);
		valueSeek.setOnSeekBarChangeListener(this);

		valueEdit = (EditText) view
				.findViewById(unnamed.ViewIds.library_edit_value);
		valueEdit.setText(Integer.toString(value));

		valueEdit.setOnKeyListener(this);

		TextView valuePrefix = (TextView) view
				.findViewById(unnamed.ViewIds.library_widget_prefix);
		if (prefix == null)
			valuePrefix.setVisibility(View.GONE);
		else
			valuePrefix.setText(prefix);

		TextView valueSuffix = (TextView) view
				.findViewById(unnamed.ViewIds.library_widget_suffix);
		if (suffix == null)
			valueSuffix.setVisibility(View.GONE);
		else
			valueSuffix.setText(suffix);

		view.findViewById(unnamed.ViewIds.library_btn_reset)
				.setOnClickListener(this);
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);

		TextView valueText = (TextView) view
				.findViewById(unnamed.ViewIds.library_widget_value);
		StringBuilder sb = new StringBuilder();
		if (prefix != null)
			sb.append(prefix);
		sb.append(value);
		if (suffix != null)
			sb.append(suffix);
		valueText.setText(sb.toString());
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);

		if (positiveResult) {
			if (callChangeListener(pendingValue)) {
				value = pendingValue;
				if (isPersistent())
					persistInt(value);
				notifyChanged();
			}
		}
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistentValue,
			Object defaultValue) {
		// The stored int comes first, then the supplied default, then the field default from the
		// attributes; value and pendingValue both start from the result.
		int base = this.defaultValue;
		if (defaultValue != null)
			base = (Integer) defaultValue;
		if (restorePersistentValue)
			base = getPersistedInt(base);
		this.value = base;
		pendingValue = base;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == unnamed.ViewIds.library_btn_reset) {
			pendingValue = defaultValue;
			valueSeek.setProgress(pendingValue - minValue);
			valueEdit.setText(Integer.toString(pendingValue));
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (v.getId() == unnamed.ViewIds.library_edit_value) {
			try {
				// Out-of-range numbers are clamped before the bar moves, so 250 with a maximum of
				// 199 becomes 199 at progress 198; unparsable text leaves pendingValue and the bar
				// unchanged.
				pendingValue = Integer.parseInt(valueEdit.getText().toString());
				if (pendingValue < minValue)
					pendingValue = minValue;
				if (pendingValue > maxValue)
					pendingValue = maxValue;
				valueSeek.setProgress(pendingValue - minValue);

			} catch (NumberFormatException e) {
			}
		}
		// Returning false lets the EditText handle the key itself.
		return false;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Only user drags are copied into the text, so the setProgress calls in onClick and onKey
		// do not rewrite the field.
		if (fromUser && valueEdit != null) {
			pendingValue = (minValue + progress);
			valueEdit.setText(Integer.toString(pendingValue));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
