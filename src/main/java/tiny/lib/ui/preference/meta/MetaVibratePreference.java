/*
 * A dialog preference whose value is a serialized VibrateType string, edited through three seek
 * bars and an optional enable checkbox. createDialogView parses the stored pattern into seek
 * positions. updateLabels turns those positions back into the displayed numbers. A positive result
 * rebuilds a Simple-mode VibrateType from the seeks, stores it and plays it once. The seek fields
 * exist only after createDialogView, so updateLabels, onDialogResult and refreshDecorators depend
 * on it having run. Saved state carries the value as a VibrateType through a parcel.
 */
package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import tiny.lib.misc.preference.VibrateMode;
import tiny.lib.misc.preference.VibrateType;
import tiny.lib.ui.preference.VibrateHelper;

import unnamed.LayoutResIds;
import unnamed.StringResIds;
import unnamed.ViewIds;

/**
 * Настройка для ввода параметров вибросигнала.
 */
public class MetaVibratePreference extends MetaDialogPreference implements SeekBar.OnSeekBarChangeListener {
	/**
	 * When shown, it turns the seek group on and off; when hidden, the saved value is always
	 * enabled.
	 */
	private CheckBox enableCheck;
	
	private ViewGroup seeksGroup;
	
	private SeekBar pulseLengthSeek;
	private SeekBar pauseLengthSeek;
	private SeekBar repeatCountSeek;
	
	private TextView pulseLengthText;
	private TextView pauseLengthText;
	private TextView repeatCountText;

	/**
	 * False by default, so the checkbox stays hidden unless setCheckboxVisible(true) is called.
	 */
	private boolean checkboxVisible;
	
	public MetaVibratePreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public MetaVibratePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public MetaVibratePreference(Context context) {
		super(context);
	}
	
	@Override
	protected final Object createInitialValue() {
		// A fresh preference starts with a default VibrateType in serialized form.
		return new VibrateType().serialize();
	}
	
	public String getPattern() {
		return (String) getValue();
	}
	
	public void setPattern(String pattern) {
		// The value goes through VibrateType, so the stored string is always in
		// VibrateType.serialize form.
		setValue(new VibrateType(pattern).serialize());
	}
	
	public void setCheckboxVisible(boolean checkboxVisible){
		this.checkboxVisible = checkboxVisible;
	}

	@Override
	protected final View createDialogView(Context context) {
		View view = LayoutInflater.from(context).inflate(LayoutResIds.preference_vibratetype2_dialog, null, false);
		VibrateType vibrateType = new VibrateType(getPattern());
		
		enableCheck = (CheckBox)view.findViewById(ViewIds.check_enable);
		
		seeksGroup = (ViewGroup)view.findViewById(ViewIds.seeks_group);
		
		pulseLengthSeek = (SeekBar)view.findViewById(ViewIds.seek_pulse_length);
		pauseLengthSeek = (SeekBar)view.findViewById(ViewIds.seek_pause_length);
		repeatCountSeek = (SeekBar)view.findViewById(ViewIds.seek_repeat_count);
		
		pulseLengthText = (TextView)view.findViewById(ViewIds.text_pulse_length);
		pauseLengthText = (TextView)view.findViewById(ViewIds.text_pause_length);
		repeatCountText = (TextView)view.findViewById(ViewIds.text_repeat_count);

		// This is the inverse of the mapping in onDialogResult. For example, onDuration 50 gives
		// progress 4, which saves back as 50. onDuration 55 also gives 4 and saves as 50.
		// onDuration 0 gives -1, which the SeekBar clamps to 0, so it saves as 10.
		pulseLengthSeek.setProgress(vibrateType.onDuration/10 - 1);
		pauseLengthSeek.setProgress(vibrateType.offDuration/20 - 1);
		repeatCountSeek.setProgress(vibrateType.repeatCount - 1);
		
		pulseLengthSeek.setOnSeekBarChangeListener(this);
		pauseLengthSeek.setOnSeekBarChangeListener(this);
		repeatCountSeek.setOnSeekBarChangeListener(this);
		
		// A pattern with no repeats starts unchecked even if it is marked enabled.
		enableCheck.setChecked(vibrateType.enabled && vibrateType.repeatCount > 0);
		enableCheck.setOnClickListener(this);
		
		// Applies the checkbox's initial state to the seek group.
		onClick(enableCheck);
		
		// An explicit refresh is needed because onProgressChanged ignores the setProgress calls
		// above.
		updateLabels();
		
		return view;
	}
	
	@Override
	protected final void onDialogResult(boolean positive) {
		if (positive) {
			VibrateType type = new VibrateType();
			type.mode = VibrateMode.Simple;
			// With the checkbox hidden, the saved value is always enabled, whatever the checkbox
			// holds.
			type.enabled = !checkboxVisible || enableCheck.isChecked();
			type.onDuration = (pulseLengthSeek.getProgress()+1)*10;
			type.offDuration = (pauseLengthSeek.getProgress()+1)*20;
			// Progress 0 means one repeat, so a value saved here always has a repeatCount of at
			// least 1.
			type.repeatCount = repeatCountSeek.getProgress()+1;
			changeValue(type.serialize());
			// Saved as the preference value, then played once through VibrateHelper.
			VibrateHelper.vibrate(getContext(), type);
		}
	}
	
	@Override
	protected final void refreshDecorators() {
		updateLabels();
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user drags refresh the labels; programmatic changes rely on the explicit calls.
		if (fromUser)
			updateLabels();
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) { }
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) { }
	
	private void updateLabels() {
		Context context = getContext();
		
		enableCheck.setVisibility(checkboxVisible ? View.VISIBLE : View.GONE);
		// A hidden checkbox forces the seeks enabled, which undoes the disabling that
		// onClick(enableCheck) applied for a disabled pattern.
		if (!checkboxVisible)
			setGroupEnabled(seeksGroup, true);
		
		// These are the same formulas as onDialogResult, so each label shows the number that will
		// be saved, for example progress 2 gives a pulse of 30 and a pause of 60.
		int pulseLength = (pulseLengthSeek.getProgress()+1)*10;
		pulseLengthText.setText(context.getString(StringResIds.vibrate_type_label_pulse_length, pulseLength));
		int pauseLength = (pauseLengthSeek.getProgress()+1)*20;
		pauseLengthText.setText(context.getString(StringResIds.vibrate_type_label_pause_length, pauseLength));
		int repeatCount = repeatCountSeek.getProgress()+1;
		repeatCountText.setText(context.getString(StringResIds.vibrate_type_label_repeat_count, repeatCount));
	}
	
	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		
		SavedState savedState = new SavedState(superState);
		// The stored value is parsed so the state can write it through VibrateType.writeToParcel.
		savedState.vibrateType = new VibrateType((String)super.getValue());
		
		return savedState;
	}
	
	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// Only an exact SavedState is unpacked; null or any other state goes straight to the base
		// class.
		if (state == null || !state.getClass().equals(SavedState.class)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState myState = (SavedState)state;
		super.onRestoreInstanceState(myState.getSuperState());

		// setValue re-serializes the restored VibrateType, keeping the stored string in canonical
		// form.
		setValue(myState.vibrateType.serialize());
	}
	
	/**
	 * Recurses depth-first into nested groups, so every view below the group changes, and then the
	 * group itself.
	 */
	private void setGroupEnabled(ViewGroup group, boolean enabled) {
		int count = group.getChildCount();
		for (int i = 0; i < count; ++i) {
			View child = group.getChildAt(i);
			if (child instanceof ViewGroup)
				setGroupEnabled((ViewGroup) child, enabled);
			else
				child.setEnabled(enabled);
		}
		group.setEnabled(enabled);
	}
	
	@Override
	public void onClick(View view) {
		// Only the enable checkbox is handled here; every other click goes to the dialog
		// preference's own handling.
		if(view == enableCheck){
			boolean enabled = enableCheck.isChecked();
			setGroupEnabled(seeksGroup, enabled);
		} else {
			super.onClick(view);
		}
	}

	/**
	 * These aliases expose the pattern through the getString and setString names.
	 */
	public String getString(){
		return getPattern();
	}
	
	public void setString(String s){
		setPattern(s);
	}

	/**
	 * Parcel layout is the base state followed by the VibrateType. The Parcel constructor reads in
	 * that same order, so both sides must change together.
	 */
	static class SavedState extends Preference.BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR =
				new VibrateStateCreator();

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
			super.writeToParcel(dest, flags);
			vibrateType.writeToParcel(dest, flags);
		}
	}
}
