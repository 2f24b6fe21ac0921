/*
 * Touch handler for ZoomZoom. Every event goes first to the scale detector. While one finger
 * drags, the listener pans the shared matrix, clamping the translation so the image stays inside
 * its overflow limits. A release within 3 pixels of the press is treated as a click. It reads and
 * writes the view's package-visible fields directly and reapplies the matrix after each event.
 */
package fennevio.apps.snapshoter.ui.widget;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

final class ZoomTouchListener implements View.OnTouchListener {
	final ZoomZoom zoom;
	ZoomTouchListener(ZoomZoom zoom) {
		super();
		this.zoom = zoom;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		zoom.scaleDetector.onTouchEvent(event);
		// The current translation is read before handling, so the clamps below use where the image
		// is now.
		zoom.matrix.getValues(zoom.matrixValues);
		float x = zoom.matrixValues[Matrix.MTRANS_X];
		float y = zoom.matrixValues[Matrix.MTRANS_Y];
		PointF curr = new PointF(event.getX(), event.getY());

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			zoom.lastTouch.set(event.getX(), event.getY());
			zoom.downPoint.set(zoom.lastTouch);
			zoom.touchMode = zoom.DRAG;
			break;

		case MotionEvent.ACTION_MOVE:
			if (zoom.touchMode == zoom.DRAG) {
				float deltaX = curr.x - zoom.lastTouch.x;
				float deltaY = curr.y - zoom.lastTouch.y;
				float scaleWidth = Math
						.round(zoom.viewportWidth * zoom.zoom);
				float scaleHeight = Math
						.round(zoom.viewportHeight * zoom.zoom);
				// If the zoomed image is narrower than the view, horizontal panning is switched
				// off and only vertical movement is clamped; the next branch does the same for
				// height.
				if (scaleWidth < zoom.viewWidth) {
					deltaX = 0;
					// Keeps translation between 0 and -overflowY. With y = -10 and deltaY = 30 the
					// result would be 20, so deltaY becomes 10 and y lands at 0.
					if (y + deltaY > 0)
						deltaY = -y;
					else if (y + deltaY < -zoom.overflowY)
						deltaY = -(zoom.overflowY + y);
				} else if (scaleHeight < zoom.viewHeight) {
					deltaY = 0;
					// Same clamp on x: with x = -5 and deltaX = 12, deltaX becomes 5 and x stops
					// at 0.
					if (x + deltaX > 0)
						deltaX = -x;
					else if (x + deltaX < -zoom.overflowX)
						deltaX = -(zoom.overflowX + x);
				} else {
					if (x + deltaX > 0)
						deltaX = -x;
					else if (x + deltaX < -zoom.overflowX)
						deltaX = -(zoom.overflowX + x);

					if (y + deltaY > 0)
						deltaY = -y;
					else if (y + deltaY < -zoom.overflowY)
						deltaY = -(zoom.overflowY + y);
				}
				zoom.matrix.postTranslate(deltaX, deltaY);
				// Moving lastTouch after each step makes the next delta relative to this move, not
				// to the press.
				zoom.lastTouch.set(curr.x, curr.y);
			}
			break;

		case MotionEvent.ACTION_UP:
			zoom.touchMode = zoom.NONE;
			// Measured from the press point, not the last move, so a drag that ends near where it
			// began still counts as a click.
			int xDiff = (int) Math.abs(curr.x - zoom.downPoint.x);
			int yDiff = (int) Math.abs(curr.y - zoom.downPoint.y);
			if (xDiff < 3 && yDiff < 3)
				zoom.performClick();
			break;

		// Lifting one of several fingers stops panning until the next ACTION_DOWN.
		case MotionEvent.ACTION_POINTER_UP:
			zoom.touchMode = zoom.NONE;
			break;
		}

		// Reapplied after every event type, so any matrix change from this pass becomes visible.
		zoom.setImageMatrix(zoom.matrix);
		zoom.invalidate();
		return true; // indicate event was handled
	}
}
