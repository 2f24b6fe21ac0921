/*
 * Checks DeferredHandler on the main looper. Messages sent while paused are held back even when
 * the looper is idled, and resume hands them to the callback in the order sent.
 */
package tiny.lib.misc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import fennevio.apps.snapshoter.AppTest;

/** The library's handler that holds back its messages while paused. */
public class DeferredHandlerTest extends AppTest {

    @Test
    public void messagesDeferredWhilePausedRunInTheirOrderOnResume() {
        final List<Integer> handled = new ArrayList<Integer>();
        DeferredHandler handler = new DeferredHandler(Looper.getMainLooper(), msg -> handled.add(msg.what));
        // Paused before any send, so none of the three messages reaches the callback during the
        // first idle.
        handler.pause();
        for (int what = 1; what <= 3; what++) {
            handler.sendEmptyMessage(what);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(handled.isEmpty());

        handler.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The list 1, 2, 3 shows that resume keeps the send order.
        assertEquals(Arrays.asList(1, 2, 3), handled);
    }
}
