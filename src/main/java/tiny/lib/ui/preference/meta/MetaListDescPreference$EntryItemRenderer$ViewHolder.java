package tiny.lib.ui.preference.meta;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import tiny.lib.misc.app.ViewHolder;
import unnamed.ViewIds;

/**
 * Caches the views of one description row; the fields are looked up as the holder is constructed.
 */
class MetaListDescPreference$EntryItemRenderer$ViewHolder extends ViewHolder {
	
	final MetaListDescPreference$EntryItemRenderer renderer;
	
	TextView title = (TextView) findView(android.R.id.text1);
	TextView subtitle = (TextView) findView(android.R.id.text2);
	/**
	 * Assumes the inflated layout holds both text ids and the radio id; findView is called before
	 * the constructor body runs.
	 */
	RadioButton radio = (RadioButton) findView(ViewIds.radio);
	

	public MetaListDescPreference$EntryItemRenderer$ViewHolder(MetaListDescPreference$EntryItemRenderer renderer, View itemView) {
		super(itemView);
		this.renderer = renderer;
	}	
}
