/*
 * Delivers a loaded screenshot to the preview activity: a bitmap is placed in the preview view and
 * the activity refreshes its views, while a null bitmap means loading failed, so an error toast
 * appears and the current preview closes.
 */
package fennevio.apps.snapshoter.ui;

import android.graphics.Bitmap;

import fennevio.apps.snapshoter.R;
import fennevio.apps.snapshoter.svc.SnapperService;

final class ImageResultRunnable implements Runnable {

	final Bitmap bitmap;
	final LoadScreenshotRunnable owner;

	ImageResultRunnable(LoadScreenshotRunnable loader, Bitmap loadedBitmap) {
		super();
		owner = loader;
		bitmap = loadedBitmap;
	}

	@Override
	public final void run() {
		if (bitmap != null) {
			owner.activity.mPreview.setImageBitmap(bitmap);
			owner.activity.updateViews();
		} else {
			SnapperService.showErrorToast(R.string.reason_cant_load_image);
			PreviewActivity.finishCurrent();
		}
	}

}
