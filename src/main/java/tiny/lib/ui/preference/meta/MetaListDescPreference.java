package tiny.lib.ui.preference.meta;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import tiny.lib.misc.app.ExArrayAdapter;
import tiny.lib.misc.app.ViewBinder;
import tiny.lib.ui.widget.StyleHelper;

/**
 * List preference with additional description for each entry.
 */
public class MetaListDescPreference extends MetaListPreference {

	protected String[] descriptions;
	private ExArrayAdapter<StringPair> listAdapter;
	private MetaListDescPreference$EntryItemRenderer renderer;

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
		// The description array is read from the entryValues attribute, not from a separate
		// attribute.
		TypedArray entryValues = StyleHelper.obtainAttributeArray(getContext(), attrs, android.R.attr.entryValues);
		if (entryValues != null) {
			if (entryValues.hasValue(0)) {
				final int resId = entryValues.getResourceId(0, 0);
				setEntriesDescription(resId);
			}
			entryValues.recycle();
		}
		// Set after the base attributes are read, so every instance shows radio buttons unless
		// changed later.
		radioVisible = true;
	}

	public void setEntriesDescription(int resId) {
		if (resId != 0) {
			setEntriesDescription(getResources().getStringArray(resId));
		} else {
			// A zero resource id falls back to the default entries as descriptions.
			setEntriesDescription(defaultEntries);
		}
	}

	public void setEntriesDescription(String[] entries) {
		if (entries != null) {
			descriptions = entries;
		} else {
			// A null array leaves the descriptions as they were and resets the entries to the
			// defaults instead.
			setEntries(defaultEntries);
		}
	}

	protected final ExArrayAdapter<StringPair> createAdapter(ViewBinder<StringPair> renderer) {
		List<StringPair> items = new ArrayList<StringPair>();
		// Entries drive the row count; missing or short descriptions become empty strings, so a
		// shorter description array never throws.
		for (int i = 0; i < entries.length; i++) {
			items.add(new StringPair(entries[i], (descriptions != null && descriptions.length > i) ? descriptions[i] : ""));
		}
		return new ExArrayAdapter<StringPair>(getContext(), items, 1, renderer);
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		// The index is taken before the adapter is built so the renderer's radio state matches the
		// stored value.
		selectedIndex = getIndex();
		dialogActive = false;

		if (renderer == null) {
			// The renderer is created once and reused on every later dialog.
			renderer = new MetaListDescPreference$EntryItemRenderer(this, (byte) 0);
		}

		listAdapter = createAdapter(renderer);

		builder.setSingleChoiceItems(listAdapter, getIndex(), new ListDescClickListener(this));
		// All buttons and the message are cleared; the list itself takes the choice.
		builder.setNegativeButton(null, null);
		builder.setPositiveButton(null, null);
		builder.setNegativeButton(null, null);
		builder.setMessage(null);
	}

	@Override
	protected void onDialogCreated(AlertDialog dialog) {
		super.onDialogCreated(dialog);
		// The list's own checked state is turned off; the radio buttons in each row show the
		// selection instead.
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

}
