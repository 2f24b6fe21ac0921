/*
 * On any dialog button, deletes the activity's current file and closes the activity; the delete
 * result is not checked, so the activity closes even when removal fails.
 */
package fennevio.apps.snapshoter.ui;

import android.content.DialogInterface;

import java.io.File;

final class DeleteFileListener implements DialogInterface.OnClickListener {

	final GalleryPreviewActivity activity;

	DeleteFileListener(GalleryPreviewActivity galleryPreviewActivity) {
		super();
		activity = galleryPreviewActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new File(activity.filePath).delete();

		activity.finish();
	}
}
