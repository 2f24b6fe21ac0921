/*
 * Adds a neutral preview button to the switch group's dialog. Before the dialog shows, setButton
 * registers the button with PreviewClickListener so the dialog creates it. After it shows, a
 * SwitchGroupPreviewClickListener is put directly on the button view, which replaces the handler
 * the dialog manages. The onDialogCreated step depends on the show callback firing after the
 * button exists.
 */
package tiny.lib.ui.preference.meta;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;

import unnamed.StringResIds;

public class MetaSwitchGroupPreviewPreference extends MetaSwitchGroupPreference {

	/**
	 * Set through setOnPreviewListener; this class does not read it.
	 */
	View.OnClickListener previewListener;
	
	public MetaSwitchGroupPreviewPreference(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public MetaSwitchGroupPreviewPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MetaSwitchGroupPreviewPreference(Context context) {
		super(context);
	}
	
	public void setOnPreviewListener(View.OnClickListener listener){
		this.previewListener = listener;
	}

	@Override
	protected final void onDialogShowing(AlertDialog dialog) {
		super.onDialogShowing(dialog);
		dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getContext().getString(StringResIds.preview), new PreviewClickListener(this));
	}

	@Override
	protected final void onDialogCreated(AlertDialog dialog) {
		super.onDialogCreated(dialog);
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new SwitchGroupPreviewClickListener(this));
	}
	
}
