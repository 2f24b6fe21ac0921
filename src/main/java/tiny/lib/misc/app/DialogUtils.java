package tiny.lib.misc.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import tiny.lib.misc.ExFactory;

/**
 * Static helpers for building alert dialogs
 */
public class DialogUtils {
	protected static Activity activity;
	protected static Context context = ExFactory.getContext();
	
	/**
	 * Held weakly both ways (the shown view leads back to its dialog), so a dialog that is closed
	 * without a click is not kept.
	 */
	static WeakHashMap<DialogInterface, WeakReference<View>> dialogViews = new WeakHashMap<DialogInterface, WeakReference<View>>();
	
	/**
	 * A resource id of 0 means no text and maps to null, so callers can pass 0 to omit a title,
	 * message or button.
	 */
	protected static String resolveString(int id){
		return id == 0 ? null : context.getString(id);
	}
		
	/**
	 * Sets the activity dialogs are created for
	 */
	public static void setActivity(Activity activity){
		DialogUtils.activity = activity;
	}
	
	/**
	 * Create view dialog
	 * @param view
	 * @param buttons
	 * @return
	 */
	public static AlertDialog createViewDialog(View view, int ... buttons){
		// Both ids are 0, so the dialog has no title and no message and shows only the view and
		// buttons.
		return buildDialog(createDialog(resolveString(0), resolveString(0), true), view, null, buttons);
	}
	
	/**
	 * Create simple dialog with given title and message
	 * @param title
	 * @param message
	 * @return
	 */
	protected static AlertDialog createDialog(String title, String message, boolean isCancelable){
		// Builds against the activity set by setActivity, not the static context; setActivity must
		// be called first.
		AlertDialog.Builder builder = new AlertDialog.Builder(DialogUtils.activity);
		builder.setTitle(title)
		.setMessage(message)
		.setCancelable(isCancelable);
		return builder.create();
	}
	
	/**
	 * Sets view and buttons on the given dialog
	 * @param dialog
	 * @param view
	 * @param listener
	 * @param buttons
	 * @return
	 */
	public static AlertDialog buildDialog(AlertDialog dialog, View view, DialogViewClickListener listener, int ... buttons){

		// One adapter is shared by every button; it receives which button was pressed and forwards
		// to the listener, which may be null.
		DialogClickDispatcher l = new DialogClickDispatcher(listener);

		dialog.setView(view);
		
		// Button ids map by position: first to positive, second to negative, third to neutral;
		// extra ids are ignored.
		if(buttons.length > 0){
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, resolveString(buttons[0]), l);
		}
		if(buttons.length > 1){
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, resolveString(buttons[1]), l);
		}
		if(buttons.length > 2){
			dialog.setButton(DialogInterface.BUTTON_NEUTRAL, resolveString(buttons[2]), l);
		}
		
		// The dialog holds its view, so the view lives as long as the dialog's entry here.
		dialogViews.put(dialog, new WeakReference<View>(view));
		
		return dialog;
	}
	
	/**
	 * Create simple dialog with given title, message and button labels
	 * @param title
	 * @param message
	 * @return
	 */
	public static AlertDialog createResourceDialog(int title, int message, int ... buttons){
		// Title and message go through resolveString, so 0 leaves them unset.
		String _title = resolveString(title);
		String _msg = resolveString(message);
		AlertDialog.Builder builder = new AlertDialog.Builder(DialogUtils.activity)
		.setTitle(_title)
		.setMessage(_msg)
		.setCancelable(true);
		if(buttons.length > 0){
			// Button ids are passed as resources and a null listener, so a click only closes the
			// dialog.
			builder.setPositiveButton(buttons[0], null);
		}
		if(buttons.length > 1){
			builder.setNegativeButton(buttons[1], null);
		}
		if(buttons.length > 2){
			builder.setNeutralButton(buttons[2], null);
		}
		return builder.create();
	}
}
