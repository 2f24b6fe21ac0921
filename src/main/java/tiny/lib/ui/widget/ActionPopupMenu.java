/*
 * Shows a vertical list of buttons, one per item of a MenuList, in a popup dropped below a view,
 * and closes it after a click or after five seconds. Every button reports clicks back to onClick
 * here, which closes the popup and passes the item on to the listener given to setActionListener.
 * A handler from TaskExecutor, with this object as its callback, delivers the delayed close
 * message to handleMessage. The popup is rebuilt from the menu on each showPopup and each setMenu,
 * so changes to the list appear at the next rebuild.
 */
package tiny.lib.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import unnamed.ActionClickListener;
import unnamed.AttrIds;
import unnamed.MenuItemImpl;
import unnamed.MenuList;

public final class ActionPopupMenu implements Handler.Callback, ActionClickListener {
	private Context context;
	private Handler handler;
	private PopupWindow popupWindow;

	private ActionClickListener actionListener;
	private MenuList menu;

	public ActionPopupMenu(final Context context) {
		this(context, 0);
	}

	/**
	 * A menuId of 0 or less leaves the menu empty and popupWindow null until showPopup or setMenu
	 * builds one, which is why dismissPopup and isPopupShowing check for null.
	 */
	public ActionPopupMenu(final Context context, final int menuId) {
		this.context = context;
		handler = tiny.lib.misc.utils.TaskExecutor.createDeferredHandler(this);

		menu = new MenuList(this.context, true);
		if(menuId > 0) {
			final MenuInflater inflater = new MenuInflater(this.context);
			inflater.inflate(menuId, menu);
			popupWindow = createPopup();
		}
	}

	public final void dismissPopup() {
		if(popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	public final void showPopup(final View view) {
		// start auto-dismiss timer
		handler.removeMessages(4096);
		// Any pending close was removed just before, so showing again 4 s after a first show
		// closes at 9 s rather than 5 s.
		handler.sendMessageDelayed(handler.obtainMessage(4096), 5000L);
		
		// Rebuilt each time so buttons reflect the current menu contents; a popup still showing
		// from an earlier show is closed first, as nothing could close it once replaced.
		dismissPopup();
		popupWindow = createPopup();
		popupWindow.showAsDropDown(view);
	}
	
	// Accessors -------------------------------------------------------------
	public final MenuList getMenu() {
		return menu;
	}

	/**
	 * Dismisses a popup already showing, then builds a new one.
	 */
	public final void setMenu(final MenuList menu) {
		this.menu = menu;
		dismissPopup();
		popupWindow = createPopup();
	}

	public final boolean isPopupShowing() {
		return popupWindow != null && popupWindow.isShowing();
	}

	public final void setActionListener(final ActionClickListener listener) {
		actionListener = listener;
	}

	// Popup configuration ---------------------------------------------------
	private PopupWindow createPopup() {
		final LinearLayout listView = new LinearLayout(context);
		listView.setOrientation(LinearLayout.VERTICAL);

		// Every button gets this object as its click listener, so onClick runs for any item. An
		// empty menu yields an empty layout.
		for (MenuItemImpl item : menu) {
			final ExActionBarButton button = new ExActionBarButton(context, item, true, AttrIds.actionBarPopupMenuButtonStyle);
			button.setOnActionClickListener(this);
			listView.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		
		return ExPopupWindow.createWithContent(listView);
	}

	@Override
	public final boolean handleMessage(final Message msg) {
		// Only code 4096, the auto-dismiss timer, is acted on. Returning false lets the Handler go
		// on to its own handleMessage.
		if(msg.what == 4096) {
			try {
				dismissPopup();
			}
			catch (Exception e) {}
		}
		
		return false;
	}

	@Override
	public final void onClick(final MenuItem menuItem) {
		// Closing before forwarding means the listener already sees isPopupShowing as false.
		dismissPopup();

		if(actionListener != null) {
			actionListener.onClick(menuItem);
		}
	}
}
