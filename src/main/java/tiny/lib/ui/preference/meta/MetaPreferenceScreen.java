/*
 * A ViewGroup that builds a ListView with the preference-screen style and, when its own bounds
 * change, lays that list out using the coordinates it was given.
 */
package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class MetaPreferenceScreen extends ViewGroup {

	private ListView listView;
	
	public MetaPreferenceScreen(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initListView(context);
	}

	public MetaPreferenceScreen(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListView(context);
	}

	public MetaPreferenceScreen(Context context) {
		super(context);
		initListView(context);
	}
	
	
	private void initListView(Context context){
		// android.R.attr.preferenceScreenStyle is passed as the default style attribute, so the
		// list takes its look from the theme's preference screen style.
		listView = new ListView(context, null, android.R.attr.preferenceScreenStyle);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (changed && listView != null){
			listView.layout(l, t, r, b);
		}
	}
}
