/*
 * Dialog preference that edits a vibration pattern (enabled flag, pulse length, pause length,
 * repeat count) and stores it as a VibrateType serialized to a string. The dialog maps each number
 * to a SeekBar and the flag to a checkbox. A positive close that the listener accepts builds a new
 * VibrateType, persists it, applies it and hands it to VibrateHelper. applyType keeps the field,
 * the summary and the dependent preferences in step. SavedState carries the pattern through
 * instance state only when the preference is not persistent.
 */
package tiny.lib.ui.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import tiny.lib.misc.preference.VibrateMode;
import tiny.lib.misc.preference.VibrateType;

public class VibrateType2Preference extends DialogPreference implements
		View.OnClickListener, SeekBar.OnSeekBarChangeListener {

	/**
	 * Holds the current pattern; onGetDefaultValue also writes it, so it is the last fallback in
	 * onSetInitialValue.
	 */
	private VibrateType vibrateType = new VibrateType();

	private ViewGroup seeksGroup;

	private SeekBar pulseSeek, pauseSeek, repeatSeek;
	private TextView pulseText, pauseText, repeatText;

	private CheckBox enableCheck;

	/**
	 * Summary template taken from the first non-null summary, so later setSummary calls do not
	 * replace the %s placeholder.
	 */
	private String summaryFormat;

	public VibrateType2Preference(Context context, AttributeSet attr) {
		this(context, attr, 0);
	}

	public VibrateType2Preference(Context context) {
		this(context, null);
	}

	public VibrateType2Preference(Context context, AttributeSet attr,
			int defaultStyle) {
		super(context, attr, defaultStyle);
		setDialogLayoutResource(unnamed.LayoutResIds.preference_vibratetype2_dialog);

		setPositiveButtonText(unnamed.StringResIds.ok);
		setNegativeButtonText(unnamed.StringResIds.cancel);
	}

	private void applyType(VibrateType type) {
		vibrateType = type;

		if (type != null) {
			if (summaryFormat == null) {
				CharSequence sum = getSummary();
				if (sum != null)
					summaryFormat = sum.toString();
			}
			// A template is filled in only if it contains %s: an enabled pattern with at least one
			// repeat shows its durations and count, and anything else shows the "none" text.
			if ((summaryFormat != null) && (summaryFormat.indexOf("%s") >= 0)) {
				String s;
				if (type.enabled && type.repeatCount > 0) {
					s = getContext().getString(unnamed.StringResIds.vibrate_type_display_format,
							type.onDuration,
							type.offDuration,
							type.repeatCount);
				} else {
					s = getContext()
							.getString(unnamed.StringResIds.vibrate_type_none);
				}
				setSummary(String.format(summaryFormat, s));
			}
		}

		notifyChanged();
		// Dependent preferences are told to disable when this preference is disabled or the
		// pattern is switched off.
		notifyDependencyChange(!isEnabled() || !type.enabled);
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		enableCheck = (CheckBox) view.findViewById(unnamed.ViewIds.check_enable);

		seeksGroup = (ViewGroup) view.findViewById(unnamed.ViewIds.seeks_group);
		pulseSeek = (SeekBar) view.findViewById(unnamed.ViewIds.seek_pulse_length);
		pauseSeek = (SeekBar) view.findViewById(unnamed.ViewIds.seek_pause_length);
		repeatSeek = (SeekBar) view.findViewById(unnamed.ViewIds.seek_repeat_count);

		pulseText = (TextView) view.findViewById(unnamed.ViewIds.text_pulse_length);
		pauseText = (TextView) view.findViewById(unnamed.ViewIds.text_pause_length);
		repeatText = (TextView) view.findViewById(unnamed.ViewIds.text_repeat_count);

		// pulse length moves in steps of 10, pause length in steps of 20
		pulseSeek.setProgress(vibrateType.onDuration / 10 - 1);
		pauseSeek.setProgress(vibrateType.offDuration / 20 - 1);
		// Mapping example: onDuration 100, offDuration 200 and repeatCount 3 give progress 9, 9
		// and 2; onDialogClosed and updateLabels apply the inverse, (p + 1) times the step.
		repeatSeek.setProgress(vibrateType.repeatCount - 1);

		pulseSeek.setOnSeekBarChangeListener(this);
		pauseSeek.setOnSeekBarChangeListener(this);
		repeatSeek.setOnSeekBarChangeListener(this);

		enableCheck.setChecked(vibrateType.enabled && vibrateType.repeatCount > 0);
		enableCheck.setOnClickListener(this);
		// Calling the click handler directly matches the seek group's enabled state to the
		// checkbox's initial state.
		onClick(enableCheck);

		updateLabels();
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		// Repeats the dependency update each time the row binds, using the current pattern.
		notifyDependencyChange(!isEnabled() || !vibrateType.enabled);
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		if (positiveResult) {
			VibrateType type = new VibrateType();
			type.mode = VibrateMode.Simple;
			type.enabled = enableCheck.isChecked();
			type.onDuration = (pulseSeek.getProgress() + 1) * 10;
			type.offDuration = (pauseSeek.getProgress() + 1) * 20;
			type.repeatCount = repeatSeek.getProgress() + 1;
			if (callChangeListener(type)) {
				if (isPersistent())
					persistString(type.serialize());
				applyType(type);
				// The accepted pattern is played once through VibrateHelper, only after the
				// listener has accepted the change.
				VibrateHelper.vibrate(getContext(), type);

			}
		}
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		VibrateType t = new VibrateType(a.getString(index));
		vibrateType = t;
		return t;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// Only a state of exactly this SavedState class carries a pattern; anything else, such as
		// the plain state returned when persistent, goes straight to the superclass.
		if ((state == null)
				|| !state.getClass().equals(
						SavedState.class)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState s = (SavedState) state;
		super.onRestoreInstanceState(s.getSuperState());
		applyType(s.vibrateType);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable state = super.onSaveInstanceState();
		// A persistent preference recovers its pattern from storage, so only a non-persistent one
		// saves it here.
		if (isPersistent()) {
			return state;
		}

		SavedState sState = new SavedState(state);
		sState.vibrateType = vibrateType;
		return sState;
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		// The stored string comes first when restoring, then a default given as a VibrateType or a
		// String, then the current field.
		VibrateType t = null;
		if (restoreValue) {
			String s = getPersistedString(null);
			if (s != null) {
				t = new VibrateType(s);
			}
		}

		if ((t == null) && (defaultValue != null)) {
			if (defaultValue instanceof VibrateType) {
				t = (VibrateType) defaultValue;
			} else if (defaultValue instanceof String) {
				t = new VibrateType((String) defaultValue);
			}
		}

		applyType(t != null ? t : this.vibrateType);
	}

	/**
	 * Recurses into nested groups so every leaf view is switched, then switches the group itself.
	 */
	private void setGroupEnabled(ViewGroup group, boolean enabled) {
		int n = group.getChildCount();
		for (int i = 0; i < n; i++) {
			View v = group.getChildAt(i);
			if (v instanceof ViewGroup) {
				setGroupEnabled((ViewGroup) v, enabled);
			} else {
				v.setEnabled(enabled);
			}
		}
		group.setEnabled(enabled);
	}

	private void updateLabels() {
		Context c = getContext();
		int v;
		// The labels use the same progress-to-value mapping as onDialogClosed, so the numbers
		// shown match the numbers saved.
		v = (pulseSeek.getProgress() + 1) * 10;
		pulseText.setText(c.getString(unnamed.StringResIds.vibrate_type_label_pulse_length,
				v));

		v = (pauseSeek.getProgress() + 1) * 20;
		pauseText.setText(c.getString(unnamed.StringResIds.vibrate_type_label_pause_length,
				v));

		v = (repeatSeek.getProgress() + 1);
		repeatText.setText(c.getString(unnamed.StringResIds.vibrate_type_label_repeat_count,
				v));
	}

	@Override
	public void onClick(View v) {
		if (v == enableCheck) {
			boolean checked = enableCheck.isChecked();
			setGroupEnabled(seeksGroup, checked);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The progress set in onBindDialogView fires before the listeners are attached, so labels
		// there come from the explicit updateLabels call.
		if (fromUser)
			updateLabels();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	static class SavedState extends Preference.BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = new VibrateTypeSavedStateCreator();
		VibrateType vibrateType;

		public SavedState(Parcel source) {
			super(source);
			vibrateType = new VibrateType(source);
		}

		public SavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The Parcel constructor reads in the same order: the superclass state first, then the
			// pattern.
			super.writeToParcel(dest, flags);
			vibrateType.writeToParcel(dest, flags);
		}
	}
}
