package tiny.lib.ui.preference.meta;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tiny.lib.misc.utils.StrUtils;
import tiny.lib.ui.widget.StyleHelper;
import unnamed.LayoutResIds;
import unnamed.ViewIds;
import unnamed.ViewParamsBuilder;

/**
 * Base preference row built from a layout with a title, a summary and an optional custom widget
 * area.
 */
public class MetaPreference extends LinearLayout implements View.OnClickListener  {

	public static final Updater DEFAULT_UPDATER = new EnabledVisibilityUpdater();

	private TextView titleView, summaryView;
	private View customView, preferenceView;
	private LinearLayout customViewContainer;
	private String originalSummary;
	private LayoutInflater layoutInflater;

	private Set<PreferenceDecorator> decorators;

	private List<UpdaterHolder> updaters;
	protected BooleanGetter changeListener;
	protected PreferenceDecorator preferenceChangedListener;
	protected PreferenceClickCallback clickCallback;

	private ViewGroup wrapper;
	private boolean showValueInSummary;

	private Object value;

	public MetaPreference(Context context) {
		super(context);
		init(null, 0);
	}

	public MetaPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	@TargetApi(11)
	public MetaPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}
	
	private void init(AttributeSet attrs, int defStyleAttr ) {
		updaters = new ArrayList<UpdaterHolder>();
		preferenceView = getPreferenceView();
		setOrientation(VERTICAL);
		// Clicks go to the inner view; setOnClickListener on this layout is blocked.
		preferenceView.setOnClickListener(this);
		addView(preferenceView, ViewParamsBuilder.linearParams(ViewParamsBuilder.MATCH_PARENT, ViewParamsBuilder.MATCH_PARENT).build());

		titleView = (TextView) findViewById(ViewIds.tv_title);
		summaryView = (TextView) findViewById(ViewIds.tv_summary);
		
		customViewContainer = (LinearLayout) findViewById(ViewIds.pref_custom_view);

		if(attrs != null){
			// read some parameter
			TypedArray a = StyleHelper.obtainAttributeArray(getContext(), attrs, android.R.attr.text);
			if(a != null){
				if(a.hasValue(0)){
					final CharSequence text = a.getString(0);
					setTitle(text);
				}
				a.recycle();
			}
			
			// The title attribute is applied after text, so it wins when both are set; likewise
			// summary wins over hint.
			a = StyleHelper.obtainAttributeArray(getContext(), attrs, android.R.attr.title);
			if(a != null){
				if(a.hasValue(0)){
					final CharSequence text = a.getString(0);
					setTitle(text);
				}
				a.recycle();
			}

			a = StyleHelper.obtainAttributeArray(getContext(), attrs, android.R.attr.hint);
			if(a != null){
				if(a.hasValue(0)){
					final CharSequence text = a.getString(0);
					setSummary(text);
				}
				a.recycle();
			}

			a = StyleHelper.obtainAttributeArray(getContext(), attrs, android.R.attr.summary);
			if(a != null){
				if(a.hasValue(0)){
					final CharSequence text = a.getString(0);
					setSummary(text);
				}
				a.recycle();
			}
			
			a = StyleHelper.obtainAttributeArray(getContext(), attrs, android.R.attr.background);
			if (a != null) {
				if (a.hasValue(0)) {
					setBackgroundResource(a.getResourceId(0, android.R.drawable.list_selector_background));
				}
				a.recycle();
			}
		}
		
		// The initial value is set before readAttributes so subclasses can read and replace it
		// there.
		value = createInitialValue();

		customView = createCustomView();

		// Decorators must exist before refreshDecorators runs below.
		decorators = new HashSet<PreferenceDecorator>();
		
		readAttributes(attrs, defStyleAttr);
		
		// A custom widget is shown and given its summary only when a subclass creates one.
		if(customView != null){
			customViewContainer.addView(customView, ViewParamsBuilder.linearParams(ViewParamsBuilder.WRAP_CONTENT, ViewParamsBuilder.WRAP_CONTENT).setWeight(1f).build());
			customViewContainer.setVisibility(VISIBLE);
			updateSummary(customView);
			refreshDecorators();
		}
		
		notifyUpdaters();
	}

	public void setWidgetVisible(boolean visible){
		customViewContainer.setVisibility(visible ? VISIBLE : GONE);
	}

	/**
	 * Returns the summary of this Preference. The summary is the
	 * description
	 *
	 * @return The summary with appropriate string substitutions for the current
	 *         value. 
	 * 
	 */
	public CharSequence getSummary() {
		return summaryView.getText();
	}

	/**
	 * Set to true to automatically have value changes published into preference 
	 * view's summary description or false to disable this (false by default)
	 *
	 * You can use getValue() to retrieve current value of the
	 * Preference
	 *
	 * @param show Whether to show value in the preference view's summary or not
	 */
	public void setShowValueInSummary(boolean show) {
		showValueInSummary = show;
		refreshState();
	}

	/**
	 * Sets the summary for this Preference with a CharSequence.
	 *
	 * You can use %value% inside of the summary text to have it replaced by current value
	 * or call setShowValueInSummary(true) to show the current value instead
	 * if summary is empty or does not have %value%
	 *
	 * @param summary The summary for the preference.
	 */
	public void setSummary(CharSequence summary) {
		// store original summary
		originalSummary = summary != null ? summary.toString() : null;
		// The original summary is kept so a later refresh can redo the %value% substitution.
		setSummaryInt(summary);
	}

	public void setSummaryInt(CharSequence summary) {
		// store original summary
		originalSummary = summary != null ? summary.toString() : null;

		// With an empty summary the view stays hidden, and the text is set only when the value is
		// to be shown.
		if(StrUtils.isEmpty(summary)){
			summaryView.setVisibility(GONE);

			if(!showValueInSummary){
				return;
			}
		} else {
			summaryView.setVisibility(VISIBLE);
		}
		
		// An empty summary shows the value or nothing; a summary with %value% has it replaced;
		// otherwise the value replaces the summary when shown and not empty. Summary "Size
		// %value%" with value 3 gives "Size 3".
		summaryView.setText((StrUtils.isEmpty(summary) ? (showValueInSummary ? getValueStr() : "")
				: (summary.toString().contains("%value%") ? summary.toString().replace("%value%",
						getValueStr()) : (showValueInSummary ? (StrUtils.isEmpty(getValueStr()) ? summary
						.toString() : getValueStr())
						: summary.toString()))));
	}
	
	private String getValueStr() {
		// A null value gives an empty string rather than "null".
		return getValue() != null ? String.valueOf((Object) getValue()) : "";
	}

	/**
	 * @see #setSummary(CharSequence)
	 * @param summaryResId The summary as a resource.
	 */
	public void setSummary(int summaryResId) {
		// Zero or negative ids clear the summary rather than being looked up.
		if (summaryResId > 0) {
			setSummary(getContext().getString(summaryResId));
		} else {
			setSummary(null);
		}
	}

	/**
	 * Returns the title of this preference.
	 *
	 * @return The title.
	 * 
	 */
	public CharSequence getTitle() {
		return titleView.getText();
	}

	/**
	 * Sets the title of this preference.
	 *
	 * @param title The new title for this preference
	 */
	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	/**
	 * See setTitle(CharSequence)
	 * @param titleResId the title
	 */
	public void setTitle(int titleResId) {
		if (titleResId > 0) {
			setTitle(getContext().getString(titleResId));
		} else {
			setTitle(null);
		}
	}
	
	/**
	 * Set callback which decides whether a value change is accepted.
	 * @param changeListener the listener
	 */
	public void setOnPreferenceChangeListener(BooleanGetter changeListener) {
		this.changeListener = changeListener;
	}

	/**
	 * Set callback which is called after the value is changed
	 * through changeValue
	 * @param preferenceChangedListener the listener
	 */
	public void setOnPreferenceChangedListener(PreferenceDecorator preferenceChangedListener) {
		this.preferenceChangedListener = preferenceChangedListener;
	}

	/**
	 * Set callback to be called on click event
	 * @param clickListener the listener
	 */
	public void setOnPreferenceClickListener(PreferenceClickCallback clickListener) {
		this.clickCallback = clickListener;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		preferenceView.setEnabled(enabled);
		summaryView.setEnabled(enabled);
		titleView.setEnabled(enabled);

		for(int i = 0; i < customViewContainer.getChildCount(); i++){
			customViewContainer.getChildAt(i).setEnabled(enabled);
		}
		notifyUpdaters();
	}

	@Override
	public void setOnClickListener(View.OnClickListener l) {
		// Always throws; use setOnPreferenceClickListener, since this layout's click handling goes
		// through onClick.
		throw new RuntimeException("You can't set on click listener on the " + getClass().getSimpleName()); //$NON-NLS-1$
	}

	protected CharSequence getOriginalSummary() {
		return originalSummary;
	}

	public final boolean isShowValueInSummary() {
		return showValueInSummary;
	}

	protected LayoutInflater getLayoutInflater() {
		// The inflater is created once and cached.
		if(layoutInflater != null){
			return layoutInflater;
		}
		layoutInflater = LayoutInflater.from(getContext());
		return layoutInflater;
	}

	protected View getPreferenceView() {
		// the view is added to this layout later, so it must not be attached here
		return getLayoutInflater().inflate(LayoutResIds.base_meta_pref, this, false);
	}

	protected Object createInitialValue(){
		return null;
	}

	@SuppressWarnings("unchecked")
	public <T> T getValue() {
		return (T) value;
	}

	/**
	 * Subclasses should not change this to custom value on their own
	 * since that will bypass validation logic existing for this
	 * preference.
	 * @see tiny.lib.ui.preference.meta.MetaPreference#changeValue(java.lang.Object)
	 * @param value the new value
	 */
	public void setValue(Object value){
		updateValue(value, true);
	}

	public void updateValue(Object value, boolean redrawUI){
		this.value = value;
		// Without a redraw the summary is left alone and only the widget summary and decorators
		// refresh.
		if(redrawUI){
			refreshState();
		} else {
			updateSummary(customView);
			refreshDecorators();
		}
		notifyUpdaters();
	}

	@Override
	public int getVisibility() {
		// When wrapped, visibility is read from and written to the wrapper instead of this view.
		return wrapper != null ? wrapper.getVisibility() : super.getVisibility();
	}

	@Override
	public void setVisibility(int visibility) {
		if(wrapper != null){
			// Visibility is changed only when it differs, but updaters are told either way.
			if(wrapper.getVisibility() != visibility){
				wrapper.setVisibility(visibility);
			}
		} else if(super.getVisibility() != visibility){
			super.setVisibility(visibility);
		}
		notifyUpdaters();
	}

	private void refreshDecorators(){
		for (Object decorator : decorators) {
		}
	}

	protected final void refreshState(){
		beforeRefresh();
		// The summary is rebuilt from the original text so %value% reflects the current value.
		setSummary(originalSummary);
		updateSummary(customView);
		refreshDecorators();
		notifyUpdaters();
	}

	protected View createCustomView(){
		return null;
	}

	protected void readAttributes(AttributeSet attrs, int defStyle){
		return;
	}

	protected void beforeRefresh(){
		return;
	}

	protected void onViewClicked(View view){
		return;
	}

	protected void updateSummary(View customView){
		return;
	}

	private void notifyUpdaters(){
		for (final UpdaterHolder entry : updaters) {
			entry.updater.update(this, entry);
		}
	}

	protected void changeValue(Object value){
		// Without a change listener every change is accepted; a refusing listener leaves the value
		// and skips the changed callback.
		if(changeListener == null || changeListener.get()){
			setValue(value);
			if(preferenceChangedListener != null){
				preferenceChangedListener.apply(this);
			}
		}
	}

	/**
	 * Use to change value without asking changeListener and without
	 * calling preferenceChangedListener.
	 * @param value value to update to
	 */
	protected void setValueDontListen(Object value){
		// Sets the value directly, without consulting or notifying the listeners, then refreshes
		// the view.
		this.value = value;
		refreshState();
	}

	@Override
	public void onClick(View v) {
		// The subclass hook runs before the click callback.
		onViewClicked(v);
		if(this.clickCallback != null){
			this.clickCallback.onClick(this);
		}
	}
	
	
	public void setWrapper(ViewGroup wrapper) {
		this.wrapper = wrapper;
	}

}
