/*
 * ImageView that draws its bitmap through a matrix: each measure pass fits the bitmap and centers
 * it in the view. ZoomTouchListener pans it and a ScaleGestureDetector receives scale gestures.
 * The matrix, zoom, view and viewport sizes and overflow limits are package-visible state that the
 * listener reads and writes directly.
 */
package fennevio.apps.snapshoter.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ZoomZoom extends ImageView {
	/**
	 * zoom is the factor over the fitted size and is reset to 1 on every measure; maxZoom can be
	 * changed through setMaxZoom.
	 */
	float zoom = 1f, minZoom = 1f, maxZoom = 3f;
	final int NONE = 0, DRAG = 1;
	int touchMode = NONE;
	float viewWidth, viewHeight;
	float imageWidth, imageHeight;
	float offsetX, offsetY;
	/**
	 * How far the image may be moved past the view's left or top edge; the touch listener keeps
	 * translation between 0 and minus these values.
	 */
	float overflowX, overflowY;
	/**
	 * Size of the fitted image inside the view at zoom 1.
	 */
	float viewportWidth, viewportHeight;
	Matrix matrix = new Matrix();
	ScaleGestureDetector scaleDetector;
	PointF lastTouch = new PointF();
	PointF downPoint = new PointF();
	float[] matrixValues;
	Context context;

	public ZoomZoom(Context context) {
		super(context);
		init(context);
	}

	public ZoomZoom(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ZoomZoom(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		super.setClickable(true);
		this.context = context;
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
		matrix.setTranslate(1f, 1f);
		matrixValues = new float[9];
		setImageMatrix(matrix);
		// The MATRIX scale type makes the ImageView draw through the image matrix instead of
		// fitting the bitmap itself.
		setScaleType(ScaleType.MATRIX);
		setOnTouchListener(new ZoomTouchListener(this));
	}

	
	public void setMaxZoom(float maxZoom) {
		this.maxZoom = maxZoom;
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		// onMeasure fits by these sizes; until a bitmap is set they stay 0.
		this.imageWidth = bitmap.getWidth();
		this.imageHeight = bitmap.getHeight();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);

		// For a 540x960 image in a 1080x1600 view, scale is min(2, 1.667) = 1.667, so the fitted
		// size is 900x1600.
		float scale = Math
				.min(viewWidth / imageWidth, viewHeight / imageHeight);
		// setScale replaces any earlier pan or zoom, so every measure pass returns the view to the
		// fitted position.
		matrix.setScale(scale, scale);
		setImageMatrix(matrix);
		zoom = 1f;
		// Centers the leftover space: for the example above, offsetX is (1080 - 900) / 2 = 90 and
		// offsetY is 0.
		offsetY = viewHeight - (scale * imageHeight);
		offsetX = viewWidth - (scale * imageWidth);
		offsetY /= 2;
		offsetX /= 2;
		matrix.postTranslate(offsetX, offsetY);
		viewportWidth = viewWidth - (2 * offsetX);
		viewportHeight = viewHeight - (2 * offsetY);

		// At zoom 1 in the example, overflowX is 1080 - 1080 - 180 = -180 and overflowY is 0.
		overflowX = (zoom * viewWidth) - viewWidth - (2 * offsetX * zoom);
		overflowY = (zoom * viewHeight) - viewHeight - (2 * offsetY * zoom);

		setImageMatrix(matrix);
	}

}
