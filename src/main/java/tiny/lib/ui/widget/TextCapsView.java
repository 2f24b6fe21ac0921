/*
 * TextView whose three constructors all install a CapsTransformation bound to the view. Being a
 * TransformationMethod, it changes only the displayed text, and getText still returns the text as
 * set.
 */
package tiny.lib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView components with ALL CAPS for label text.
 *
 */
public class TextCapsView extends TextView {

	public TextCapsView(final Context context) {
		super(context);
		enableAllCaps();
	}

	public TextCapsView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		enableAllCaps();
	}

	public TextCapsView(final Context context, final AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		enableAllCaps();
	}
	
	/**
	 * A later setTransformationMethod call on this view replaces this transformation.
	 */
	private void enableAllCaps() {
		setTransformationMethod(new CapsTransformation(this));
	}
}
