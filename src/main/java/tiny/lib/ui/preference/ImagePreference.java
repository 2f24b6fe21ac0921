/*
 * Preference row whose widget shows an image inside a frame, with the frame background and a
 * disabler overlay reflecting the enabled state. The image comes from imageResId when it is
 * nonzero, otherwise from drawable.
 */
package tiny.lib.ui.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.DrawableIds;
import unnamed.LayoutResIds;
import unnamed.ViewIds;

public class ImagePreference extends Preference {
    private Drawable drawable;
    private int imageResId;
    private ImageView imageView;

    public ImagePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(LayoutResIds.preference_image_widget);
    }

    public ImagePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWidgetLayoutResource(LayoutResIds.preference_image_widget);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        imageView = (ImageView) view.findViewById(ViewIds.library_image_res);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        if (imageView != null) {
            FrameLayout frame = (FrameLayout) view.findViewById(ViewIds.library_widget_frame_outer);
            View disabler = view.findViewById(ViewIds.library_image_res_disable);

            // A nonzero resource id takes precedence over the drawable; with neither set, the view
            // keeps whatever the layout gave it.
            if (imageResId != 0) {
                imageView.setImageResource(imageResId);
            }
            else if (drawable != null) {
                imageView.setImageDrawable(drawable);
            }

            // Enabled rows get the normal frame and a hidden overlay; disabled rows switch to the
            // disabled frame and show the overlay above the image.
            if (isEnabled()) {
                frame.setBackgroundResource(DrawableIds.frame_shape);
                disabler.setVisibility(View.GONE);
            }
            else {
                frame.setBackgroundResource(DrawableIds.frame_shape_disabled);
                disabler.setVisibility(View.VISIBLE);
            }
        }
    }
}
