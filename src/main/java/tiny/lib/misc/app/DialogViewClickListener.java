/*
 * Callback for a dialog button click that also receives the dialog's view.
 */
package tiny.lib.misc.app;

import android.content.DialogInterface;
import android.view.View;

/**
 * On click listener interface
 */
public interface DialogViewClickListener {
	public void onClick(DialogInterface dialog, int which, View view);
}
