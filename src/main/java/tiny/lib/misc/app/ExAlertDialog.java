/*
 * An AlertDialog whose theme is chosen once, by platform level, when the class loads. Its context
 * is resolved before construction. It registers itself as its own cancel, dismiss and show
 * listener. Buttons added through addButton report their clicks to the dialog itself. The listener
 * methods here are empty, so subclasses override them to react. A view passed to either setView is
 * kept in a field as well as handed to the base dialog.
 */
package tiny.lib.misc.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

import tiny.lib.misc.utils.ResourceIds;
import unnamed.TinyLog;

public class ExAlertDialog extends AlertDialog implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener,
		DialogInterface.OnDismissListener, DialogInterface.OnShowListener {
	public static int alertThemeId = ResourceIds.getResourceId("com.android.internal.R.style.Theme_Dialog_Alert");
	public static int themeId;
	public static int altThemeId;
	
	static {
		// On API 14 and later the device default themes are used, and on API 11 to 13 the Holo
		// themes. Older releases use the internal alert style id, looked up by name, for both.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			themeId = AlertDialog.THEME_DEVICE_DEFAULT_DARK;
			altThemeId = AlertDialog.THEME_DEVICE_DEFAULT_LIGHT;
		} else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			themeId = AlertDialog.THEME_HOLO_DARK;
			altThemeId = AlertDialog.THEME_HOLO_LIGHT;
		} else {
			themeId = 0;
			altThemeId = 0;
			try {
				themeId = altThemeId = alertThemeId;
			} catch (Exception e) {
				TinyLog.logErrorWithThrowable("Can't resolve android internal ids", e);
			}
		}		
	}
	
	private static Context resolveContext(Context context){
		// An Activity context is returned as is, and so is any context once DialogUtils has an
		// activity set. Otherwise the top of ActivityStack is used instead.
		return context instanceof Activity || DialogUtils.activity != null ? context : ActivityStack.top();
	}
	
	public ExAlertDialog(Context context) {
		this(context, (byte) 0);
	}
	
	public ExAlertDialog(Context context, byte flags) {
		super(resolveContext(context), themeId);
		
		// Resolved again so the owner-activity check below sees the same context the base dialog
		// was built with.
		context = resolveContext(context);

		this.setOnCancelListener(this);
		this.setOnDismissListener(this);
		this.setOnShowListener(this);
		
		if(context instanceof Activity){
			this.setOwnerActivity((Activity)context);
		}
	}

	private boolean shown;
	
	@Override
	public void onCancel(DialogInterface dialog) {}

	@Override
	public void onDismiss(DialogInterface dialog) {}

	@Override
	public void onShow(DialogInterface dialog) {}

	@Override
	public void onClick(DialogInterface dialog, int which) {}
	
	@Override
	public void show() {
		if (!shown) {
			shown = true;
			getContext();
		}
		
		super.show();
	}
	
	private View contentView;

	@Override
	public void setView(View view) {
		this.contentView = view;
		super.setView(view);
	}

	@Override
	public void setView(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight, int viewSpacingBottom) {
		this.contentView = view;
		super.setView(view, viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
	}
	
	public void addButton(int which, CharSequence text){
		// Passes this dialog as the click listener, so onClick receives the button's id in which.
		setButton(which, text, this);
	}	
}
