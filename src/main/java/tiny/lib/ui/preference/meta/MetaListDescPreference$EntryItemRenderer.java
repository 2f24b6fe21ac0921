package tiny.lib.ui.preference.meta;

import android.view.View;
import android.view.ViewGroup;

import tiny.lib.misc.app.InflaterProvider;
import tiny.lib.misc.utils.StrUtils;
import unnamed.BackgroundComponent;
import unnamed.LayoutResIds;

/**
 * Builds and binds the single choice rows of the description list.
 */
final class MetaListDescPreference$EntryItemRenderer extends BackgroundComponent{
	
	final MetaListDescPreference preference;
	
	private MetaListDescPreference$EntryItemRenderer(MetaListDescPreference preference) {
		super();
		this.preference = preference;
	}

	// constructor reachable from the owning preference
	MetaListDescPreference$EntryItemRenderer(MetaListDescPreference preference, byte unused) {
		this(preference);
	}

	@Override
	public final View createView(InflaterProvider visual, ViewGroup parent) {
		// The row is inflated unattached because the adapter adds it to the list itself.
		View root = visual.inflaterFor(parent).inflate(LayoutResIds.list_item_2_single_choice, parent, false);
		MetaListDescPreference$EntryItemRenderer$ViewHolder holder = new MetaListDescPreference$EntryItemRenderer$ViewHolder(this, root);
		return holder.itemView;
	}
	@Override
	public final void bindView(Object data, int position, View view) {
		StringPair item = (StringPair) data;
		MetaListDescPreference$EntryItemRenderer$ViewHolder holder = (MetaListDescPreference$EntryItemRenderer$ViewHolder) MetaListDescPreference$EntryItemRenderer$ViewHolder.from(view);
		holder.title.setText(item.first);
		// An empty description hides the subtitle line so the row shows only its title.
		holder.subtitle.setVisibility(StrUtils.isNotEmpty((CharSequence) item.second) ? View.VISIBLE : View.GONE);
		holder.subtitle.setText(item.second);
		holder.radio.setVisibility(preference.radioVisible ? View.VISIBLE : View.GONE);
		// The row is checked when its position equals the stored index, so only one row is checked
		// at a time.
		holder.radio.setChecked(preference.getIndex() == position);
	}
}
