/*
 * Preference whose click opens a dialog listing its MetaPreference children, which it collects
 * instead of laying them out. getPreferenceView creates the child list, so it must run before any
 * child is added. The dialog is a scroll view wrapping a titled MetaPreferenceGroup with a close
 * button; it is built on the first click and reused afterwards.
 */
package tiny.lib.ui.preference.meta;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import tiny.lib.misc.app.ChildrenProvider;
import tiny.lib.misc.app.DialogUtils;
import tiny.lib.misc.utils.ListWrapper;

import unnamed.StringResIds;
import unnamed.ViewParamsBuilder;

public class MetaGroupPreference extends MetaPreference implements ChildrenProvider {

    private List<View> childViews;
    private MetaPreferenceGroup childGroup;
    private AlertDialog dialog;

    public MetaGroupPreference(final Context context) {
        super(context);
    }

    public MetaGroupPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaGroupPreference(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View getPreferenceView() {
        // Set before the base view is built, because addView writes to this list.
        childViews = new ArrayList<View>();
        return super.getPreferenceView();
    }

    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        // Views that are not MetaPreferences are attached to this layout as usual.
        if (child instanceof MetaPreference) {
            childViews.add(child);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    protected final void onViewClicked(final View v) {
        if (dialog == null) {
            final ScrollView scroll = new ScrollView(getContext());

            childGroup = new MetaPreferenceGroup(getContext());
            childGroup.setTitle(getTitle().toString());

            scroll.addView(childGroup, ViewParamsBuilder.frameWrapParams().build());

            // The scroll view fills the dialog's width and wraps its content's height.
            scroll.setLayoutParams(
                    ViewParamsBuilder.frameParams(
                            ViewParamsBuilder.FILL_PARENT,
                            ViewParamsBuilder.WRAP_CONTENT)
                            .build());

            dialog = DialogUtils.createViewDialog(scroll, new int[] { StringResIds.close });

            // Children enter the dialog group only at this first build; later clicks show the same
            // dialog again.
            for (final View child : childViews) {
                childGroup.addView(child);
                child.requestLayout();
            }
        }

        dialog.show();
    }

    @Override
    public List<View> getChildren() {
        return new ListWrapper<View>(childViews);
    }
}
