/*
 * Saves a drawing-board bitmap as a PNG file at the board's file path and then reports the outcome
 * in a dialog. doInBackground runs saveBitmap off the UI thread and hands its Boolean to
 * onPostExecute on the UI thread, which builds the dialog from the board's resources.
 */
package fennevio.apps.snapshoter.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.FileOutputStream;

import fennevio.apps.snapshoter.R;

final class SaveBitmapTask extends AsyncTask {

	private Bitmap bitmap;
	private Context context;
	private Handler handler;
	final DrawingBoard board;

	public SaveBitmapTask (DrawingBoard mBoard, Context context, Bitmap bitmap) {
		board = mBoard;
		this.context = context;
		this.bitmap = bitmap;
		this.handler = null;
	}

	protected final Object doInBackground (Object params[]) {
		return saveBitmap ();
	}

	/**
	 * The dialog says whether saveBitmap saved the picture.
	 */
	protected final void onPostExecute (Object obj) {
		// saveBitmap assigns saved on every path, success or exception, so the unboxing below
		// never meets null.
		Boolean saved = (Boolean) obj;
		super.onPostExecute (saved);
		AlertDialog alertdialog = new AlertDialog.Builder (board).create ();
		alertdialog.setTitle (board.getResources ().getString (R.string.Save_file));
		alertdialog.setMessage (board.getResources ().getString (saved ? R.string.Saved_done : R.string.Save_failed));
		// Pressing OK finishes the drawing board once the picture is saved; after a failure it stays open.
		alertdialog.setButton (board.getResources ().getString (R.string.ok), saved ? new SaveDoneListener (this) : null);
		alertdialog.show ();
	}

	private Boolean saveBitmap () {
		Boolean saved;
		FileOutputStream fileoutputstream = null;
		try {
			fileoutputstream = new FileOutputStream (board.filePath);
			// PNG is lossless, so the quality argument 100 has no effect; compress may also return
			// false without throwing, and that false is what the dialog reports.
			saved = Boolean.valueOf (bitmap.compress (android.graphics.Bitmap.CompressFormat.PNG, 100, fileoutputstream));
			fileoutputstream.flush ();
			fileoutputstream.close ();
		} catch (Exception exception) {
			exception.printStackTrace ();
			saved = Boolean.valueOf (false);
		} finally {
			// An exception thrown before close leaves the stream open, so it is closed here;
			// errors from this extra close are ignored.
			if (fileoutputstream != null) {
				try {
					fileoutputstream.close ();
				} catch (Exception ignored) {
				}
			}
		}
		return saved;
	}
}
