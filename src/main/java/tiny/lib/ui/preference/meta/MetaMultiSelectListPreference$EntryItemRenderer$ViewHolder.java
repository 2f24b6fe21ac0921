package tiny.lib.ui.preference.meta;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import tiny.lib.misc.app.ViewHolder;
import unnamed.ViewIds;

/**
 * Caches the views of one multi choice row; the fields are looked up as the holder is constructed.
 */
class MetaMultiSelectListPreference$EntryItemRenderer$ViewHolder extends ViewHolder {
	
	final MetaMultiSelectListPreference$EntryItemRenderer renderer;
	

	TextView title = (TextView) findView(android.R.id.text1);
	TextView subtitle = (TextView) findView(android.R.id.text2);
	/**
	 * Assumes the inflated layout holds both text ids and the check id.
	 */
	CheckBox checkBox = (CheckBox) findView(ViewIds.check);
	

	public MetaMultiSelectListPreference$EntryItemRenderer$ViewHolder(MetaMultiSelectListPreference$EntryItemRenderer renderer, View itemView) {
		super(itemView);
		this.renderer = renderer;
	}
	
}
