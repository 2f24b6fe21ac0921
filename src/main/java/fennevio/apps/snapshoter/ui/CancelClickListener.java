/*
 * Dialog button listener whose click cancels the dialog it was pressed in, so the dialog's cancel
 * handling runs.
 */
package fennevio.apps.snapshoter.ui;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	final GalleryPreviewActivity activity;
	
	CancelClickListener(GalleryPreviewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) { dialog.cancel(); }
}
