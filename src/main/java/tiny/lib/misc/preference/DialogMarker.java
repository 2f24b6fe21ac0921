/*
 * Empty marker interface; CustomDialogPreference holds one as dialogMarker.
 */
package tiny.lib.misc.preference;

public interface DialogMarker {
}
