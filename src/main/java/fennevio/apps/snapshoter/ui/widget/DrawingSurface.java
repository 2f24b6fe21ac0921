/*
 * SurfaceView that draws a screenshot, scaled to fit and centered, with drawing commands painted
 * over it on a dedicated HandlerThread. surfaceChanged records the size, recomputes the fit
 * matrices and starts the thread. requestRedraw queues message 1, which handleMessage renders into
 * the locked holder canvas. Committed commands sit in a CommandStack for undo and redo, the
 * in-progress command is drawn last, and getBitmap replays everything at screenshot resolution
 * through the inverse matrix.
 */
package fennevio.apps.snapshoter.ui.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import unnamed.DrawCommand;

public class DrawingSurface extends SurfaceView implements Handler.Callback,
SurfaceHolder.Callback {

	/**
	 * Command being drawn now: shown on every redraw but kept out of undo history until
	 * commitCommand.
	 */
	private DrawCommand currentCommand;
	/**
	 * Part of the surface the image covers; redraws are clipped to it.
	 */
	private RectF imageRect;
	private Bitmap screenShot;
	private final CommandStack commands;
	/**
	 * screenMatrix maps image pixels onto the surface; inverseMatrix maps surface coordinates back
	 * to image pixels.
	 */
	private Matrix screenMatrix, inverseMatrix;
	private HandlerThread handlerThread;
	/**
	 * Null until the first surfaceChanged, so requestRedraw does nothing before then.
	 */
	private Handler handler;
	private int surfaceWidth, surfaceHeight;
	
	/**
	 * Pins the activity to its current orientation. Below FROYO only the plain portrait or
	 * landscape constants are used; otherwise the display rotation picks the normal or reverse
	 * variant.
	 */
	@TargetApi(9)
	public static void lockOrientation(Activity activity) {
		switch (activity.getResources().getConfiguration().orientation) {
		case Configuration.ORIENTATION_PORTRAIT:
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				break;
			}
			int rotation = activity.getWindowManager().getDefaultDisplay()
					.getRotation();
			// In portrait, rotation 90 or 180 is treated as upside down, so reverse portrait is
			// requested.
			if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_180) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
				break;
			}
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		case Configuration.ORIENTATION_LANDSCAPE:
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				break;
			}
			int landscapeRotation = activity.getWindowManager().getDefaultDisplay()
					.getRotation();
			// In landscape, rotation 0 or 90 keeps normal landscape; 180 or 270 falls through to
			// reverse landscape.
			if (landscapeRotation == Surface.ROTATION_0 || landscapeRotation == Surface.ROTATION_90) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				break;
			}
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
			break;
		}
	}
	
	public DrawingSurface(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Registers for surface callbacks; nothing draws until surfaceChanged creates the draw
		// thread.
		getHolder().addCallback(this);
		commands = new CommandStack();
	}

	public final void commitCommand() {
		// Pushing also clears the redo history, so a commit after an undo discards the undone
		// commands.
		commands.push(currentCommand);
		currentCommand = null;
	}

	public final void requestRedraw() {
		if (handler != null)
			handler.sendEmptyMessage(1);
	}

	public final void redo() {
		commands.redo();
		requestRedraw();
	}

	public final void undo() {
		commands.undo();
		requestRedraw();
	}

	public Bitmap getBitmap() {

		// The result is screenshot-sized when a screenshot is set, so a 1080x1920 capture yields
		// 1080x1920 even on a smaller surface; otherwise it uses the surface size.
		Bitmap result = Bitmap.createBitmap(
				(screenShot != null ? screenShot.getWidth() : surfaceWidth),
				(screenShot != null ? screenShot.getHeight() : surfaceHeight),
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(result);

		if (screenShot != null) {
			canvas.drawBitmap(screenShot, 0, 0, new Paint());
			// Commands are stored in surface coordinates, so they are mapped back to image pixels.
			// With ratio 2 and dy 60, surface point (100,160) becomes (100,100) after the
			// translation and then (200,200).
			canvas.setMatrix(inverseMatrix);
		}

		commands.drawAll(canvas);

		return result;
	}

	public DrawCommand getCurrentCommand() {
		return currentCommand;
	}

	public void setCurrentCommand(DrawCommand currentCommand) {
		this.currentCommand = currentCommand;
	}

	public final boolean canRedo() {
		return commands.canRedo();
	}

	public final boolean canUndo() {
		return commands.canUndo();
	}

	public void setScreenShot(Bitmap screenShot) {
		this.screenShot = screenShot;
		computeMatrices();
		requestRedraw();
	}

	/**
	 * Fits the screenshot inside the surface, keeping its aspect ratio. For a 1080x1920 image on a
	 * 540x800 surface, ratio is max(2, 2.4) = 2.4, giving 450x800, dx = 45 and dy = 0. imageRect
	 * is then (45,0,495,800).
	 */
	private void computeMatrices() {
		if (screenShot != null) {
			float imageWidth = screenShot.getWidth(), imageHeight = screenShot
					.getHeight();

			float ratio = Math.max(imageWidth / surfaceWidth, imageHeight
					/ surfaceHeight);

			float actualWidth = imageWidth / ratio, actualHeight = imageHeight
					/ ratio;

			float dx = Math.max(0, (surfaceWidth - actualWidth) / 2), dy = Math
					.max(0, (surfaceHeight - actualHeight) / 2);

			screenMatrix = new Matrix();
			screenMatrix.preScale(1f / ratio, 1f / ratio);
			screenMatrix.postTranslate(dx, dy);

			inverseMatrix = new Matrix();
			// Built in the opposite order to screenMatrix: it removes the offset first and then
			// scales up by ratio.
			inverseMatrix.preTranslate(-dx, -dy);
			inverseMatrix.postScale(ratio, ratio);

			imageRect = new RectF(dx, dy, actualWidth + dx, actualHeight + dy);
		} else {
			screenMatrix = new Matrix();
			inverseMatrix = new Matrix();
			// With no screenshot, identity matrices make surface and bitmap coordinates the same,
			// and the whole surface is drawable.
			imageRect = new RectF(0, 0, surfaceWidth, surfaceHeight);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		Canvas canvas = null;
		// Only message 1 draws, but every message is reported as handled.
		switch (msg.what) {
		case 1:
			try {
				canvas = getHolder().lockCanvas();
				synchronized (getHolder()) {
					if (canvas != null) {

						// The clip keeps the clearing and the commands inside the image area; the
						// bands outside it are not drawn over.
						canvas.clipRect(imageRect);

						// Color 0 in CLEAR mode wipes the area to transparent, so strokes from the
						// previous frame do not stay.
						canvas.drawColor(0, PorterDuff.Mode.CLEAR);

						if (screenShot != null) {
							canvas.setMatrix(screenMatrix);
							canvas.drawBitmap(screenShot, 0, 0, new Paint());
							// Resetting the matrix makes commands draw in surface coordinates, the
							// same space getBitmap maps back through inverseMatrix.
							canvas.setMatrix(null);
						}

						commands.drawAll(canvas);

						if (currentCommand != null)
							currentCommand.draw(canvas);
					}
				}
			} finally {
				if (canvas != null) {
					try {
						// Any error while posting the canvas is swallowed, so the draw thread
						// keeps handling messages.
						getHolder().unlockCanvasAndPost(canvas);
					} catch (Throwable t) {

					}
				}
			}
		}

		return true;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// The draw thread is started once for the surface; later size changes reuse it.
		synchronized (this) {
			surfaceWidth = width;
			surfaceHeight = height;
			// The matrices depend on the surface size, so they are recomputed on every change,
			// such as after a rotation.
			computeMatrices();

			if (handlerThread == null) {
				handlerThread = new HandlerThread("DrawThread");
				handlerThread.start();
				// This view is the handler callback, so queued messages run in handleMessage on
				// the draw thread.
				handler = new Handler(handlerThread.getLooper(), this);
			}
			requestRedraw();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		synchronized (this) {
			if (handlerThread != null) {
				// Quitting the looper ends the draw thread; clearing handlerThread lets a later
				// surfaceChanged start a new thread and handler.
				handlerThread.getLooper().quit();
				handlerThread = null;
			}
		}
	}
}
