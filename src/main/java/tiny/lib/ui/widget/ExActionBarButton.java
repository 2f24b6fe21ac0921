package tiny.lib.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;

import tiny.lib.misc.utils.StrUtils;

import unnamed.ActionClickListener;
import unnamed.ItemSelectListener;
import unnamed.MenuItemDelegate;
import unnamed.MenuItemImpl;
import unnamed.MenuList;

public class ExActionBarButton extends ExCompoundButton implements View.OnClickListener, MenuItemDelegate, ActionClickListener {
    private final boolean tabButton;
    MenuItemImpl menuItem;
    private ActionPopupMenu popupMenu;
    private ActionPopupMenu pendingPopupMenu;

    private ActionClickListener actionClickListener;

    private ItemSelectListener buildPopUpMenuListener;

    public ExActionBarButton(Context context, MenuItemImpl menuItem, boolean tabButton, int styleId) {
        super(context, styleId, menuItem.isCheckable());
        this.tabButton = tabButton;
        setLayoutParams(StyleHelper.createLayoutParamsFromStyle2(getContext(), styleId));
        this.menuItem = menuItem;
        this.menuItem.setActionView2(this);

        // Typefaces are set up here, but these fields are declared further down in the class.
        boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
        normalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);

        setVisibility(menuItem.isVisible() ? VISIBLE : GONE);
        setClickable(true);
        setButtonDrawable(menuItem.getIcon());
        this.menuItem.setDelegate(this);
        if(this.tabButton) {
            setText(menuItem.getTitle());
        } else {
            // Action buttons show only their icon; the title is instead shown as a long-press
            // tooltip.
            setText(null);
        }
        setChecked(menuItem.isChecked());
        setEnabled(menuItem.isEnabled());

        // Calls super because this class's own setOnClickListener ignores its argument.
        super.setOnClickListener(this);
        if(!this.tabButton) {
            TooltipUtils.setLongClickTooltip(this, menuItem.getTitle());
        }
    }

    public void setOnActionClickListener(ActionClickListener tListener) {
        actionClickListener = tListener;
    }

    public void setOnBuildPopUpMenuListener(ItemSelectListener popUpMenuListener) {
        buildPopUpMenuListener = popUpMenuListener;
    }

    @Override
    @Deprecated
    public void setOnClickListener(OnClickListener t) {
    }

    @Override
    public void setChecked(boolean checked) {
        // Checking a tab unchecks every other item in its parent menu, so at most one tab stays
        // checked.
        if(menuItem != null && menuItem.getGroupId() > 0 && checked) {
            MenuList menu = menuItem.getParentMenu();
            for (MenuItem item : menu) {
                if(!item.equals(menuItem)) {
                    item.setChecked(false);
                }
            }
        }
        super.setChecked(checked);
    }

    @Override
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public MenuItemImpl getMenuItem() {
        return menuItem;
    }

    @Override
    public void setTitle(String title) {
        if(!this.tabButton) {
            TooltipUtils.setLongClickTooltip(this, title);
        } else {
            this.setText(title);
            if(!StrUtils.isEmpty(menuItem.getTitle())) {
                // Tabs with a title get 12 left and 10 right padding; tabs without a title get
                // none.
                setPadding(12, 0, 10, 0);
            } else {
                setPadding(0, 0,0,0);
            }
        }
    }

    @Override
    public void setIcon(Drawable icon) {
        setButtonDrawable(icon);
    }

    private Typeface boldTypeface;
    private Typeface normalTypeface;

    @Override
    public final void refresh() {
        // Closes the popup if it is currently open; otherwise it does nothing.
        if(popupMenu!= null && popupMenu.isPopupShowing()) {
            popupMenu.dismissPopup();
        }
    }

    @Override
    public void onClick(android.view.MenuItem item) {
        // Picking any popup entry also checks this button when it is checkable.
        if(menuItem.isCheckable() && !menuItem.isChecked()) {
            menuItem.setChecked(true);
        }
        // Checkable grouped items can only be switched on here; ungrouped ones flip on each pick.
        if(item.isCheckable()) {
            if (item.getGroupId() > 0) {
                if (!item.isChecked()) {
                    item.setChecked(!item.isChecked());
                }
            } else {
                item.setChecked(!item.isChecked());
            }
        }
        if(actionClickListener != null) {
            actionClickListener.onClick(item);
        }
    }

    @Override
    public void onClick(View v) {
        // Closes the enclosing submenu first, so nested popups do not remain open.
        if(menuItem.getParentMenu() != null && menuItem.getParentMenu().getParentItem() != null) {
            menuItem.getParentMenu().getParentItem().refresh();
        }
        // A second click on a button whose popup is open just closes it, with no action reported.
        if(popupMenu != null && popupMenu.isPopupShowing()) {
            popupMenu.dismissPopup();
        } else {
            for (MenuItemImpl item : menuItem.getParentMenu()) {
                item.refresh();
            }
            // A tab that is already checked does not flip; an ungrouped checkable item flips on
            // each click.
            if(menuItem.isCheckable()) {
                if (menuItem.getGroupId() > 0) {
                    if (!menuItem.isChecked()) {
                        menuItem.setChecked(!menuItem.isChecked());
                        if(menuItem.getChildMenu() != null) {
                            // report the checked child instead of the tab itself
                            for(MenuItemImpl item : menuItem.getChildMenu()) {
                                if(item.isChecked()) {
                                    if (actionClickListener != null) {
                                        actionClickListener.onClick(item);
                                    }
                                    // Returns early, so the tab itself is not reported and no
                                    // popup is opened.
                                    return;
                                }
                            }
                        }
                    }
                } else {
                    menuItem.setChecked(!menuItem.isChecked());
                }

            }
            if (actionClickListener != null) {
                actionClickListener.onClick(menuItem);
            }
            if (menuItem.hasSubMenu()) {
                // Lets the listener fill the submenu before the popup reads it.
                if (buildPopUpMenuListener != null) {
                    buildPopUpMenuListener.onItemSelected(menuItem);
                }
                // Only the first click creates the popup; later clicks reuse the same instance
                // through pendingPopupMenu.
                if (popupMenu == null) {
                    pendingPopupMenu = new ActionPopupMenu(getContext());
                }
                pendingPopupMenu.setMenu(menuItem.getChildMenu());
                pendingPopupMenu.setActionListener(this);
                popupMenu = pendingPopupMenu;

                popupMenu.showPopup(this);
            }
        }
    }

    @Override
    public boolean callOnClick() {
        onClick(this);
        return true;
    }
}
