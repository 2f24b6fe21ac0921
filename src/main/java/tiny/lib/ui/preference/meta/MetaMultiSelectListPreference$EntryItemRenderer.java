package tiny.lib.ui.preference.meta;

import android.view.View;
import android.view.ViewGroup;

import tiny.lib.misc.app.InflaterProvider;
import unnamed.BackgroundComponent;
import unnamed.LayoutResIds;

/**
 * Builds and binds the check box rows of the multi choice list.
 */
final class MetaMultiSelectListPreference$EntryItemRenderer extends BackgroundComponent{

	final MetaMultiSelectListPreference preference;
	
	private MetaMultiSelectListPreference$EntryItemRenderer(
			MetaMultiSelectListPreference preference) {
		super();
		this.preference = preference;
	}

	// constructor reachable from the owning preference
	MetaMultiSelectListPreference$EntryItemRenderer(MetaMultiSelectListPreference preference, byte unused) {
		this(preference);
	}

	@Override
	public final View createView(InflaterProvider visual, ViewGroup parent) {
		View root = visual.inflaterFor(parent).inflate(LayoutResIds.list_item_2_multi_choice, parent, false);
		MetaMultiSelectListPreference$EntryItemRenderer$ViewHolder holder = new MetaMultiSelectListPreference$EntryItemRenderer$ViewHolder(this, root);
		return holder.itemView;
	}

	@Override
	public final void bindView(Object data, int position, View view) {
		StringPair item = (StringPair) data;
		MetaMultiSelectListPreference$EntryItemRenderer$ViewHolder holder = (MetaMultiSelectListPreference$EntryItemRenderer$ViewHolder) MetaMultiSelectListPreference$EntryItemRenderer$ViewHolder.from(view);
		
		holder.title.setText(item.first);
		// Unlike the single choice rows, the subtitle stays visible even when the description is
		// empty.
		holder.subtitle.setText(item.second);
		
		// Reads the working copy, which must hold at least as many flags as there are rows.
		holder.checkBox.setChecked(preference.savedSelection[position]);
		
	}
	
}
