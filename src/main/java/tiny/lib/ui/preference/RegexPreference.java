/*
 * Dialog preference that edits a regex pattern and replacement pair in a RegexEditor and stores
 * both as one string. packValues writes the pair into an android Parcel (pattern first, then
 * replace), marshals it to bytes and Base64-encodes them, and onSetInitialValue undoes those steps
 * in reverse. Binding the dialog pushes the current pair into the editor, and a positive close
 * packs the edited pair back into storage.
 */
package tiny.lib.ui.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;

import tiny.lib.ui.preference.widgets.HtmlFormatter;
import tiny.lib.ui.preference.widgets.RegexEditor;

public class RegexPreference extends DialogPreference {

	private RegexEditor editor;

	private String pattern, replace, value, defaultValue, preview;

	private HtmlFormatter formatListener;

	public RegexPreference(Context context, AttributeSet attr) {
		super(context, attr);
		initDialog();
	}

	public RegexPreference(Context context, AttributeSet attr, int defaultStyle) {
		super(context, attr, defaultStyle);
		initDialog();
	}

	private void initDialog() {
		setDialogLayoutResource(unnamed.LayoutResIds.preference_regex_dialog);
		setDialogTitle(unnamed.StringResIds.regexp_editor);
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		// The layout must hold a RegexEditor with this id, and onDialogClosed reads this field, so
		// the dialog must have been bound before it closes.
		editor = (RegexEditor) view.findViewById(unnamed.ViewIds.regex_editor);
		editor.setPattern(pattern);
		editor.setReplace(replace);
		editor.setPreview(preview);
		editor.setOnFormatHtmlListener(formatListener);
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		// Only a positive close that the listener accepts copies the editor back, so cancelling
		// or a veto leaves pattern and replace as they were.
		if (positiveResult) {
			String val = packValues(editor.getPattern(), editor.getReplace());
			if (callChangeListener(val)) {
				pattern = editor.getPattern();
				replace = editor.getReplace();
				if (isPersistent()) {
					persistString(val);
				}
				notifyChanged();
			}
		}
		super.onDialogClosed(positiveResult);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getString(index);
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		if (restoreValue) {
			try {
				value = getPersistedString(this.defaultValue);
			} catch (Exception e) {
				value = this.defaultValue;
			}
		} else {
			value = (String) defaultValue;
		}

		byte[] buf;
		Parcel p;

		// The reads must mirror the write order in packValues; any exception while decoding or
		// unmarshalling resets both fields to empty strings.
		try {
			buf = tiny.lib.misc.utils.Base64.decode(value);
			p = Parcel.obtain();
			p.unmarshall(buf, 0, buf.length);
			p.setDataPosition(0);
			pattern = p.readString();
			replace = p.readString();
			p.recycle();
		} catch (Exception e) {
			pattern = replace = "";
		}

		super.onSetInitialValue(restoreValue, defaultValue);
	}

	private static String packValues(String pattern, String replace) {
		// Stays null if marshalling or encoding throws, and onDialogClosed then hands that null to
		// the listener and to persistString.
		String result = null;
		try {
			Parcel p = Parcel.obtain();
			p.writeString(pattern);
			p.writeString(replace);
			p.setDataPosition(0);
			byte[] buf = p.marshall();
			p.recycle();
			result = tiny.lib.misc.utils.Base64.encode(buf);
		} catch (Exception e) {
		}
		return result;
	}

}
