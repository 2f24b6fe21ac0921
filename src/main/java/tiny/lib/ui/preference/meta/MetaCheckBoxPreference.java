package tiny.lib.ui.preference.meta;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;

/**
 * Preference holding a Boolean, shown by a checkable; a click on the row toggles the value.
 */
public class MetaCheckBoxPreference extends MetaPreference implements ActiveStateProvider {

	private CheckBox checkBox;

	public MetaCheckBoxPreference(Context context) {
		super(context);
	}

	public MetaCheckBoxPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@TargetApi(11)
	public MetaCheckBoxPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected Object createInitialValue() {
		// A new preference starts unchecked.
		return Boolean.FALSE;
	}

	public boolean isChecked() {
		final Boolean value = getValue();
		// A missing value reads as unchecked.
		return value != null && value.booleanValue();
	}

	@Override
	public boolean isActive() {
		return isChecked();
	}

	/**
	 * The checkable that shows the value. By default a check box made in code, which leaves the
	 * clicks to the row.
	 */
	protected Checkable getCheckBoxView() {
		if (checkBox == null) {
			checkBox = new CheckBox(getContext());
			// Neither clickable nor focusable, so a tap reaches the row and toggles through
			// onViewClicked.
			checkBox.setClickable(false);
			checkBox.setFocusable(false);
		}
		return checkBox;
	}

	/**
	 * The view put into the widget area: the checkable, unless the row layout already holds it.
	 */
	protected View getWidgetView() {
		final View view = (View) getCheckBoxView();
		// A checkable that already has a parent sits in the row layout, so null leaves the widget
		// area empty.
		return view.getParent() == null ? view : null;
	}

	/**
	 * A view shown below the row; none by default.
	 */
	protected View getFooterView() {
		return null;
	}

	/**
	 * Called once the row is built; adds the footer view, if there is one.
	 */
	protected void onPreferenceViewBound(View view) {
		final View footer = getFooterView();
		if (footer != null) {
			addView(footer);
		}
	}

	@Override
	protected View createCustomView() {
		// The footer is added before the widget view is handed back.
		onPreferenceViewBound(this);
		return getWidgetView();
	}

	@Override
	protected void updateSummary(View customView) {
		super.updateSummary(customView);
		// Runs after every summary update, so the checkable follows the value.
		updateState();
	}

	/**
	 * Sets the checkable from the value, then updates the enabled state.
	 */
	protected void updateState() {
		final Checkable checkable = getCheckBoxView();
		if (checkable != null) {
			checkable.setChecked(isChecked());
		}
		updateEnabledState();
	}

	/**
	 * Called after the check state is shown; subclasses tie their enabled state to it.
	 */
	protected void updateEnabledState() {
		// Empty hook for subclasses.
		return;
	}

	@Override
	protected void onViewClicked(View view) {
		// A null value counts as unchecked, so the first click stores TRUE.
		changeValue(Boolean.valueOf(!isChecked()));
	}
}
