/*
 * Robolectric tests of the start screen: each test writes a root state, "granted" or "denied", to
 * a file named root under the directory that SNAPSHOTER_DEVICE_DIR names, then builds StartScreen
 * and checks the views that result. The helpers share the activity and fragment fields, so start
 * must run before awaitRootCheck or actionBarButtons. find walks a view tree depth first and
 * collects every view of one type. The tests use it to reach the action bar, its buttons and the
 * tooltip text. The root check ends after setup returns, so the tests poll its frame and idle the
 * main looper before reading the outcome.
 */
package fennevio.apps.snapshoter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import fennevio.apps.snapshoter.AppTest;
import fennevio.apps.snapshoter.R;
import tiny.lib.ui.widget.ExActionBar;
import tiny.lib.ui.widget.ExActionBarButton;

public class StartScreenTest extends AppTest {
    /**
     * Read once when the class loads; if the environment variable is unset, new File receives null
     * and throws NullPointerException, so the whole class fails to initialize.
     */
    private static final File DEVICE = new File(System.getenv("SNAPSHOTER_DEVICE_DIR"));

    private StartScreen activity;
    private StartScreenFragment fragment;

    /**
     * The state is written before the activity is built so it is on disk before the check starts
     * during setup. setup drives create, start and resume. Page 0 of the pager adapter is the
     * start fragment the tests inspect.
     */
    private void start(String root) throws Exception {
        setRoot(root);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = (StartScreen) Robolectric.buildActivity(StartScreen.class, launcher).setup().get();
        fragment = (StartScreenFragment) activity.pagerAdapter.getItem(0);
    }

    /**
     * mkdirs does nothing when the directory already exists, and the FileWriter truncates any
     * earlier state, so each call leaves one line holding the new state.
     */
    private static void setRoot(String state) throws Exception {
        DEVICE.mkdirs();
        try (FileWriter out = new FileWriter(new File(DEVICE, "root"))) {
            out.write(state + "\n");
        }
    }

    /** Lets the background root check finish and its result reach the screen. */
    private void awaitRootCheck() throws Exception {
        // Polls at most 100 times while the testing frame stays visible. Each round is 50 ms of
        // real sleep plus 200 ms of looper time, so it gives up after about 5 s of wall time.
        for (int i = 0; i < 100 && fragment.testingRootFrame.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        // The final 2 s idle delivers UI updates posted after the frame is hidden, such as showing
        // the no-root frame.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /**
     * Visits a parent before its children and passes the same list down, returning it so callers
     * can chain get(0). A matching view that is also a ViewGroup is still searched.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private List<ExActionBarButton> actionBarButtons() {
        // Takes the first ExActionBar in the window; get(0) throws IndexOutOfBoundsException when
        // there is none.
        View bar = find(activity.getWindow().getDecorView(), ExActionBar.class, new ArrayList<>()).get(0);
        return find(bar, ExActionBarButton.class, new ArrayList<>());
    }

    @Test
    public void launcherShowsActionBarButtonGridPagerAndTooltip() throws Exception {
        start("granted");
        ExActionBar bar = find(activity.getWindow().getDecorView(), ExActionBar.class, new ArrayList<>()).get(0);
        assertEquals("Snapshoter", bar.getTitle());
        // The help test clicks index 0 and expects help, then index 1 and expects the rate link.
        assertEquals(2, actionBarButtons().size());

        for (View button : new View[] {fragment.btnServiceToggle, fragment.btnTakeScreenshot, fragment.btnMethods,
                fragment.btnDelays, fragment.btnSettings, fragment.btnHelp}) {
            assertTrue(button.isShown());
        }
        assertEquals("Start service", fragment.btnServiceToggle.getText().toString());
        assertEquals(View.GONE, fragment.btnBuyFull.getVisibility());

        // On a normal-size screen the pager holds two pages, the start fragment first and the
        // gallery second.
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertTrue(activity.pagerAdapter.getItem(1) instanceof GalleryFragment);

        // The tooltip holds exactly one TextView, and it carries the swipe-left hint.
        List<TextView> texts = find(activity.tooltipView, TextView.class, new ArrayList<>());
        assertEquals(1, texts.size());
        assertEquals(app.getString(R.string.tooltip_swipe_left), texts.get(0).getText().toString());
    }

    @Test
    @Config(qualifiers = "large")
    public void largeScreenShowsBothFragmentsSideBySide() throws Exception {
        // Built without the launcher intent. With the large qualifier there is no pager, so
        // viewPager stays null and both fragments are found by id in the fragment manager.
        setRoot("granted");
        activity = Robolectric.buildActivity(StartScreen.class).setup().get();
        assertNull(activity.viewPager);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.start_fragment) instanceof StartScreenFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.gallery_fragment) instanceof GalleryFragment);
    }

    @Test
    public void rootCheckShowsItsFrameAndRetryChecksAgain() throws Exception {
        start("denied");
        assertEquals(View.VISIBLE, fragment.testingRootFrame.getVisibility());
        awaitRootCheck();
        assertEquals(View.GONE, fragment.testingRootFrame.getVisibility());
        assertEquals(View.VISIBLE, fragment.noRootFrame.getVisibility());

        // After granted is written, retry shows the testing frame again and ends with neither
        // frame visible.
        setRoot("granted");
        fragment.btnRootRetry.performClick();
        assertEquals(View.VISIBLE, fragment.testingRootFrame.getVisibility());
        awaitRootCheck();
        assertEquals(View.GONE, fragment.noRootFrame.getVisibility());
        assertEquals(View.GONE, fragment.testingRootFrame.getVisibility());
    }

    @Test
    public void helpAndRateOpenHelpPageAndMarket() throws Exception {
        start("granted");
        List<ExActionBarButton> buttons = actionBarButtons();

        buttons.get(0).performClick();
        // The help intent is read from the activity's shadow. The rate intent is recorded on the
        // application's shadow, so it is read from there.
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(Uri.parse("help://StartScreen"), help.getData());

        buttons.get(1).performClick();
        Intent rate = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Passing the data string as the message shows the actual link when the check fails.
        assertTrue(rate.getDataString(), rate.getDataString().contains("details?id=fennevio.apps.screen.demo"));
    }

    @Test
    public void toggleLabelFollowsTheServiceState() throws Exception {
        start("granted");
        // The same intent is reused later; putExtra replaces svc_running in place and returns the
        // intent.
        Intent state = new Intent("fennevio.apps.snapshoter.SVC_STATE").putExtra("svc_running", true);
        app.sendBroadcast(state);
        // Broadcasts are delivered on the main looper, so it must be idled before the label is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("Stop service", fragment.btnServiceToggle.getText().toString());
        assertTrue(fragment.btnServiceToggle.isSelected());

        app.sendBroadcast(state.putExtra("svc_running", false));
        ShadowLooper.idleMainLooper();
        assertEquals("Start service", fragment.btnServiceToggle.getText().toString());
    }
}
