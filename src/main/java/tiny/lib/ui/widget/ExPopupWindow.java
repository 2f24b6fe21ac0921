/*
 * Wraps whatever view the caller supplies inside a styled PopupContentView, then hands that
 * container to the platform PopupWindow. createWithContent builds a popup with no background
 * drawable, with focus and outside-touch dismissal on and wrap-content window sizing, then passes
 * the view through setContentView. The container is created and styled on the first setContentView
 * call, and later calls empty it and reuse it. Whenever styleResId is 0, style lookups fall back
 * to AttrIds.actionBarPopupMenuStyle.
 */
package tiny.lib.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import unnamed.AttrIds;

public final class ExPopupWindow extends PopupWindow {
    boolean outsideTouchable;
    boolean focusable;
    private PopupContentView content;
    private int styleResId;

    public ExPopupWindow(Context context) {
        super(context);
        outsideTouchable = true;
        focusable = true;
    }

    public static ExPopupWindow createWithContent(View contentView) {
        ExPopupWindow host = new ExPopupWindow(contentView.getContext());
        // This is set before setContentView, so the style lookup there sees 0 and uses the default
        // style.
        host.styleResId = 0;
        host.setContentView(contentView);
        host.setWidth(View.MeasureSpec.EXACTLY);
        host.setHeight(View.MeasureSpec.EXACTLY);
        host.setBackgroundDrawable(null);
        host.setFocusable(true);
        host.setOutsideTouchable(true);
        host.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return host;
    }

    @Override
    public final void setContentView(View view) {
        if (content == null) {
            content = new PopupContentView(this, view.getContext());

            int styleToUse = styleResId != 0 ? styleResId : AttrIds.actionBarPopupMenuStyle;
            StyleHelper.initLayoutFromStyle(view.getContext(), styleToUse, content);
        } else {
            content.removeAllViews();
        }

        int styleToUse = styleResId != 0 ? styleResId : AttrIds.actionBarPopupMenuStyle;
        // The cast needs the helper to return LinearLayout params; any other type throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams)StyleHelper.createLayoutParamsFromStyle(view.getContext(), styleToUse);
        content.addView(view, layoutParams);
        content.setLayoutParams(layoutParams);
        super.setContentView(content);
    }
}
