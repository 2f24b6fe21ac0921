/*
 * Gives callers a public static way to open a MetaDialogPreference's dialog through its showDialog
 * method.
 */
package tiny.lib.ui.preference.meta;

public final class DialogPreferenceHelper {
	
		public static void showPreferenceDialog(MetaDialogPreference preference){
			preference.showDialog();
		}		
	}
