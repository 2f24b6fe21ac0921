/*
 * Turns the description list into a multi-choice dialog whose value is a boolean array with one
 * flag per entry. Rows draw their check boxes from the working copy savedSelection. onDialogClosed
 * commits it through changeValue only on confirm, and only when it differs from the stored value.
 * A normal dismissal copies the stored value back into it. Instance state keeps the working copy
 * and whether the dialog was open, so a restore reopens the dialog with the unconfirmed choices.
 * The summary lists the names of the checked entries.
 */
package tiny.lib.ui.preference.meta;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Arrays;

import tiny.lib.misc.app.ExArrayAdapter;
import tiny.lib.misc.app.InflaterProvider;
import tiny.lib.misc.utils.StrUtils;
import unnamed.BackgroundComponent;
import unnamed.LayoutResIds;
import unnamed.ViewIds;

public class MetaMultiSelectListPreference extends MetaListDescPreference {

	ExArrayAdapter<StringPair> multiAdapter;
	boolean[] savedSelection;
	private boolean[] placeholder;
	private boolean dialogShowing = false;
	private boolean restoringState = false;

	public MetaMultiSelectListPreference(Context context) {
		super(context);
	}

	public MetaMultiSelectListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MetaMultiSelectListPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected final void readAttributes(AttributeSet attrs, int defStyle) {
		super.readAttributes(attrs, defStyle);
		placeholder = new boolean[0];
		boolean[] selections = getValue();
		// A stored value that is null or sized differently from entries is replaced by all-false
		// flags. For example, 4 entries give {false,false,false,false}.
		if (selections == null || selections.length != entries.length)
			setValue(new boolean[entries.length]);
	}

	@Override
	public void setValue(Object value) {
		super.setValue(value);
	}
	
	public void setSelectedItems(boolean[] selections) {
		super.setValue(selections);
	}

	public boolean[] getSelectedItems() {
		return (boolean[]) getValue();
	}

	@Override
	protected final Object createInitialValue() {
		return new boolean[0];
	}

	@Override
	protected final void onDialogDismissed(AlertDialog dialog) {
		super.onDialogDismissed(dialog);
		// After a restore, the first dismissal keeps the reopened working copy. Otherwise,
		// unconfirmed edits are dropped by copying the stored value again.
		if (restoringState) {
			restoringState = false;
		} else
			savedSelection = getSelectedItems().clone();
	}

	@Override
	protected final void onPrepareDialogBuilder(android.app.AlertDialog.Builder builder) {
		// The working copy is taken from the stored value only when it is missing, so a copy
		// restored from instance state survives.
		if (savedSelection == null)
			savedSelection = getSelectedItems().clone();
		multiAdapter = createAdapter(new EntryItemRenderer(this));
		// With a null listener here, row clicks are left to the listener that onDialogCreated sets
		// on the ListView.
		builder.setAdapter(multiAdapter, null);
		builder.setMessage(null);
	}

	@Override
	protected final void onDialogCreated(AlertDialog dialog) {
		super.onDialogCreated(dialog);
		dialog.getListView().setOnItemClickListener(new MultiSelectItemClickListener(this));
	}

	@Override
	protected final void onDialogClosed(boolean positive) {
		dialogShowing = false;
		// The value changes only on confirm and only when the working copy differs, so listeners
		// are not called for no change. The value takes a copy, so the working copy never shares
		// its array.
		if (positive && !Arrays.equals(getSelectedItems(), savedSelection)) {
			changeValue(savedSelection.clone());
		}
	}

	@Override
	protected final void onDialogShowing(AlertDialog dialog) {
		dialogShowing = true;
		super.onDialogShowing(dialog);
	}

	@Override
	protected final void updateSummary(View view) {
		// hidden until there is a selection to show
		view.setVisibility(View.GONE);

		boolean[] storedItems = getSelectedItems();
		// Entries must be at least as long as the flags, so every checked index names an entry.
		if (entries != null && storedItems != null && entries.length >= storedItems.length) {
			// generating summary string
			String summaryText = "";

			for (int i = 0; i < storedItems.length; i++) {
				if (storedItems[i]) {
					// Checked names are joined in order. For example, entries {A,B,C} with flags
					// {true,false,true} give "A, C".
					summaryText = summaryText.equals("") ? entries[i] : summaryText + ", " + entries[i];
				}
			}

			if (StrUtils.isNotEmpty(summaryText)) {
				getWidgetText().setText(summaryText);
				getWidgetText().setSelected(true); // for scrolling
				view.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public int getIndex() {
		// No single index applies to a multi-choice value, so -1 is reported and setIndex ignores
		// its input.
		return -1;
	}

	@Override
	public void setIndex(int index) {
	}
	
	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState state = new SavedState(superState);
		// Saves the working copy rather than the stored value, so unconfirmed choices outlast
		// recreation.
		state.selection = savedSelection;
		state.dialogShown = dialogShowing;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// Only exactly this SavedState class is unpacked. Anything else, including a subclass,
		// goes to the superclass unchanged.
		if(state == null || !state.getClass().equals(SavedState.class)){
			super.onRestoreInstanceState(state);
			return;
		}
		
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		
		// The dialog is reopened only if it was open when saved. restoringState makes the next
		// onDialogDismissed keep this copy.
		if(savedState.dialogShown){
			savedSelection = savedState.selection;
			restoringState = true;
			showDialog();
		}
	}

	public static class SavedState extends Preference.BaseSavedState{
		boolean[] selection;
		boolean dialogShown;

		public SavedState(Parcel source) {
			super(source);
			// Reads back in the order writeToParcel writes: the super state, then the flags, then
			// the dialog flag as 1 or 0.
			selection = source.createBooleanArray();
			dialogShown =  source.readInt() == 1;
		}

		public SavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeBooleanArray(selection);
			dest.writeInt(dialogShown ? 1 : 0);
		}

		/**
		 * Android finds this static field by the name CREATOR to rebuild the state from a parcel.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR = new MultiSelectListSavedStateCreator();
	}

	static final class EntryItemRenderer extends BackgroundComponent{

		final MetaMultiSelectListPreference preference;

		private EntryItemRenderer(
				MetaMultiSelectListPreference preference) {
			super();
			this.preference = preference;
		}

		@Override
		public final View createView(InflaterProvider visual, ViewGroup parent) {
			View root = visual.inflaterFor(parent).inflate(LayoutResIds.list_item_2_multi_choice, parent, false);
			ViewHolder holder = new ViewHolder(this, root);
			return holder.itemView;
		}

		@Override
		public final void bindView(Object data, int position, View view) {
			StringPair item = (StringPair) data;
			ViewHolder holder = ViewHolder.from(view);

			holder.title.setText(item.first);
			holder.subtitle.setText(item.second);

			// Check boxes follow the working copy, so toggles show before they are confirmed.
			// savedSelection needs at least as many flags as there are rows.
			holder.checkBox.setChecked(preference.savedSelection[position]);

		}


		static class ViewHolder extends tiny.lib.misc.app.ViewHolder {

			final EntryItemRenderer renderer;


			TextView title = (TextView) findView(android.R.id.text1);
			TextView subtitle = (TextView) findView(android.R.id.text2);
			CheckBox checkBox = (CheckBox) findView(ViewIds.check);


			public ViewHolder(EntryItemRenderer renderer, View itemView) {
				super(itemView);
				this.renderer = renderer;
			}

		}
	}
}
