package tiny.lib.ui.preference.meta;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import tiny.lib.ui.widget.StyleHelper;

import unnamed.LayoutResIds;

/**
 * Single choice list in a dialog; the value is the Integer index of the chosen entry, and the
 * widget shows that entry.
 */
public class MetaListPreference extends MetaDialogPreference implements DialogInterface.OnDismissListener {

	protected String[] entries;
	protected String[] defaultEntries;
	int selectedIndex;
	boolean dialogActive;
	/**
	 * When set, a click on an entry closes the dialog only while this is active.
	 */
	ActiveStateProvider condition;
	private TextView widgetText;

	public MetaListPreference(Context context) {
		super(context);
	}

	public MetaListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@TargetApi(11)
	public MetaListPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void readAttributes(AttributeSet attrs, int defStyle) {
		super.readAttributes(attrs, defStyle);
		// The entries from XML are kept as the defaults that a null array falls back to.
		TypedArray a = StyleHelper.obtainAttributeArray(getContext(), attrs, android.R.attr.entries);
		if (a != null) {
			if (a.hasValue(0)) {
				defaultEntries = getResources().getStringArray(a.getResourceId(0, 0));
			}
			a.recycle();
		}
		// Runs even without the attribute, so entries ends up at least an empty array.
		setEntries(defaultEntries);
	}

	/**
	 * A null array gives an empty list.
	 */
	public void setEntries(String[] entries) {
		this.entries = entries != null ? entries : new String[0];
		refreshState();
	}

	public int getIndex() {
		final Object value = getValue();
		// -1 when no Integer is stored. The dialog then starts with no entry checked.
		return value instanceof Integer ? ((Integer) value).intValue() : -1;
	}

	public void setIndex(int index) {
		setValue(Integer.valueOf(index));
	}

	public int getInt() {
		return getIndex();
	}

	public void setInt(int value) {
		setIndex(value);
	}

	protected TextView getWidgetText() {
		return widgetText;
	}

	@Override
	protected View createCustomView() {
		widgetText = (TextView) getLayoutInflater().inflate(LayoutResIds.meta_list_preference_widget, this, false);
		return widgetText;
	}

	@Override
	protected void updateSummary(View view) {
		final int index = getIndex();
		// An index outside the entries shows empty text.
		getWidgetText().setText(entries != null && index >= 0 && index < entries.length ? entries[index] : "");
	}

	@Override
	protected final void onBuildDialog(AlertDialog.Builder builder) {
		// Final, so subclasses change the dialog through onPrepareDialogBuilder.
		onPrepareDialogBuilder(builder);
	}

	/**
	 * Puts the entries into the dialog; a click only marks an entry, OK stores it.
	 */
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		// The working choice starts at the stored index. Clicks move only selectedIndex until the
		// dialog closes with OK.
		selectedIndex = getIndex();
		builder.setSingleChoiceItems(entries, selectedIndex, new MetaListClickListener(this));
		// A dialog message would take the place of the list, so it is cleared.
		builder.setMessage(null);
	}

	@Override
	protected View createDialogView(Context c) {
		return null;
	}

	@Override
	protected void onDialogShowing(AlertDialog dialog) {
		super.onDialogShowing(dialog);
		// Needed so dialogActive is reset however the dialog goes away.
		dialog.setOnDismissListener(this);
	}

	@Override
	protected void onDialogPrepared(AlertDialog dialog) {
		super.onDialogPrepared(dialog);
		// dialogActive stays true from here until the dialog is dismissed.
		dialogActive = true;
	}

	@Override
	protected void refreshDecorators() {
		return;
	}

	@Override
	protected final void onDialogResult(boolean result) {
		// Final, so subclasses react through onDialogClosed.
		onDialogClosed(result);
	}

	protected void onDialogClosed(boolean positive) {
		// Only OK with a different index stores a value. Cancel or the same index leaves it alone.
		if (positive && selectedIndex != getIndex()) {
			changeValue(Integer.valueOf(selectedIndex));
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Hands on the dialog field rather than the interface argument.
		onDialogDismissed(this.dialog);
	}

	protected void onDialogDismissed(AlertDialog dialog) {
		dialogActive = false;
	}
}
