/*
 * A checkbox preference drawn with a Switch from the shared switch layout. Each way of setting the
 * value also sets the enabled state to that boolean. isEnabled stays true whenever the switch is
 * off.
 */
package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import android.widget.Switch;

import unnamed.LayoutResIds;
import unnamed.ViewIds;

public class MetaSwitchPreference extends MetaCheckBoxPreference {

	private View rootView;
	private Switch settingsButton;
	
	public MetaSwitchPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MetaSwitchPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MetaSwitchPreference(Context context) {
		super(context);
	}

	
	@Override
	protected View getPreferenceView() {
		rootView = getLayoutInflater().inflate(LayoutResIds.base_switch_meta_pref, this, false);
		// Switch changes reach the preference through SwitchCheckedListener.
		getSettingsButton().setOnCheckedChangeListener(new SwitchCheckedListener(this));
		return rootView;
	}
	
	@Override
	protected void setValueDontListen(Object value) {
		// A non-Boolean value throws ClassCastException, and a null value fails on unboxing.
		super.setEnabled((Boolean)value);
		super.setValueDontListen(value);
	}
	
	@Override
	public void setValue(Object value) {
		super.setEnabled((Boolean)value);
		super.setValue(value);
	}
	
	@Override
	public final void updateValue(Object newValue, boolean notify) {
		super.setEnabled((Boolean)newValue);
		super.updateValue(newValue, notify);
	}

	@Override
	protected final View getFooterView() {
		return null;
	}
	
	/**
	 * Left empty, so nothing more is bound when the preference view is attached.
	 */
	@Override
	protected void onPreferenceViewBound(View view) {
		
	}

	/**
	 * Cached on first use; requires getPreferenceView to have inflated rootView.
	 */
	protected Switch getSettingsButton(){
		if (settingsButton == null){
			settingsButton = (Switch) rootView.findViewById(ViewIds.meta_settings_button);
		}
		return settingsButton;
	}
	

	@Override
	protected Checkable getCheckBoxView() {
		// Returns the switch, so the base checkbox handling works on it.
		return (Checkable) rootView.findViewById(ViewIds.meta_settings_button);
	}

	@Override
	public boolean isEnabled() {
		// The switch off gives true; the switch on gives the base class's enabled flag.
		return !getSettingsButton().isChecked() || super.isEnabled();
	}
}
