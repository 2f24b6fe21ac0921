/*
 * Checkbox preference with a settings button that opens its MetaPreference children, which it
 * collects instead of laying them out. getPreferenceView must run before any child is added, since
 * it creates the child list and inflates the view in which the button and checkbox are found. The
 * button is enabled only while the box is checked. Clicking it opens a lone MetaDialogPreference
 * child's own dialog, or else a scrolling dialog, built on first use, that holds all collected
 * children.
 */
package tiny.lib.ui.preference.meta;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import tiny.lib.misc.ExFactory;
import tiny.lib.misc.app.ChildrenProvider;
import tiny.lib.misc.app.DialogUtils;
import tiny.lib.misc.utils.ListWrapper;
import tiny.lib.ui.widget.StyleHelper;

import unnamed.AttrIds;
import unnamed.DrawableIds;
import unnamed.LayoutResIds;
import unnamed.StringResIds;
import unnamed.ViewIds;
import unnamed.ViewParamsBuilder;

public class MetaCheckGroupPreference extends MetaCheckBoxPreference implements ChildrenProvider {

    private View preferenceView;
    private View settingsButton;
    private DialogInterface.OnDismissListener dismissListener;

    private List<View> childViews;
    private MetaPreferenceGroup childGroup;
    /**
     * Built on the first settings click and reused afterwards; it stays null while the
     * lone-dialog-child path is taken.
     */
    AlertDialog dialog;

    public MetaCheckGroupPreference(final Context context) {
        super(context);
    }

    public MetaCheckGroupPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaCheckGroupPreference(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void readAttributes(final AttributeSet attrs, final int defStyle) {
        super.readAttributes(attrs, defStyle);
    }

    protected int getSettingsButtonResId() {
        return StyleHelper.resolveThemeAttribute(getContext(), AttrIds.metaPrefSettingsIcon, DrawableIds.meta_preference_settings_dark);
    }

    @Override
    protected View getPreferenceView() {
        // Created here because addView stores MetaPreference children in it.
        childViews = new ArrayList<View>();

        preferenceView = getLayoutInflater().inflate(LayoutResIds.base_grouped_meta_pref, this, false);

        getSettingsButton().setOnClickListener(this);
        // Starts disabled; updateState enables it once the box is checked.
        getSettingsButton().setEnabled(false);
        getSettingsButton().setImageResource(getSettingsButtonResId());

        return preferenceView;
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == getSettingsButton().getId()) {
            // When the only child is a MetaDialogPreference, its dialog is shown directly, with no
            // wrapping dialog.
            if ((childViews.size() == 1) && (childViews.get(0) instanceof MetaDialogPreference)) {
                ((MetaDialogPreference) childViews.get(0)).showDialog();
            } else {
                if (dialog == null) {
                    final ScrollView scroll = new ScrollView(getContext());

                    childGroup = new MetaPreferenceGroup(getContext());
                    childGroup.setTitle(getTitle().toString());

                    scroll.addView(childGroup, ViewParamsBuilder.frameWrapParams().build());

                    scroll.setLayoutParams(
                            ViewParamsBuilder.frameParams(
                                    ViewParamsBuilder.FILL_PARENT,
                                    ViewParamsBuilder.WRAP_CONTENT)
                                    .build()
                    );

                    dialog = DialogUtils.createViewDialog(scroll, new int[] { StringResIds.close });

                    // Children move into the dialog's group only here, at the first build; the
                    // list keeps its references for getChildren.
                    for (final View child : childViews) {
                        childGroup.addView(child);
                        child.requestLayout();
                    }
                }

                // Set on each show, so a listener changed through setOnDialogDismissListener takes
                // effect the next time the dialog opens.
                dialog.setOnDismissListener(dismissListener);

                // OnShow listener is available from API 8
                if (Build.VERSION.SDK_INT > 7) {
                    dialog.setOnShowListener(new CheckGroupShowListener(MetaCheckGroupPreference.this));
                }

                dialog.show();

                // For older API we use managed show runnable
                if (Build.VERSION.SDK_INT < 8) {
                    // API levels below 8 have no show listener, so the runnable is posted 100 ms
                    // after show instead.
                    ExFactory.postDelayed(new CheckGroupShowRunnable(MetaCheckGroupPreference.this), 100);
                }
            }
        } else {
            super.onClick(v);
        }
    }

    static protected void runFallback() {
        // Called by the delayed show runnable on old API levels
    }

    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        // MetaPreference children are kept aside for the dialog; any other view is attached
        // normally.
        if (child instanceof MetaPreference) {
            childViews.add(child);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    protected final View getWidgetView() {
        // No widget view is used; the checkbox and settings button come from the inflated
        // preferenceView.
        return null;
    }

    @Override
    protected final void updateState() {
        super.updateState();
        // Runs after the base state update, so the button follows the current checked state.
        getSettingsButton().setEnabled(isChecked());
    }

    @Override
    protected CheckBox getCheckBoxView() {
        return (CheckBox) preferenceView.findViewById(ViewIds.check_box);
    }

    /**
     * Looked up once and cached, so preferenceView must already exist. The background is replaced
     * by a new drawable built from the existing one's constant state, or by the platform list
     * selector when none is set.
     */
    protected ImageButton getSettingsButton() {
        if (settingsButton == null) {
            settingsButton = preferenceView.findViewById(ViewIds.meta_settings_button);

            final Drawable d = settingsButton.getBackground();
            final Drawable nBg = (d == null) ? getResources().getDrawable(android.R.drawable.list_selector_background) : d.getConstantState()
                    .newDrawable();

            // setBackground exists only from API 16, so older levels use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                if (Build.VERSION.SDK_INT < 16) {
                    settingsButton.setBackgroundDrawable(nBg);
                } else {
                    settingsButton.setBackground(nBg);
                }
            } else {
                settingsButton.setBackground(nBg);
            }
        }

        return (ImageButton) settingsButton;
    }

    public void setOnDialogDismissListener(final DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    protected final void updateSummary(final View pv) {
        super.updateSummary(pv);
    }

    @Override
    public List<View> getChildren() {
        return new ListWrapper<View>(childViews);
    }
}
