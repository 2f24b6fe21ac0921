/*
 * Keeps a static list of records for activities that implement Identifiable, most recent first.
 * The Ex activity base classes push into it from onCreate and remove from it in finish. A
 * recreated activity with the same class and id takes over its old record instead of adding a new
 * one, so the entry keeps its place in the list. top walks from the front and returns the first
 * activity that is still reachable.
 */
package tiny.lib.misc.app;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.ListIterator;

import unnamed.TinyLog;

public final class ActivityStack {

    /**
     * The front holds the most recently pushed record; records whose activity was collected stay
     * here until remove matches them by class and id.
     */
    private static final LinkedList<ActivityRecord> stack = new LinkedList<ActivityRecord>();

    /**
     * Activities that are not Identifiable are only logged and never stored. Example: class A with
     * id 7 is recreated after a configuration change, finds record (A, 7), and only swaps in the
     * new weak reference.
     */
    static void push(Activity activity) {
        ActivityRecord rec = new ActivityRecord(activity);
        if (rec.miscActivity) {
            ListIterator<ActivityRecord> itr = stack.listIterator();
            ActivityRecord current;
            while (itr.hasNext()) {
                current = itr.next();
                if (current.instId == rec.instId &&
                        current.activityClass == rec.activityClass) {
                    current.activityRef = new WeakReference<Activity>(activity);
                    rec = null;
                    break;
                }
            }
            if (rec != null) {
                stack.addFirst(rec);
            }
        } else {
            TinyLog.logDebugFormat("pushing non misc activity(%s) to stack, ignore", rec.activityClass.getName());
        }
    }

    /**
     * Returns true only when a record was found and taken out; the first match from the front is
     * removed, so at most one record goes per call.
     */
    static boolean remove(Activity activity) {
        boolean result;
        if (!(activity instanceof Identifiable)) {
            TinyLog.logDebugFormat("remove non misc activity from stack(%s), ignore", activity.getClass().getName());
            result = false;
        } else {
            ListIterator<ActivityRecord> itr = null;
            if (activity != null) {
                itr = stack.listIterator();
                boolean found = false;
                ActivityRecord current;
                while (itr.hasNext()) {
                    current = itr.next();
                    if (activity instanceof Identifiable) {
                        // Matching by class and id as well finds records whose weak reference is
                        // already cleared.
                        if (activity.equals(current.getActivity()) ||
                                (current.instId == ((Identifiable) activity).getId() &&
                                        current.activityClass == activity.getClass())) {
                            found = true;
                            break;
                        }
                    } else if (activity.equals(current.getActivity())) {
                        found = true;
                        break;
                    }
                }
                if (!found)
                    itr = null;
            }
            // itr still stands on the matching record, so remove drops exactly that record.
            if (itr != null) {
                itr.remove();
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Returns null when the list is empty or every activity in it has been collected; cleared
     * records are skipped but not removed.
     */
    public static Activity top() {
        Activity result = null;
        ListIterator<ActivityRecord> itr = stack.listIterator();
        while (itr.hasNext()) {
            if ((result = itr.next().getActivity()) != null) {
                break;
            }
        }
        return result;
    }
}
