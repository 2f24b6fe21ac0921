/*
 * Exercises library widgets directly. The cases are ExActionBar's back button, switch setters and
 * title and tab bars, ActionPopupMenu keeping one popup at a time, ExActionScreenRow's column
 * limit and the title row of the library AlertDialog. TitledDialog is built by Robolectric as an
 * activity.
 */
package tiny.lib.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;

import fennevio.apps.snapshoter.AppTest;
import fennevio.apps.snapshoter.R;
import unnamed.MenuList;

public class WidgetControlsTest extends AppTest {

    public static class TitledDialog extends AlertDialog {
        @Override
        protected boolean shouldStayOpen() {
            return false;
        }
    }

    @Test
    public void actionBarBackButtonSwitchAndMenus() throws Exception {
        ExActionBar bar = new ExActionBar(app);
        // The bar's parts are reached by position in its first child: index 1 holds the back
        // button, 2 the title bar and 3 the tab bar.
        ViewGroup container = (ViewGroup) bar.getChildAt(0);
        View titleBar = container.getChildAt(2);
        View tabBar = container.getChildAt(3);

        View[] clicked = new View[1];
        // A one-element array lets the lambda record which view was clicked.
        bar.setOnBackClickListener(v -> clicked[0] = v);
        View back = ((ViewGroup) container.getChildAt(1)).getChildAt(0);
        back.performClick();
        assertSame(back, clicked[0]);

        // Before the switch is ever shown there is nothing to set, and nothing fails.
        bar.setSwitchChecked(true);
        bar.setSwitchEnabled(false);
        bar.setSwitchCheckedListener(null);

        MenuList tabs = new MenuList(app, true);
        tabs.add(1, 1, 0, "Tab");
        // populateMenu is private, so reflection gives the bar a tab menu, and the title bar is
        // then hidden.
        Method populate = ExActionBar.class.getDeclaredMethod("populateMenu", MenuList.class);
        populate.setAccessible(true);
        populate.invoke(bar, tabs);
        assertEquals(View.GONE, titleBar.getVisibility());
        // A plain menu from a resource brings the title bar back and leaves the tab bar hidden.
        bar.setMenu(R.menu.help);
        assertEquals(View.VISIBLE, titleBar.getVisibility());
        assertEquals(View.GONE, tabBar.getVisibility());
    }

    @Test
    public void popupMenuShownAgainClosesTheEarlierPopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        // Setting the anchor as content attaches it to the activity's window before a popup is
        // shown from it.
        activity.setContentView(anchor);
        ActionPopupMenu menu = new ActionPopupMenu(activity, R.menu.popupmenu);

        menu.showPopup(anchor);
        PopupWindow first = shadowOf(app).getLatestPopupWindow();
        assertTrue(first.isShowing());
        // Showing the menu again dismisses the first popup.
        menu.showPopup(anchor);
        assertFalse(first.isShowing());

        PopupWindow second = shadowOf(app).getLatestPopupWindow();
        // Setting a menu, even the current one, dismisses the popup on screen.
        menu.setMenu(menu.getMenu());
        assertFalse(second.isShowing());
    }

    @Test
    public void actionScreenRowTakesOneItemPerColumn() {
        // Two columns: the third item is refused with false and the count stays at 2.
        ExActionScreenRow row = new ExActionScreenRow(app, 2);
        assertTrue(row.addItem(new View(app)));
        assertTrue(row.addItem(new View(app)));
        assertFalse(row.addItem(new View(app)));
        assertEquals(2, row.getItemCount());
    }

    @Test
    public void dialogTitleIdZeroHidesTheTitleRow() {
        // setup runs the dialog's creation, so its title row exists before findViewById.
        TitledDialog dialog = Robolectric.buildActivity(TitledDialog.class).setup().get();
        View titleRow = dialog.findViewById(R.id.dialog_title);
        dialog.setTitle(R.string.app_name);
        assertEquals(View.VISIBLE, titleRow.getVisibility());
        // A title id of 0 hides the row.
        dialog.setTitle(0);
        assertEquals(View.GONE, titleRow.getVisibility());
    }
}
