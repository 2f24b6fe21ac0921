/*
 * Holds the state of one menu item for MenuList: title, icon, flags, ids and a child MenuList that
 * serves as its submenu. Title, icon, checked, visible and enabled setters store the value and
 * then push it to an optional MenuItemDelegate, so a view bound through setDelegate follows later
 * changes. Resource-id setters resolve strings and drawables through the parent menu's context, so
 * they need a parent menu. Every constructor leaves childMenu non-null.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import tiny.lib.misc.ExFactory;

public final class MenuItemImpl implements MenuItem {
    private MenuItem.OnMenuItemClickListener clickListener;
    private MenuList parentMenu, childMenu;
    private String title, titleCondensed;
    private boolean checkable = false, checked = false, visible = true, enabled = true;
    private int itemId, groupId, order;
    private Drawable icon;
    /**
     * Receives each change made through the title, icon, checked, visible and enabled setters, and
     * refresh requests; stays null until setDelegate, and changes made before that are only
     * stored.
     */
    private MenuItemDelegate delegate;
    private View actionView;

    @Override
    public int getItemId() {
        return itemId;
    }

    @Override
    public SubMenu getSubMenu() {
        return childMenu;
    }

    public MenuList getParentMenu() {
        return parentMenu;
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public MenuItem setTitle(CharSequence charSequence) {
        // A null title becomes the empty string: the call below resolves to this same overload
        // with a String, so the field and the delegate both get "".
        if (charSequence != null) {
            this.title = charSequence.toString();
            if (delegate != null) {
                delegate.setTitle(charSequence.toString());
            }
        } else {
            setTitle("");
        }
        return this;
    }

    @Override
    public MenuItem setTitle(int i) {
        // Id 0 means no title and clears it to ""; any other id is looked up through the parent
        // menu's context, so parentMenu must be set.
        if (i != 0) {
            setTitle(parentMenu.getContext().getString(i));
        } else {
            setTitle("");
        }
        return this;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }


    @Override
    public MenuItem setTitleCondensed(CharSequence charSequence) {
        // A null condensed title is ignored, and the previous value is kept.
        if (charSequence != null) {
            titleCondensed = charSequence.toString();
        }
        return this;
    }

    @Override
    public CharSequence getTitleCondensed() {
        return titleCondensed;
    }

    @Override
    public MenuItem setIcon(Drawable drawable) {
        icon = drawable;
        if (delegate != null) {
            delegate.setIcon(drawable);
        }
        return this;
    }

    @Override
    public MenuItem setIcon(int i) {
        // Id 0 leaves the current icon unchanged; any other id needs parentMenu for its context's
        // resources.
        if (i != 0) {
            final Drawable drawable = parentMenu.getContext().getResources().getDrawable(i);
            setIcon(drawable);
        }
        return this;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        return this;
    }

    @Override
    public Intent getIntent() {
        return null;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char c) {
        return this;
    }

    @Override
    public char getNumericShortcut() {
        return 0;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char c) {
        return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return 0;
    }

    @Override
    public MenuItem setCheckable(boolean b) {
        // Unlike the checked, visible and enabled setters, this does not notify the delegate.
        checkable = b;
        return this;
    }

    @Override
    public boolean isCheckable() {
        return checkable;
    }

    @Override
    public MenuItem setChecked(boolean b) {
        checked = b;
        if (delegate != null) {
            delegate.setChecked(b);
        }
        return this;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public MenuItem setVisible(boolean b) {
        visible = b;
        if (delegate != null) {
            delegate.setVisible(b);
        }
        return this;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public MenuItem setEnabled(boolean b) {
        enabled = b;
        if (delegate != null) {
            delegate.setEnabled(b);
        }
        return this;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean hasSubMenu() {
        // An empty child menu counts as no submenu; the constructors always create a child, so
        // this needs no null check.
        return childMenu.size() > 0;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener menuItemClickListener) {
        clickListener = menuItemClickListener;
        return this;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public void setShowAsAction(int i) {
    }

    @Override
    public MenuItem setShowAsActionFlags(int i) {
        return null;
    }

    @Override
    public MenuItem setActionView(View view) {
        return null;
    }

    @Override
    public MenuItem setActionView(int i) {
        return null;
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        return null;
    }

    @Override
    public ActionProvider getActionProvider() {
        return null;
    }

    @Override
    public boolean expandActionView() {
        return false;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener onActionExpandListener) {
        return null;
    }

    /**
     * When no child list is given, an empty MenuList owned by this item is created. It takes the
     * parent's context, or ExFactory.getContext() when parent is null, so a parentless item still
     * has a submenu with a context.
     */
    private MenuItemImpl(MenuList parent, MenuList child, int itemId, int groupId, int orderInCategory) {
        this.itemId = itemId;
        this.groupId = groupId;
        order = orderInCategory;
        parentMenu = parent;
        childMenu = child;
        if (child == null) {
            childMenu = new MenuList(parent != null ? parent.getContext() : ExFactory.getContext(), this);
        }
    }

    /**
     * Id, group and order all default to 0.
     */
    public MenuItemImpl(MenuList parent) {
        this(parent, 0, 0, 0);
    }

    public MenuItemImpl(MenuList parent, int id, int groupId, int order) {
        this(parent, null, id, groupId, order);
    }

    public MenuItemImpl(MenuList parent, MenuList child) {
        this(parent, child, 0, 0, 0);
    }

    /**
     * Replaces the child made by the constructor with a new empty list tied to this item; anything
     * added to the old child is dropped. Needs parentMenu for its context.
     */
    public SubMenu createSubMenu() {
        childMenu = new MenuList(parentMenu.getContext(), this);
        return childMenu;
    }

    public MenuList getChildMenu() {
        return childMenu;
    }

    public void setDelegate(MenuItemDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Asks the delegate to reload every property at once; does nothing when no delegate is set.
     */
    public void refresh() {
        if (delegate != null) {
            delegate.refresh();
        }
    }

    public void attachActionView(View actionView) {
        this.actionView = actionView;
    }
}
