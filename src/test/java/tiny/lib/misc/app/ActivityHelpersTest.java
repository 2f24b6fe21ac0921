/*
 * Checks two library helpers. ActivityStack.remove must leave on the stack another activity that
 * has the same id but a different class. A dialog from DialogUtils that is cancelled without a
 * click must become collectable.
 */
package tiny.lib.misc.app;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import fennevio.apps.snapshoter.AppTest;

/** The library's activity stack and dialog helpers. */
public class ActivityHelpersTest extends AppTest {

    /**
     * Returns the same id as SecondActivity, so only the class tells the two apart.
     */
    public static class FirstActivity extends Activity implements Identifiable {
        @Override
        public int getId() {
            return 7;
        }
    }

    public static class SecondActivity extends Activity implements Identifiable {
        @Override
        public int getId() {
            return 7;
        }
    }

    @Test
    public void removingAnActivityKeepsAnotherClassWithTheSameId() {
        // Built but not created; the stack needs only the instances.
        Activity first = Robolectric.buildActivity(FirstActivity.class).get();
        Activity second = Robolectric.buildActivity(SecondActivity.class).get();
        ActivityStack.push(first);
        ActivityStack.push(second);

        // second is removed too, so the shared static stack is left empty for other tests.
        assertTrue(ActivityStack.remove(first));
        assertSame(second, ActivityStack.top());
        assertTrue(ActivityStack.remove(second));
    }

    @Test
    public void dialogClosedWithoutAClickIsNotKept() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogUtils.setActivity(activity);
        AlertDialog dialog = DialogUtils.createViewDialog(new TextView(activity), android.R.string.ok);
        dialog.show();
        dialog.cancel();
        // Idling runs the cancel and dismiss callbacks before the references are dropped.
        ShadowLooper.idleMainLooper();
        // Robolectric's own records of shown dialogs.
        ShadowDialog.reset();
        ShadowAlertDialog.reset();

        // If anything still holds the dialog strongly, the weak reference is never cleared and the
        // check fails after 50 rounds of gc and 20 ms sleeps, about 1 s.
        WeakReference<AlertDialog> closed = new WeakReference<AlertDialog>(dialog);
        // Drops the test's own strong reference so only the weak one is left.
        dialog = null;
        for (int i = 0; i < 50 && closed.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(closed.get());
    }
}
