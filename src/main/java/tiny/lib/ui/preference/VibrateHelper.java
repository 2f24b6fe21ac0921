/*
 * Plays a VibrateType once through the system vibrator service; a null type does nothing, and an
 * error is logged when the service is unavailable.
 */
package tiny.lib.ui.preference;

import android.content.Context;
import android.os.Vibrator;

import tiny.lib.misc.preference.VibrateType;

import unnamed.TinyLog;

public final class VibrateHelper {

    public static void vibrate(final Context context, final VibrateType type) {
        if (type != null) {
            final Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (v == null) {
                TinyLog.logErrorMessage("Can't get Vibrator service");
            } else {
                TinyLog.logDebugFormat("Vibrating '%s'", type);

                final long[] pattern = type.toVibrationPattern();
                if ((pattern != null) && (pattern.length != 0)) {
                    // A repeat index of -1 plays the pattern once without looping. A null or empty
                    // pattern is skipped.
                    v.vibrate(pattern, -1);
                }
            }
        }
    }
}
