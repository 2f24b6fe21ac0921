/*
 * Shows a list preference whose dialog pairs each entry with a description line under it and marks
 * the current index with a radio button. Descriptions come from the array resource named by the
 * entryValues attribute or from setEntriesDescription. createAdapter joins them to the entries by
 * position each time the dialog is built. Rows take their radio state from getIndex(), so the
 * ListView's own choice tracking is switched off once the dialog exists.
 */
package tiny.lib.ui.preference.meta;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tiny.lib.misc.app.ExArrayAdapter;
import tiny.lib.misc.app.InflaterProvider;
import tiny.lib.misc.app.ViewBinder;
import tiny.lib.misc.utils.StrUtils;
import tiny.lib.ui.widget.StyleHelper;
import unnamed.BackgroundComponent;
import unnamed.LayoutResIds;
import unnamed.ViewIds;

/**
 * List preference with additional description for each entry.
 */
public class MetaListDescPreference extends MetaListPreference {

	/**
	 * Descriptions by entry position. The array may be null or shorter than entries, and
	 * createAdapter then uses an empty string for each gap.
	 */
	protected String[] descriptions;
	private ExArrayAdapter<StringPair> listAdapter;
	private EntryItemRenderer renderer;

	/**
	 * Set to true in readAttributes. While it is false, bindView hides the radio button in each
	 * row.
	 */
	boolean radioVisible;

	ListItemClickListener itemClickListener;

	public MetaListDescPreference(Context context) {
		super(context);
	}

	public MetaListDescPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MetaListDescPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnListItemClickListener(ListItemClickListener callback) {
		itemClickListener = callback;

	}

	@Override
	protected void readAttributes(AttributeSet attrs, int defStyle) {
		super.readAttributes(attrs, defStyle);
		// The string array referenced by the entryValues attribute becomes the description list.
		TypedArray entryValues = StyleHelper.obtainAttributeArray(getContext(), attrs, android.R.attr.entryValues);
		if (entryValues != null) {
			if (entryValues.hasValue(0)) {
				final int resId = entryValues.getResourceId(0, 0);
				setEntriesDescription(resId);
			}
			entryValues.recycle();
		}
		radioVisible = true;
	}

	public void setEntriesDescription(int resId) {
		if (resId != 0) {
			setEntriesDescription(getResources().getStringArray(resId));
		} else {
			// A zero id means no resource, so defaultEntries is used as the descriptions.
			setEntriesDescription(defaultEntries);
		}
	}

	public void setEntriesDescription(String[] entries) {
		if (entries != null) {
			descriptions = entries;
		} else {
			// A null array leaves descriptions unchanged and resets the entries to defaultEntries
			// instead.
			setEntries(defaultEntries);
		}
	}

	protected final ExArrayAdapter<StringPair> createAdapter(ViewBinder<StringPair> renderer) {
		List<StringPair> items = new ArrayList<StringPair>();
		// Makes one item per entry. For example, 3 entries and 2 descriptions give (e0,d0),
		// (e1,d1) and (e2,"").
		for (int i = 0; i < entries.length; i++) {
			items.add(new StringPair(entries[i], (descriptions != null && descriptions.length > i) ? descriptions[i] : ""));
		}
		return new ExArrayAdapter<StringPair>(getContext(), items, 1, renderer);
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		selectedIndex = getIndex();
		dialogActive = false;

		// The renderer is made once and reused. The adapter is rebuilt on every opening, so
		// changed entries or descriptions appear.
		if (renderer == null) {
			renderer = new EntryItemRenderer(this);
		}

		listAdapter = createAdapter(renderer);

		builder.setSingleChoiceItems(listAdapter, getIndex(), new ListDescClickListener(this));
		// Clearing the buttons and the message leaves only the list in the dialog.
		builder.setNegativeButton(null, null);
		builder.setPositiveButton(null, null);
		builder.setNegativeButton(null, null);
		builder.setMessage(null);
	}

	@Override
	protected void onDialogCreated(AlertDialog dialog) {
		super.onDialogCreated(dialog);
		// With choice mode off, the ListView keeps no checked row of its own, and bindView sets
		// each radio from getIndex() instead.
		dialog.getListView().setChoiceMode(ListView.CHOICE_MODE_NONE);
	}

	@Override
	public int getInt() {
		return getIndex();
	}

	@Override
	public void setInt(int value) {
		setIndex(value);
	}

	static final class EntryItemRenderer extends BackgroundComponent{

		final MetaListDescPreference preference;

		private EntryItemRenderer(MetaListDescPreference preference) {
			super();
			this.preference = preference;
		}

		@Override
		public final View createView(InflaterProvider visual, ViewGroup parent) {
			View root = visual.inflaterFor(parent).inflate(LayoutResIds.list_item_2_single_choice, parent, false);
			ViewHolder holder = new ViewHolder(this, root);
			return holder.itemView;
		}
		@Override
		public final void bindView(Object data, int position, View view) {
			StringPair item = (StringPair) data;
			ViewHolder holder = ViewHolder.from(view);
			holder.title.setText(item.first);
			// An empty description hides the subtitle line, so the row shows only its title.
			holder.subtitle.setVisibility(StrUtils.isNotEmpty(item.second) ? View.VISIBLE : View.GONE);
			holder.subtitle.setText(item.second);
			holder.radio.setVisibility(preference.radioVisible ? View.VISIBLE : View.GONE);
			// Only the row at getIndex() is checked. For example, index 2 checks the third row.
			holder.radio.setChecked(preference.getIndex() == position);
		}

		static class ViewHolder extends tiny.lib.misc.app.ViewHolder {

			final EntryItemRenderer renderer;

			/**
			 * These field initializers run right after super(itemView), so findView runs once the
			 * row view has been handed to the base class.
			 */
			TextView title = (TextView) findView(android.R.id.text1);
			TextView subtitle = (TextView) findView(android.R.id.text2);
			RadioButton radio = (RadioButton) findView(ViewIds.radio);


			public ViewHolder(EntryItemRenderer renderer, View itemView) {
				super(itemView);
				this.renderer = renderer;
			}	
		}
	}
}
