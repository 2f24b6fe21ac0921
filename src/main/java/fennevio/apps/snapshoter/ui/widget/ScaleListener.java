package fennevio.apps.snapshoter.ui.widget;

import android.view.ScaleGestureDetector;

/**
 * Pinch zoom of a ZoomZoom view: keeps the zoom between its minimum and maximum and scales the
 * image matrix around the pinch centre.
 */
final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final ZoomZoom view;

	ScaleListener(ZoomZoom view) {
		this.view = view;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float factor = detector.getScaleFactor();
		float oldZoom = view.zoom;
		view.zoom = Math.max(view.minZoom, Math.min(view.maxZoom, oldZoom * factor));
		// Taken again from the clamped zoom, so the matrix scales only by the step actually
		// applied. For example, zoom 3.8 with a maximum of 4 and a pinch factor of 1.1 scales by
		// 4/3.8, not by 1.1.
		factor = view.zoom / oldZoom;
		view.matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
		// The same overflow as onMeasure works out, for the new zoom.
		view.overflowX = (view.zoom * view.viewWidth) - view.viewWidth - (2 * view.offsetX * view.zoom);
		view.overflowY = (view.zoom * view.viewHeight) - view.viewHeight - (2 * view.offsetY * view.zoom);
		view.setImageMatrix(view.matrix);
		return true;
	}
}
