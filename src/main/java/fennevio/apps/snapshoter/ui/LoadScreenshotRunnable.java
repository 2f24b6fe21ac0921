/*
 * Decodes the screenshot at the activity's screenshotPath and rotates it to the current display
 * rotation with ScreenshotHelper. It then hands the bitmap to an ImageResultRunnable on the
 * activity's UI thread.
 */
package fennevio.apps.snapshoter.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import unnamed.TinyLog;

import fennevio.apps.snapshoter.utils.ScreenshotHelper;

final class LoadScreenshotRunnable implements Runnable {
	final PreviewActivity activity;
	
	LoadScreenshotRunnable(PreviewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		TinyLog.logDebugFormat("Loading screenshot %s", activity.screenshotPath);
		// decodeFile returns null for a missing or undecodable file, and that null is passed on to
		// rotateBitmap.
		Bitmap bmp = BitmapFactory.decodeFile(activity.screenshotPath);
        
        final int screenRotation = ScreenshotHelper
        		.getDisplayRotation(activity.getWindow().getWindowManager().getDefaultDisplay());
        
		bmp = ScreenshotHelper.rotateBitmap(bmp, screenRotation);
        

		activity.runOnUiThread(new ImageResultRunnable(this, bmp));
	}
}
