/*
 * Dialog preference that stores a duration in seconds as a long and edits it with a
 * CustomTimePicker. When the dialog binds, the picker receives the mode and the current value. A
 * positive close that the change listener accepts copies the picker's value back and persists it.
 * The preference row shows the value as hours, minutes and seconds.
 */
package tiny.lib.ui.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import tiny.lib.ui.preference.widgets.CustomTimePicker;

public class TimePickerPreference extends DialogPreference {
	private CustomTimePicker picker;
	private long defaultValue = 0;
	private long value = 0;
	private Context context;

	public TimePickerPreference(Context context) {
		this(context, null);
	}

	public TimePickerPreference(Context context, AttributeSet attrs,
			int defStyle) {
		this(context, attrs);
	}

	public TimePickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		setDialogLayoutResource(unnamed.LayoutResIds.preference_time_picker_dialog);
		setWidgetLayoutResource(unnamed.LayoutResIds.preference_slider_widget);
	}

	/**
	 * Passed to the picker, and also chooses the row format in onBindView.
	 */
	private int mode = 1;

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);

		picker = (CustomTimePicker) view
				.findViewById(unnamed.ViewIds.customTimePicker);
		picker.setMode(mode);
		picker.setValue(value);
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {

		if (positiveResult) {
			if (callChangeListener(picker.getValue())) {
				value = picker.getValue();
				// shouldPersist also requires a key, unlike the isPersistent checks in the sibling
				// preferences.
				if (shouldPersist()) {
					persistLong(value);
				}
				notifyChanged();
			}
		}

		super.onDialogClosed(positiveResult);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		// The default, a count of seconds, is read as a Long for the non-restore branch.
		return Long.valueOf(a.getInt(index, 0));
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {

		if (restoreValue) {
			try {
				value = getPersistedLong(this.defaultValue);
			} catch (Exception e) {
				value = this.defaultValue;
			}
		} else {
			// A missing or non-Long default gives 0.
			if (defaultValue instanceof Long) {
				value = (Long) defaultValue;
			} else {
				value = 0;
			}
		}

		super.onSetInitialValue(restoreValue, defaultValue);
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);

		TextView valueText = (TextView) view
				.findViewById(unnamed.ViewIds.library_widget_value);

		// Worked example: 3725 seconds gives hour 1, minute 2, second 5, shown as 01:02:05, or as
		// 01:02 when the shorter format leaves the seconds argument unused.
		int second = (int) (value % 60);
		int minute = (int) ((value % 3600) / 60);
		int hour = (int) (value / 3600);

		String fmt = "%02d:%02d:%02d";
		// modes 1 and 2 show hours and minutes only
		switch (mode) {
		case 1:
		case 2:
			fmt = "%02d:%02d";
			break;
		}

		valueText.setText(String.format(fmt, hour, minute, second));
	}
}
