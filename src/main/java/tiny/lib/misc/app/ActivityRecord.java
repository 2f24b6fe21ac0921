/*
 * Keeps one activity as a stack entry for ActivityStack. It holds the activity only through a weak
 * reference, so its class, its Identifiable id and the extras map stay with the record after the
 * activity is collected.
 */
package tiny.lib.misc.app;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ActivityRecord {

    /**
     * Package-private and not final, so ActivityStack.push can point an existing record at a
     * recreated instance with the same class and id.
     */
    WeakReference<Activity> activityRef;
    public final Class<? extends Activity> activityClass;
    /**
     * true if the activity implements {@link Identifiable}
     */
    public final boolean miscActivity;
    /** 0 if the activity does not implement {@link Identifiable} */
    public final int instId;
    public final HashMap<String, Object> extras;

    ActivityRecord(Activity activity) {
        activityClass = (Class<? extends Activity>) activity.getClass();
        activityRef = new WeakReference<Activity>(activity);
        miscActivity = activity instanceof Identifiable;
        instId = miscActivity ? ((Identifiable) activity).getId() : 0;
        extras = new HashMap<String, Object>();
    }

    /**
     * Gives null once the referent has been collected; the cast to T is unchecked, so a wrong type
     * argument fails only at the caller.
     */
    public final <T extends Activity> T getActivity() {
        return (T) (activityRef != null ? activityRef.get() : null);
    }

}
