/*
 * Tests fragments that TypeConfig marks lazy. FragmentViewInjector.createView puts a visible
 * loading view first in the fragment's root. LazyViewTask runs the lazy hooks on its own thread:
 * onLazyViewCreated first, then onLazyActivityCreated once onActivityCreated has happened. The
 * second test holds the lock on fragment.activityCreated so that onActivityCreated lands between
 * the task's check and its wait.
 */
package tiny.lib.misc.app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import fennevio.apps.snapshoter.AppTest;
import unnamed.TypeConfig;

/** Fragments whose TypeConfig is lazy: their loading view and the background task of their hooks. */
public class LazyFragmentTest extends AppTest {

    /**
     * The latches let the test thread wait for each hook, which runs on the task's thread.
     * activityState records the bundle the second hook got.
     */
    @TypeConfig(value = "R.layout.list_item", alias = "R.layout.promo_dialog", lazy = true)
    public static class LazyFragment extends ExFragmentBase {
        final CountDownLatch viewCreated = new CountDownLatch(1);
        final CountDownLatch lazyActivityCreated = new CountDownLatch(1);
        Bundle activityState;

        @Override
        protected void onLazyViewCreated(View view, Bundle savedInstanceState) {
            viewCreated.countDown();
        }

        @Override
        protected void onLazyActivityCreated(Bundle savedInstanceState) {
            activityState = savedInstanceState;
            lazyActivityCreated.countDown();
        }
    }

    @Test
    public void loadingViewOfALazyFragmentIsShownUnderItsLayout() {
        LazyFragment fragment = new LazyFragment();
        // With a null container the root comes back as a ViewGroup of two children, the lazy view
        // at index 0.
        ViewGroup root = (ViewGroup) FragmentViewInjector.createView(fragment, LayoutInflater.from(app), null);

        assertTrue(fragment.isLazy);
        assertEquals(2, root.getChildCount());
        assertSame(fragment.lazyView, root.getChildAt(0));
        assertEquals(View.VISIBLE, fragment.lazyView.getVisibility());
    }

    @Test
    public void lazyTaskGoesOnWhenTheActivityIsCreatedJustBeforeItWaits() throws Exception {
        LazyFragment fragment = new LazyFragment();
        // Set by hand because createView, which sets isLazy in the first test, is not called here.
        fragment.setLazy(true);
        Bundle state = new Bundle();
        // state is passed in so the test can check that the same bundle reaches
        // onLazyActivityCreated.
        Thread task = new Thread(new LazyViewTask(fragment, null, state));
        try {
            synchronized (fragment.activityCreated) {
                task.start();
                assertTrue(fragment.viewCreated.await(5, TimeUnit.SECONDS));
                // The task has found the flag unset and now waits for the lock.
                while (task.getState() != Thread.State.BLOCKED) {
                    Thread.sleep(1);
                }
                // Runs inside the monitor this thread already owns. Once the lock is released, the
                // task must still go on rather than wait for a signal it missed.
                fragment.onActivityCreated(state);
            }
            // The 5 s bound turns a missed signal into a failure instead of a hang.
            assertTrue(fragment.lazyActivityCreated.await(5, TimeUnit.SECONDS));
            assertSame(state, fragment.activityState);
        } finally {
            // interrupt and join stop the task even when an assertion failed while it was still
            // waiting.
            task.interrupt();
            task.join();
        }
    }
}
