/*
 * Drives the floating thumbnail shown after a screenshot and the actions taken from it. Capture
 * stages arrive through onResult: Prepared creates the overlay hidden, and Done decodes and
 * rotates the image, posts it for display and starts a 5-second dismiss timer. Failed and
 * CancelTimeout stop that timer. Tapping the thumbnail opens either an action popup or the full
 * preview, and each action releases the overlay. The overlay lives in a static field shared with
 * the posted runnables, so all instances and tasks work on the same one.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import fennevio.apps.snapshoter.R;
import fennevio.apps.snapshoter.svc.SnapperService;
import fennevio.apps.snapshoter.ui.DrawingBoard;
import fennevio.apps.snapshoter.ui.PreviewActivity;
import fennevio.apps.snapshoter.utils.CaptureListener;
import fennevio.apps.snapshoter.utils.CaptureStage;
import fennevio.apps.snapshoter.utils.ScreenshotHelper;
import tiny.lib.misc.ExFactory;

import java.io.File;

public class ScreenshotPreview implements View.OnClickListener, PopupWindow.OnDismissListener, CaptureListener
{

	private final boolean minimalistic;
	private Runnable dismissTask = new DismissTimeoutTask(this);
	/**
	 * Null means no overlay exists; onClick and the posted runnables check it before touching it.
	 */
	static OverlayWindow preview;
	private String screenshotPath;
	private PopupWindow menu;
	private final Context context = ExFactory.getContext();

	/**
	 * The field is cleared before hiding so that a repeated call finds null and hides nothing
	 * twice. This happens when the popup's dismiss is followed by a button's own release.
	 */
	static void release()
	{
		OverlayWindow tmp = preview;
		preview = null;
		if (tmp != null)
		{
			tmp.hide();
		}
	}

	public ScreenshotPreview(boolean minimalistic)
	{
		this.minimalistic = minimalistic;
	}

	private void createPreview()
	{
		// The overlay is built only once; a later Prepared or Done reuses the existing one.
		if (preview == null)
		{
			preview = ScreenshotHelper.createZoomView(context, R.layout.thumbnail_preview);
		}
		// The listener is removed and a hide is posted, so a freshly prepared overlay stays hidden
		// and untappable until Done attaches this listener.
		preview.setClickListener(null);
		ExFactory.post(new HideSurfaceRunnable(this));
	}

	@Override
	public final void onResult(CaptureStage stage, String path)
	{
		switch (stage)
		{
			case Done:

				assert path != null;
				screenshotPath = path;

				OverlayWindow localSurface = preview;

				// The overlay may have been released since Prepared, for example by the dismiss
				// timer or a button, so it is rebuilt here.
				if (localSurface == null)
				{
					createPreview();
					TinyLog.logDebugFormat("loadScreenshot(): local surface gone.");
					localSurface = preview;
				}

				if (localSurface == null)
				{
					TinyLog.logDebugFormat("loadScreenshot(): local surface gone2. halting.");
					return;
				}

				// From here on, taps on the thumbnail reach onClick, which opens the menu or the
				// full preview.
				localSurface.setClickListener(this);

				Display display = localSurface.getDisplay();

				if (display == null)
				{
					TinyLog.logDebugFormat("default display null");
				}

				Bitmap fullBMP = BitmapFactory.decodeFile(path);

				if (fullBMP == null)
				{
					TinyLog.logDebugFormat("screenshot loaded bitmap null!!! WTF!!!");
				}

				// Rotation follows the overlay's current display, so the thumbnail matches the
				// screen orientation at decode time.
				fullBMP = ScreenshotHelper.rotateBitmap(fullBMP, ScreenshotHelper.getDisplayRotation(display));

				// Showing the bitmap is posted rather than done here, and the runnable rechecks
				// the overlay because it may be released before the post runs.
				ExFactory.post(new BitmapShowRunnable(this, fullBMP));

				// enqueue preview dismiss task
				ExFactory.removeCallbacks(dismissTask);
				// Removing the task first keeps a single pending dismiss, so each Done restarts
				// the timer: results at 0 s and 3 s dismiss at 8 s, not 5 s.
				ExFactory.postDelayed(dismissTask, 5000L);
				break;

			case Failed:
				ExFactory.removeCallbacks(dismissTask);
				ExFactory.post(new FailureRunnable(this));
				break;

			// Stops the pending dismiss but leaves the overlay up until a user action releases it.
			case CancelTimeout:
				ExFactory.removeCallbacks(dismissTask);
				break;

			case Prepared:
				createPreview();
				break;
		}
	}

	@Override
	public void onClick(View v)
	{
		// A click after release, for example after the timer has fired, is ignored.
		if (preview == null)
		{
			return;
		}
		// A button of the minimal menu closes the menu too; its dismiss listener releases the
		// preview.
		if (menu != null)
		{
			menu.dismiss();
		}

		int id = v.getId();
		if (id == R.id.btn_cancel)
		{
			// Cancel and Retake both delete the saved file and rescan storage before releasing;
			// Retake then asks SnapperService for a new shot.
			File screenshotFile = new File(screenshotPath);
			screenshotFile.delete();
			ScreenshotHelper.rescanStorage();
			release();
		}
		else if (id == R.id.btn_retake)
		{
			File screenshotFile = new File(screenshotPath);
			screenshotFile.delete();
			ScreenshotHelper.rescanStorage();
			release();
			ExFactory.startService(SnapperService.createServiceIntent("fennevio.apps.snapshoter.SHOT_NOW"));
		}
		else if (id == R.id.btn_save_local)
		{
			// Save keeps the file already written and only closes the overlay.
			release();
		}
		else if (id == R.id.btn_save_remote)
		{
			release();
			ScreenshotHelper.shareScreenshot(ExFactory.getContext(), screenshotPath);
		}
		else if (id == R.id.btn_view)
		{
			boolean minimalistic = this.minimalistic;
			release();
			context.startActivity(PreviewActivity.createIntent(screenshotPath, minimalistic));
		}
		else if (id == R.id.btn_edit_local)
		{
			release();
			Intent intent = DrawingBoard.createIntent(screenshotPath);
			// Android requires the new-task flag when an activity is started from a non-Activity
			// context, so the start does not depend on what context is.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
		else
		{
			// clicked on the preview image
			// replace with menu

			ExFactory.removeCallbacks(dismissTask);
			// The dismiss timer is cancelled and the listener removed, so the overlay waits for a
			// choice and further taps on the image do nothing while the menu is open.
			preview.setClickListener(null);

			if (minimalistic)
			{
				LayoutInflater inflater = LayoutInflater.from(context);
				View actions = inflater.inflate(R.layout.preview_minimalistic_actions, null, false);

				// listen for click events
				actions.findViewById(R.id.btn_cancel).setOnClickListener(this);
				actions.findViewById(R.id.btn_save_local).setOnClickListener(this);
				actions.findViewById(R.id.btn_save_remote).setOnClickListener(this);
				actions.findViewById(R.id.btn_retake).setOnClickListener(this);
				actions.findViewById(R.id.btn_view).setOnClickListener(this);
				actions.findViewById(R.id.btn_edit_local).setOnClickListener(this);

				// The popup matches the overlay's width and is focusable; any dismissal of it
				// reaches onDismiss, which releases the overlay.
				final PopupWindow pw = new PopupWindow(actions, preview.createLayoutParams().width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
				menu = pw;
				pw.setOnDismissListener(this);

				Configuration config = v.getContext().getResources().getConfiguration();
				// On a landscape screen that is not extra-large, the menu sits beside the image: a
				// 200x120 thumbnail gives offsets x +200 and y -120, and the overlay's x offset is
				// set to the same 200.
				if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_XLARGE && config.orientation == Configuration.ORIENTATION_LANDSCAPE)
				{
					pw.showAsDropDown(v, v.getWidth(), v.getHeight() * -1);
					preview.setXOffset(v.getWidth());
				}
				else
				{
					pw.showAsDropDown(v);
				}
			}
			else
			{
				// without the action menu the full preview opens directly
				boolean minimalistic = this.minimalistic;
				release();
				context.startActivity(PreviewActivity.createIntent(screenshotPath, minimalistic));
			}
		}
	}

	@Override
	public void onDismiss()
	{
		// Any dismissal of the action popup, including one triggered by a button press, ends the
		// preview.
		release();
	}
}
