/*
 * A checkbox preference drawn as a Switch that also collects MetaPreference children into a list
 * instead of laying them out. Its boolean value drives its enabled state. When the switch is on, a
 * click either opens the dialog of a sole dialog child or shows an AlertDialog holding a
 * MetaPreferenceGroup inside a ScrollView. That dialog and its group are built on the first such
 * click and reused afterwards. The onDialogShowing and onDialogCreated hooks let subclasses adjust
 * the dialog before and after it shows.
 */
package tiny.lib.ui.preference.meta;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import tiny.lib.misc.ExFactory;
import tiny.lib.misc.app.ChildrenProvider;
import tiny.lib.misc.app.DialogUtils;
import tiny.lib.misc.utils.ListWrapper;
import tiny.lib.ui.widget.StyleHelper;
import android.widget.Switch;

import unnamed.AttrIds;
import unnamed.DrawableIds;
import unnamed.LayoutResIds;
import unnamed.StringResIds;
import unnamed.ViewIds;
import unnamed.ViewParamsBuilder;

public class MetaSwitchGroupPreference extends MetaCheckBoxPreference implements ChildrenProvider {

	private List<View> childViews;
	private Switch settingsButton;
	private MetaPreferenceGroup group;
	private DialogInterface.OnDismissListener dismissListener;
	private View rootView;
	AlertDialog alertDialog;
	
	public MetaSwitchGroupPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MetaSwitchGroupPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MetaSwitchGroupPreference(Context context) {
		super(context);
	}

	@Override
	protected final void readAttributes(AttributeSet attrs, int defStyle) {
		super.readAttributes(attrs, defStyle);
		
		// A null or false initial value leaves the preference disabled from construction.
		if(getValue() == null || !((Boolean)getValue())){
			super.setEnabled(false);
		}
	}
	
	protected int getSettingsButtonResId(){
		return StyleHelper.resolveThemeAttribute(getContext(), AttrIds.metaPrefSettingsIcon, DrawableIds.meta_preference_settings_dark);
	}


	@Override
	protected View getPreferenceView() {
		// childViews is created here, so getPreferenceView must run before any MetaPreference
		// child is passed to addView.
		childViews = new ArrayList<View>();
		rootView = getLayoutInflater().inflate(LayoutResIds.base_switch_meta_pref, this, false);

		getSettingsButton().setOnCheckedChangeListener(new SwitchGroupCheckedListener(this));
		return rootView;
	}

	
	@Override
	protected void setValueDontListen(Object value) {
		// The enabled state follows the value before the base class stores it. A non-Boolean value
		// throws ClassCastException, and a null value fails on unboxing.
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
	public void onClick(View v) {
		if (getSettingsButton().isChecked()){
			// With exactly one child that is a dialog preference, its own dialog opens and no
			// wrapper dialog is built.
			if (childViews.size() == 1 && childViews.get(0) instanceof MetaDialogPreference){
				((MetaDialogPreference)childViews.get(0)).showDialog();
			} else {
				// The group is filled only when the dialog is first built, so MetaPreference
				// children added after that never appear in it.
				if (alertDialog == null){
					ScrollView sv = new ScrollView(getContext());
					
					group = new MetaPreferenceGroup(getContext());
					group.setTitle(getTitle().toString());
					
					sv.addView(group, ViewParamsBuilder.frameWrapParams().build());
					sv.setLayoutParams(ViewParamsBuilder.frameParams(ViewParamsBuilder.FILL_PARENT, ViewParamsBuilder.WRAP_CONTENT).build());
				
					
					alertDialog = DialogUtils.createViewDialog(sv, new  int[]{StringResIds.close});
							
					for (View view : childViews){
						// The group wraps each child in a PreferenceWrapper with separators.
						group.addView(view);
						view.requestLayout();
					}
				}
				// The listener is applied again before every show, so the one set most recently by
				// setOnDialogDismissListener takes effect.
				alertDialog.setOnDismissListener(dismissListener);
				
				
				// On API 8 and above, onDialogCreated runs from the show callback, once the dialog
				// has created its buttons.
				if (Build.VERSION.SDK_INT > 7){
					alertDialog.setOnShowListener(new SwitchGroupShowListener(this));
				}
				
				// Called before show, so a subclass can still add buttons that the dialog will
				// create when it shows.
				onDialogShowing(alertDialog);
				alertDialog.show();
				// Without OnShowListener support the shown callback is posted instead
				if (Build.VERSION.SDK_INT < 8){
					ExFactory.postDelayed(new SwitchGroupShowTask(this), 100);
				}
			}
		}
	}
	
	protected void onDialogShowing(AlertDialog dialog){
		
	}
	
	
	protected void onDialogCreated(AlertDialog dialog){
		
	}
	

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// MetaPreference children are only recorded for the dialog; any other view joins this
		// layout normally.
		if (child instanceof MetaPreference){
			childViews.add(child);
		} else {
			super.addView(child, index, params);
		}
	}
	
	
	@Override
	protected final View getFooterView() {
		return null;
	}

	@Override
	protected final void updateEnabledState() {
		super.updateEnabledState();
		// After the base update, enabled is overridden to match isActive().
		super.setEnabled(isActive());
	}

	@Override
	protected Checkable getCheckBoxView() {
		// The same view as the switch, so the base checkbox logic reads and sets the switch.
		return (Checkable) rootView.findViewById(ViewIds.meta_settings_button);
	}
	
	/**
	 * Cached on first use; rootView must already be inflated by getPreferenceView.
	 */
	protected Switch getSettingsButton(){
		if (settingsButton == null){
			settingsButton = (Switch) rootView.findViewById(ViewIds.meta_settings_button);
		}
		return settingsButton;
	}
	
	public void setOnDialogDismissListener(DialogInterface.OnDismissListener listener){
		this.dismissListener = listener;
	}
	
	@Override
	protected final void updateSummary(View view) {
		super.updateSummary(view);
	}
	
	@Override
	protected final void changeValue(Object newValue) {
		super.changeValue(newValue);
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
	}
	

	@Override
	public List<View> getChildren() {
		// Callers get a wrapper around the live child list.
		return new ListWrapper<View>(childViews);
	}
		

	@Override
	public boolean isEnabled() {
		// Reports enabled whenever the switch is off, for example to keep the row clickable. Only
		// with the switch on does the base enabled flag decide.
		return !getSettingsButton().isChecked() || super.isEnabled();
	}

}
