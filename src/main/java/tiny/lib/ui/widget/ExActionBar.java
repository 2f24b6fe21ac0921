package tiny.lib.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import tiny.lib.misc.utils.StrUtils;
import android.widget.Switch;

import unnamed.ActionClickListener;
import unnamed.ItemSelectListener;
import unnamed.LayoutResIds;
import unnamed.MenuItemImpl;
import unnamed.MenuList;
import unnamed.AttrIds;
import unnamed.ItemPosition;
import unnamed.ToolbarView;

/**
 * Builds its whole view tree in code from style attributes and turns an inflated menu into
 * buttons: items with a group id above zero become tabs, the rest become action buttons.
 */
public class ExActionBar extends FrameLayout implements View.OnClickListener, AdapterView.OnItemSelectedListener, ToolbarView, ActionClickListener, ItemSelectListener {
    protected boolean iconSeparatorEnabled = false;

    private LinearLayout titleBar;
    private LinearLayout iconContainer;
    private LinearLayout titleContainer;
    private ImageView backButton;
    private ImageView iconView;
    private Spinner titleSpinner;
    private TextCapsView iconTextView;
    private TextCapsView titleView;

    private TextView subTitleView;
    private LinearLayout tabBar;
    private LinearLayout buttonBar;

    private LinearLayout containerLayout;

    private LinearLayout progressContainer;

    private boolean switchVisible;

    private ItemPosition switchPosition = ItemPosition.First;

    private Switch switchView;

    /**
     * Safe before construction finishes, since the icon container may still be null then.
     */
    public void setIconClickable(boolean iconClickable) {
        if(iconContainer != null) {
            iconContainer.setClickable(iconClickable);
        }
    }

    /**
     * Every separator is built from the same style, for both the view and its layout params.
     */
    private View addSeparator(ViewGroup root) {
        View separator = new View(getContext(), null, AttrIds.actionBarSeparatorStyle);
        root.addView(separator, StyleHelper.createLayoutParamsFromStyle2(getContext(), AttrIds.actionBarSeparatorStyle));
        return separator;
    }

    public void setIconText(String text) {
        // Empty or null text hides the icon text view instead of showing a blank label.
        if(StrUtils.isEmpty(text)) {
            iconTextView.setVisibility(View.GONE);
        } else {
            iconTextView.setText(text);
            if (iconTextView.getVisibility() != View.VISIBLE) {
                iconTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setIconText(int resourceId) {
        // A resource id of 0 is treated as "no text" and hides the label.
        String text = resourceId == 0 ? null : getContext().getString(resourceId);
        setIconText(text);
    }


    public void setSwitchPosition(ItemPosition switchPosition) {
        this.switchPosition = switchPosition;
        updateSwitch();
    }

    public void setSwitchVisible(boolean switchVisible) {
        this.switchVisible = switchVisible;
        updateSwitch();
    }

    public void setSwitchChecked(boolean checked) {
        if(switchView != null) {
            switchView.setChecked(checked);
        }
    }
    public void setSwitchEnabled(boolean checked) {
        if(switchView != null) {
            switchView.setEnabled(checked);
        }
    }

    /**
     * Acts on the current switch instance only, and on none before the switch is first shown; a
     * later updateSwitch replaces it, so the listener has to be set again.
     */
    public void setSwitchCheckedListener(CompoundButton.OnCheckedChangeListener changeListener) {
        if(switchView != null) {
            switchView.setOnCheckedChangeListener(changeListener);
        }
    }

    /**
     * Removes any switch already in the button bar before deciding whether to add one, so repeated
     * calls never leave two switches.
     */
    private void updateSwitch() {
        if(switchView != null) {
            if (buttonBar != null) {
                int idx = buttonBar.indexOfChild(switchView);
                if (idx != -1) {
                    buttonBar.removeView(switchView);
                }
            }
        }
        if(switchVisible) {

            // A fresh switch is inflated on every call, so listeners and checked state set on an
            // earlier switch are not carried over.
            switchView = (Switch)LayoutInflater.from(getContext()).inflate(LayoutResIds.action_bar_switch, buttonBar, false);
            switch (switchPosition) {
                case First: buttonBar.addView(switchView, 0); break;
                case Last: buttonBar.addView(switchView); break;
                // Puts the switch just before the last child; with 3 children it goes to index 2,
                // and with none it falls back to index 0.
                case BeforeLast: buttonBar.addView(switchView, Math.max(0, buttonBar.getChildCount() - 1)); break;
            }
        }
    }

    private void populateMenu(MenuList menu) {
        if (menu != null) {
            for (MenuItemImpl menuItem : menu) {
                ExActionBarButton newButton;
                // A group id above zero makes the item a tab; zero or less makes it an action
                // button preceded by a separator.
                if(menuItem.getGroupId() > 0) {
                    newButton = new ExActionBarButton(getContext(), menuItem, true, AttrIds.actionBarTabButtonStyle);
                } else {
                    newButton = new ExActionBarButton(getContext(), menuItem, false, AttrIds.actionBarButtonStyle);
                }
                newButton.setOnActionClickListener(this);
                newButton.setOnBuildPopUpMenuListener(this);
                if(menuItem.getGroupId() > 0) {
                    // The first tab hides the title bar and shows the tab bar, so titles and tabs
                    // are never on screen together.
                    if(titleBar.getVisibility() == View.VISIBLE) {
                        titleBar.setVisibility(GONE);
                    }
                    tabBar.setVisibility(VISIBLE);
                    tabBar.addView(newButton, StyleHelper.createLayoutParamsFromStyle2(getContext(), AttrIds.actionBarTabButtonStyle));
                } else {
                    addSeparator(buttonBar);
                    buttonBar.addView(newButton, StyleHelper.createLayoutParamsFromStyle2(getContext(), AttrIds.actionBarButtonStyle));
                }
            }
        }
        // Runs after the buttons are added, so First, Last and BeforeLast are counted against the
        // finished button bar.
        updateSwitch();
    }

    public ExActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The order of addView calls below sets the left-to-right order: ruler, icon container,
        // title bar, tab bar, button bar.
        containerLayout = new LinearLayout(getContext());
        StyleHelper.initLayoutFromStyle2(getContext(), AttrIds.actionBarContainerStyle, containerLayout);
        addView(containerLayout, StyleHelper.createLayoutParamsFromStyle2(getContext(), AttrIds.actionBarContainerStyle));

        ImageView actionBarRuler = new ImageView(getContext(), null, AttrIds.actionBarRulerStyle);
        containerLayout.addView(actionBarRuler, StyleHelper.createLayoutParamsFromStyle2(getContext(), AttrIds.actionBarRulerStyle));

        iconContainer = new LinearLayout(getContext());
        StyleHelper.initLayoutFromStyle2(getContext(), AttrIds.actionBarTitleBarIconContainerStyle, iconContainer);
        containerLayout.addView(iconContainer, StyleHelper.createLayoutParamsFromStyle2(getContext(), AttrIds.actionBarTitleBarIconContainerStyle));

        // BACK BUTTON
        backButton = new ImageView(getContext(), null, AttrIds.actionBarBackButtonStyle);
        backButton.setLayoutParams(StyleHelper.createLayoutParamsFromStyle2(getContext(), AttrIds.actionBarBackButtonStyle));
        backButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Negative ids set here mark the built-in views; onClick compares by view equality, not by
        // these ids.
        backButton.setId(-1);
        backButton.setOnClickListener(this);
        iconContainer.addView(backButton, backButton.getLayoutParams());
        // BACK BUTTON END
        titleBar = new LinearLayout(getContext());
        StyleHelper.initLayoutFromStyle2(getContext(), AttrIds.actionBarTitleBarStyle, titleBar);
        containerLayout.addView(titleBar, StyleHelper.createLayoutParamsFromStyle2(getContext(), AttrIds.actionBarTitleBarStyle));

        iconView = new ImageView(getContext(), null, AttrIds.actionBarTitleBarIconStyle);
        iconView.setLayoutParams(StyleHelper.createLayoutParamsFromStyle2(getContext(), AttrIds.actionBarTitleBarIconStyle));

        iconTextView = new TextCapsView(getContext(), null, AttrIds.actionBarIconTextStyle);
        iconTextView.setFocusable(false);
        iconTextView.setClickable(false);
        iconTextView.setVisibility(View.GONE);

        iconView.setFocusable(false);
        iconView.setClickable(false);

        iconContainer.addView(iconView, StyleHelper.createLayoutParamsFromStyle2(getContext(), AttrIds.actionBarTitleBarIconStyle));
        iconContainer.addView(iconTextView,StyleHelper.createLayoutParamsFromStyle2(getContext(), AttrIds.actionBarIconTextStyle));
        iconContainer.setOnClickListener(this);
        iconContainer.setId(-3);
        iconContainer.setFocusable(true);
        iconContainer.setClickable(true);
        // Read during construction, so it only matters if it is already true before this point;
        // setting it later adds no separator.
        if(iconSeparatorEnabled) {
            addSeparator(iconContainer);
        }

        titleContainer = new LinearLayout(getContext());
        StyleHelper.initLayoutFromStyle2(getContext(), AttrIds.actionBarTitleBarStyle, titleContainer);
        titleContainer.setOrientation(LinearLayout.VERTICAL);
        titleBar.addView(titleContainer, StyleHelper.createLayoutParamsFromStyle2(getContext(), AttrIds.actionBarTitleBarStyle));

        titleView = new TextCapsView(getContext(), null, AttrIds.actionBarTitleBarTextStyle);
        titleView.setOnClickListener(this);
        titleView.setId(-2);
        // Takes its layout params from the subtitle style, not the title style.
        titleContainer.addView(titleView, StyleHelper.createLayoutParamsFromStyle2(getContext(), AttrIds.actionBarTitleBarSubTextStyle));

        subTitleView = new TextView(getContext(), null,AttrIds.actionBarTitleBarSubTextStyle);

        titleContainer.addView(subTitleView, StyleHelper.createLayoutParamsFromStyle2(getContext(), AttrIds.actionBarTitleBarSubTextStyle));

        tabBar = new LinearLayout(getContext());
        StyleHelper.initLayoutFromStyle2(getContext(), AttrIds.actionBarTabBarStyle, tabBar);
        tabBar.setVisibility(View.GONE);
        containerLayout.addView(tabBar, StyleHelper.createLayoutParamsFromStyle2(getContext(), AttrIds.actionBarTabBarStyle));

        buttonBar = new LinearLayout(getContext());
        StyleHelper.initLayoutFromStyle2(getContext(), AttrIds.actionBarButtonBarStyle, buttonBar);
        containerLayout.addView(buttonBar, StyleHelper.createLayoutParamsFromStyle2(getContext(), AttrIds.actionBarButtonBarStyle));

        titleSpinner = new Spinner(getContext(), null, AttrIds.actionBarTitleBarSpinnerStyle);
        titleSpinner.setOnItemSelectedListener(this);
        titleSpinner.setVisibility(GONE);
        titleContainer.addView(titleSpinner, StyleHelper.createLayoutParamsFromStyle2(getContext(), AttrIds.actionBarTitleBarSpinnerStyle));
    }

    private ActionClickListener actionClickListener;

    private ItemSelectListener itemSelectListener;

    private AdapterView.OnItemSelectedListener titleSpinnerListener;

    private View.OnClickListener backClickListener;
    private View.OnClickListener titleClickListener;
    private View.OnClickListener iconClickListener;

    public ExActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, AttrIds.actionBarStyle);
    }

    /**
     * Ignored so callers cannot replace the internal click routing; use the back, title and icon
     * listener setters.
     */
    @Override
    @Deprecated
    public void setOnClickListener(OnClickListener t) {
    }

    public ExActionBar(Context context) {
        this(context, null, AttrIds.actionBarStyle);
    }

    public void setTitleSpinnerSelection(int position) {
        titleSpinner.setSelection(position, false);
    }

    public void setTitleSpinnerOnItemSelectedListener(AdapterView.OnItemSelectedListener titleSpinnerListener) {
        this.titleSpinnerListener = titleSpinnerListener;
    }

    public void setTitleSpinnerVisible(boolean value) {
        titleSpinner.setVisibility(value ? VISIBLE : GONE);
    }

    private MenuList menu;
    private int menuResId;
    public MenuList getMenu() { return menu; }
    @Override
    public void setMenu(int menuResource) {
        // A repeated call with the same resource is a no-op; a new one clears all tabs and
        // buttons, including any progress item or switch, shows the title bar again in place of
        // the tab bar, and re-inflates.
        if(this.menuResId != menuResource) {
            this.menuResId = menuResource;
            buttonBar.removeAllViews();
            tabBar.removeAllViews();
            titleBar.setVisibility(VISIBLE);
            tabBar.setVisibility(GONE);
            menu = new MenuList(getContext(), true);
            new MenuInflater(getContext()).inflate(menuResource, menu);
            populateMenu(menu);
        }
    }

    @Override
    public void setOnActionClickListener(ActionClickListener tListener) {
        actionClickListener = tListener;
    }

    public void setOnBuildPopUpMenuListener(ItemSelectListener popUpMenuListener) {
        itemSelectListener = popUpMenuListener;
    }

    public void setOnBackClickListener(OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public void setOnTitleClickListener(OnClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    public void setOnIconClickListener(OnClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;
    }

    /**
     * Returns null only when the view is missing; an unset subtitle gives its current text, which
     * may be empty.
     */
    public String getSubTitle() {
        return subTitleView != null? subTitleView.getText().toString() : null;
    }

    /**
     * An empty or null subtitle hides the view and leaves the old text in place.
     */
    @Override
    public void setSubTitle(CharSequence subTitle) {
        if(subTitleView != null) {
            if(StrUtils.isEmpty(subTitle)) {
                setSubTitleVisible(false);
            } else {
                setSubTitleVisible(true);
                subTitleView.setText(subTitle);
            }
        }
    }

    public void setSubTitle(int resId) {
        setSubTitle(getContext().getString(resId));
    }

    public String getTitle() {
        return titleView != null? titleView.getText().toString() : null;
    }

    /**
     * An empty or null title hides the title view and keeps the previous text.
     */
    @Override
    public void setTitle(CharSequence title) {
        if(titleView != null) {
            if(StrUtils.isEmpty(title)) {
                setTitleVisible(false);
            } else {
                setTitleVisible(true);
                titleView.setText(title);
            }
        }
    }

    public void setTitle(int resId) {
        setTitle(getContext().getString(resId));
    }

    private void setSubTitleVisible(boolean visible) {
        if(subTitleView != null) {
            subTitleView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public Drawable getIcon() {
        return iconView.getDrawable();
    }

    /**
     * A null drawable hides the whole icon container, back button included.
     */
    public void setIcon(Drawable drawable) {
        setIconVisible(drawable != null);
        iconView.setImageDrawable(drawable);
    }

    public void setIcon(int resId) {
        setIcon(getResources().getDrawable(resId));
    }

    @Override
    public void setBackButtonVisible(boolean visible) {
        backButton.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setIconVisible(boolean visible) {
        iconContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setButtonsVisible(boolean visible) {
         buttonBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTabsVisible(boolean visible) {
        tabBar.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The progress item is built lazily once and reused; the index checks keep it from being added
     * twice or removed when absent.
     */
    public void setProgressVisible(boolean visible) {
        if(progressContainer == null) {
            ProgressBar progressBar = new ProgressBar(getContext(), null, AttrIds.actionBarProgressBarStyle);
            progressContainer = new LinearLayout(getContext());
            StyleHelper.initLayoutFromStyle2(getContext(), AttrIds.actionBarProgressItemStyle, progressContainer);
            addSeparator(progressContainer);
            progressContainer.addView(progressBar, StyleHelper.createLayoutParamsFromStyle2(getContext(), AttrIds.actionBarProgressBarStyle));
        }

        if(visible) {
            if (buttonBar.indexOfChild(progressContainer) < 0) {
                buttonBar.addView(progressContainer, StyleHelper.createLayoutParamsFromStyle2(getContext(), AttrIds.actionBarProgressItemStyle));
            }
        } else {
            if (buttonBar.indexOfChild(progressContainer) >= 0) {
                buttonBar.removeView(progressContainer);
            }
        }
    }

    @Override
    public void onClick(MenuItem item) {
       if(actionClickListener != null) {
           actionClickListener.onClick(item);
       }
    }

    @Override
    public final void onItemSelected(MenuItem item) {
        if(itemSelectListener != null) {
            itemSelectListener.onItemSelected(item);
        }
    }

    /**
     * Each check is independent, so a click goes only to the listener whose view matches.
     */
    @Override
    public void onClick(View v) {
        if(v.equals(backButton) && backClickListener != null) {
            backClickListener.onClick(v);
        }
        if(v.equals(titleView) && titleClickListener != null) {
            titleClickListener.onClick(v);
        }
        if(v.equals(iconContainer) && iconClickListener != null) {
            iconClickListener.onClick(v);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(titleSpinnerListener != null) {
            titleSpinnerListener.onItemSelected(parent, view, position, id);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        if(titleSpinnerListener != null) {
            titleSpinnerListener.onNothingSelected(parent);
        }
    }
}
