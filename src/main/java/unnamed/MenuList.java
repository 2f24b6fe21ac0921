/*
 * Menu and SubMenu backed by an ArrayList of MenuItemImpl, used both as a top-level menu and as an
 * item's submenu. The add methods create an item that points back at this list, so resource ids
 * resolve through this list's context, then append it. Group operations and findItem scan only
 * this level, not child menus. As a submenu, setIcon and getItem go through parentItem, which only
 * the constructors and addSubMenu set.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * {@link Menu} and {@link SubMenu} implementation backed by a list of items
 */
public final class MenuList implements Menu, SubMenu, Iterable<MenuItemImpl> {
    /**
     * Items stay in insertion order; the order argument to add is stored on the item only and does
     * not change position.
     */
    private ArrayList<MenuItemImpl> items;
    /**
     * The item whose submenu this list is; null for a list made with the boolean constructor until
     * addSubMenu links it.
     */
    private MenuItemImpl parentItem;
    private String headerTitle;
    private boolean isSubMenu;
    private Context context;
    private Drawable headerIcon;

    @Override
    public MenuItem getItem() {
        return parentItem;
    }

    /**
     * Index is into insertion order; an index out of range throws IndexOutOfBoundsException from
     * the ArrayList.
     */
    @Override
    public MenuItem getItem(int i) {
        return items.get(i);
    }

    /**
     * Passes a null parent item; the flag is only recorded.
     */
    public MenuList(Context context, boolean isSubMenu) {
        this(context, null);
        this.isSubMenu = isSubMenu;
    }

    public MenuList(Context context, MenuItemImpl parent) {
        parentItem = parent;
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public MenuItem add(CharSequence charSequence) {
        // Item id, group and order are all 0 for this overload and add(int).
        final MenuItemImpl item = new MenuItemImpl(this);
        item.setTitle(charSequence);
        items.add(item);
        return item;
    }

    @Override
    public MenuItem add(int i) {
        final MenuItemImpl item = new MenuItemImpl(this);
        item.setTitle(i);
        items.add(item);
        return item;
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence charSequence) {
        final MenuItemImpl item = new MenuItemImpl(this, itemId, groupId, order);
        item.setTitle(charSequence);
        items.add(item);
        return item;
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        final MenuItemImpl item = new MenuItemImpl(this, itemId, groupId, order);
        item.setTitle(titleRes);
        items.add(item);
        return item;
    }

    @Override
    public SubMenu addSubMenu(CharSequence charSequence) {
        // The child list is built first with no parent item, wrapped by the new item, and then
        // linked back by the next line. Without that link, getItem and setIcon on the returned
        // submenu would see null. Its isSubMenu flag stays false.
        final MenuList menuList = new MenuList(context, false);
        final MenuItemImpl item = new MenuItemImpl(this, menuList);
        menuList.parentItem = item;
        item.setTitle(charSequence);
        items.add(item);
        return item.getChildMenu();
    }

    @Override
    public SubMenu addSubMenu(int i) {
        // The item's constructor makes an empty child, and createSubMenu then swaps in a fresh
        // list tied to the item, using this menu's context.
        final MenuItemImpl item = new MenuItemImpl(this);
        item.setTitle(i);
        items.add(item);
        return item.createSubMenu();
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence charSequence) {
        final MenuItemImpl item = new MenuItemImpl(this, itemId, groupId, order);
        item.setTitle(charSequence);
        items.add(item);
        return item.createSubMenu();
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        final MenuItemImpl item = new MenuItemImpl(this, itemId, groupId, order);
        item.setTitle(titleRes);
        items.add(item);
        return item.createSubMenu();
    }

    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName componentName, Intent[] intents, Intent intent, int flags, MenuItem[] menuItems) {
        throw new RuntimeException("addIntentOptions not implemented!");
    }


    @Override
    public void removeItem(int i) {
        // Only the first item with a matching id is removed. With no match, remove(null) finds
        // nothing and the list is unchanged.
        MenuItemImpl item = null;
        for (MenuItemImpl m : items) {
            if (m.getItemId() == i) {
                item = m;
                break;
            }
        }
        items.remove(item);
    }

    @Override
    public void removeGroup(int i) {
        // Matches are collected first because removing from items inside its own for-each would
        // throw ConcurrentModificationException.
        final ArrayList<MenuItemImpl> l = new ArrayList<>();
        for (MenuItemImpl item : items) {
            if (item.getGroupId() == i) {
                l.add(item);
            }
        }
        for (MenuItemImpl item : l) {
            items.remove(item);
        }
    }

    @Override
    public void clear() {
        // Removing from the end avoids shifting later elements; the removed items and their child
        // menus are only dropped from this list.
        for (int i = items.size() - 1; i >= 0; i--) {
            items.remove(i);
        }
    }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        for (MenuItemImpl item : items) {
            if (item.getGroupId() == group) {
                item.setCheckable(checkable);
            }
        }
    }

    @Override
    public void setGroupVisible(int i, boolean b) {
        for (MenuItemImpl item : items) {
            if (item.getGroupId() == i) {
                item.setVisible(b);
            }
        }
    }

    @Override
    public void setGroupEnabled(int i, boolean b) {
        for (MenuItemImpl item : items) {
            if (item.getGroupId() == i) {
                item.setEnabled(b);
            }
        }
    }

    @Override
    public boolean hasVisibleItems() {
        // An empty menu has no visible items and returns false.
        for (MenuItemImpl item : items) {
            if (item.isVisible()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MenuItem findItem(int i) {
        // Returns the first item at this level with the id, or null; submenus are not searched.
        for (MenuItemImpl item : items) {
            if (item.getItemId() == i) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void close() {

    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent keyEvent, int flags) {
        return false;
    }

    @Override
    public boolean isShortcutKey(int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        return false;
    }

    @Override
    public void setQwertyMode(boolean b) {

    }

    @Override
    public SubMenu setHeaderTitle(int i) {
        // Id 0 leaves the header title unchanged; other ids are resolved through this list's
        // context.
        if (i != 0) {
            headerTitle = context.getString(i);
        }
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence charSequence) {
        // A null title is ignored rather than clearing the header.
        if (charSequence != null) {
            headerTitle = charSequence.toString();
        }
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int i) {
        if (i != 0) {
            headerIcon = context.getResources().getDrawable(i);
        }
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable drawable) {
        headerIcon = drawable;
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        return this;
    }

    @Override
    public void clearHeader() {
    }

    @Override
    public SubMenu setIcon(int i) {
        // Sets the icon on the owning item, so parentItem must be non-null; id 0 leaves it
        // unchanged.
        if (i != 0) {
            parentItem.setIcon(i);
        }
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable drawable) {
        parentItem.setIcon(drawable);
        return this;
    }

    public MenuItemImpl getParentItem() {
        return parentItem;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Iterator<MenuItemImpl> iterator() {
        return items.iterator();
    }
}
