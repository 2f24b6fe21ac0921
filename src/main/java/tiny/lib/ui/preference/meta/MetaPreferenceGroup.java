/*
 * Every child addition goes through the three-argument addView, so MetaPreference children are
 * wrapped the same way whether they come from XML inflation or from code. A map from each
 * preference to its wrapper lets removeView take the wrapper out too. The header TextView is added
 * during init. It appears once a non-empty title is set, either from the android:title attribute
 * or from setTitle.
 */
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

import java.util.HashMap;
import java.util.Map;

import tiny.lib.misc.utils.StrUtils;
import tiny.lib.ui.widget.StyleHelper;

import unnamed.LayoutResIds;
import unnamed.LinearParamsBuilder;
import unnamed.ViewParamsBuilder;

/**
 * Vertical container that wraps each MetaPreference child in a PreferenceWrapper with
 * separators, below an optional list-separator-style header.
 */
public class MetaPreferenceGroup extends LinearLayout {

	/**
	 * Looked up by removeView, because the preference's parent is its wrapper rather than this
	 * group.
	 */
	private Map<MetaPreference, PreferenceWrapper> preferenceViews;
	private TextView headerView;

	@TargetApi(11)
	public MetaPreferenceGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	public MetaPreferenceGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public MetaPreferenceGroup(Context context) {
		super(context);
		init(null);
	}
	
	private void init(AttributeSet attrs){
		preferenceViews = new HashMap<MetaPreference, PreferenceWrapper>();
		
		setOrientation(VERTICAL);
		// The header is added first, so it is always child 0, and addView uses that to spot the
		// first preference.
		headerView = new TextView(this.getContext(), null, android.R.attr.listSeparatorTextViewStyle);
		setHeaderVisible(false);
		addView(headerView, LinearParamsBuilder.linearParams(ViewParamsBuilder.MATCH_PARENT, ViewParamsBuilder.WRAP_CONTENT).build());
		
		if (attrs != null){
			// Only android:title is requested, so index 0 holds the title.
			TypedArray ta = StyleHelper.obtainAttributeArray(getContext(), attrs, android.R.attr.title);
			if (ta != null){
				if (ta.hasValue(0)){
					setTitle(ta.getString(0));
				}
				ta.recycle();
			}
			
		}
	}

	public void setHeaderVisible(boolean visible){
		headerView.setVisibility(visible ? VISIBLE : GONE);
	}
	
	public void setTitle(String title){
		headerView.setText(title);
		// An empty title only clears the text and leaves the header as it was, so setTitle never
		// hides the header.
		if (!StrUtils.isEmpty(title)){
			setHeaderVisible(true);
		}
	}
	
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (child instanceof MetaPreference){
			// getChildCount() - 1 == 0 holds only when the header is the sole child. The first
			// preference (count 1) gets an extra separator, and later ones (count 2, 3, ...) get
			// only one.
			PreferenceWrapper wv = new PreferenceWrapper(getContext(), (MetaPreference)child,
					createSeparator(), getChildCount() - 1 == 0 ? createSeparator() : null);
			
			preferenceViews.put((MetaPreference)child, wv);
			// The caller's layout params are replaced, so every wrapper is MATCH_PARENT wide and
			// WRAP_CONTENT tall.
			super.addView(wv, index, ViewParamsBuilder.linearParams(ViewParamsBuilder.MATCH_PARENT, ViewParamsBuilder.WRAP_CONTENT).build());
		} else {
			super.addView(child, index, params);
		}
	}
	
	@Override
	public void removeView(View view) {
		if (view instanceof MetaPreference){
			PreferenceWrapper wv = preferenceViews.get(view);
			if (wv != null){
				// The preference is detached from its wrapper first, so it has no parent
				// afterwards and can be added to another group. A preference that is not in the
				// map is ignored.
				wv.removeView(view);
				super.removeView(wv);
				preferenceViews.remove(view);
			}
		} else {
			super.removeView(view);
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}
	
	private View createSeparator(){
		// Inflating with a null root drops the layout params set on the separator layout's root
		// element.
		return LayoutInflater.from(getContext()).inflate(LayoutResIds.meta_separator_horizontal, null);
	}

}
