/*
 * Drives the screenshot service through Robolectric the way the phone would. A control (the start
 * screen's toggle button or the home-screen widget) queues a start request; the test takes that
 * request, delivers it, and copies whether the service stopped itself into the activity manager,
 * so the UI reads the right state. Other tests start the service directly. They check that
 * screen-off and screen-on broadcasts remove and restore the accelerometer listener, and that a
 * shake saves a screenshot only after the sensitivity setting is raised and reloaded. Within one
 * test, the base class keeps a single service controller across start calls.
 */
package fennevio.apps.snapshoter.svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import fennevio.apps.snapshoter.R;
import fennevio.apps.snapshoter.ui.StartScreen;
import fennevio.apps.snapshoter.utils.ShakeDetector;

public class SnapperServiceTest extends DeviceTest {
    /**
     * Set by the first test only, and read only through widgetIndicator.
     */
    private AppWidgetManager widgets;
    private int widget;

    /**
     * Compares the resource the widget's state icon was built from (indicator_on or indicator_off)
     * rather than its pixels.
     */
    private int widgetIndicator() {
        ImageView state = shadowOf(widgets).getViewFor(widget).findViewById(R.id.ic_state);
        return shadowOf(state.getDrawable()).getCreatedFromResId();
    }

    /** What Android reports while the service runs (or not). */
    private void setRunning(boolean running) {
        // One entry naming SnapperService stands for running and an empty list for stopped; this
        // is what a control sees when it asks the activity manager.
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, SnapperService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(running ? Collections.singletonList(info) : Collections.emptyList());
    }

    /** Starts the service with the intent the control asked for; it runs (or stops) as Android keeps it. */
    private SnapperService startRequested(String action) {
        // Takes exactly one queued request per call, so the action check fails if a control asked
        // for something else or for nothing.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(action, intent.getAction());
        SnapperService running = start(intent);
        // Runs the main-thread work posted by the start before asking whether the service called
        // stopSelf.
        ShadowLooper.idleMainLooper();
        boolean stopped = shadowOf(running).isStoppedBySelf();
        // A service that stopped itself is destroyed as Android would do it, which also clears the
        // controller so the next start builds a fresh service.
        if (stopped) {
            destroyService();
        }
        // Set after the destroy, so every UI check that follows sees what Android would report.
        setRunning(!stopped);
        return running;
    }

    @Test
    public void toggleButtonAndWidgetTurnTheServiceOnAndOff() throws Exception {
        StartScreen screen = Robolectric.buildActivity(StartScreen.class).setup().get();
        TextView toggle = screen.findViewById(R.id.btn_service_toggle);
        widgets = AppWidgetManager.getInstance(app);
        widget = shadowOf(widgets).createWidget(WidgetProvider1x1.class, R.layout.widget_layout);
        assertEquals(R.drawable.indicator_off, widgetIndicator());

        toggle.performClick();
        // After the button click the service runs in the foreground with an ongoing notification
        // whose tap sends "snap_notify", and shake detection is in place.
        SnapperService on = startRequested("start_service");
        Notification notification = shadowOf(on).getLastForegroundNotification();
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(R.drawable.ic_stat_camera, notification.icon);
        assertEquals("snap_notify", shadowOf(notification.contentIntent).getSavedIntent().getAction());
        assertNotNull(on.shakeDetector);
        assertEquals("Stop service", toggle.getText().toString());
        assertEquals(R.drawable.indicator_on, widgetIndicator());

        // The widget's app icon toggles too; its stop request ends the foreground state and drops
        // the detector.
        shadowOf(widgets).getViewFor(widget).findViewById(R.id.ic_app).performClick();
        startRequested("stop_service");
        assertTrue(shadowOf(on).isForegroundStopped());
        assertNull(on.shakeDetector);
        assertEquals("Start service", toggle.getText().toString());
        assertEquals(R.drawable.indicator_off, widgetIndicator());

        // The controls alternate here (the widget starts, the button stops), so the button's label
        // must follow a start made from the widget.
        shadowOf(widgets).getViewFor(widget).findViewById(R.id.ic_app).performClick();
        startRequested("start_service");
        assertEquals("Stop service", toggle.getText().toString());
        toggle.performClick();
        startRequested("stop_service");
        assertEquals("Start service", toggle.getText().toString());
        assertEquals(R.drawable.indicator_off, widgetIndicator());
        // Nothing is left queued, so each click sent exactly one request.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void screenOffPausesShakeDetectionAndScreenOnResumesIt() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Robolectric has no accelerometer by default; without one the detector has nothing to
        // register against and the listener count below would be 0.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        start(SnapperService.createServiceIntent("start_service"));
        assertEquals(1, shadowOf(sensors).getListeners().size());

        // Broadcasts are delivered on the main looper, so it is idled before the listeners are
        // counted.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertEquals(0, shadowOf(sensors).getListeners().size());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(sensors).getListeners().size());
    }

    /** Jolts of the same strength, one every 140 ms (real time), as the accelerometer reports them. */
    private static void shake(ShakeDetector detector, float strength) throws Exception {
        // i % 2 alternates x between 0 and strength, so with strength 10 the samples are 0, 10, 0,
        // 10, 0, 10 and each one jumps by 10 from the one before; Thread.sleep spaces them in real
        // time rather than looper time.
        for (int i = 0; i < 6; i++) {
            Thread.sleep(140);
            detector.onSensorChanged(SensorManager.SENSOR_ACCELEROMETER, new float[] {i % 2 * strength, 0, 0});
        }
    }

    @Test
    public void shakeTakesAShotOnlyAboveTheThresholdOfTheSensitivity() throws Exception {
        // At the default sensitivity a shake of strength 10 saves nothing, even after 500 ms and
        // an idle.
        SnapperService on = start(SnapperService.createServiceIntent("start_service"));
        shake(on.shakeDetector, 10);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(0, savedFiles().length);

        // start reuses the running service's controller with the new intent, so reload_cfg reaches
        // the same service that is shaken again below.
        settings().putInt(R.string.cfg_shake_sensitivity, 20);
        start(SnapperService.createServiceIntent("reload_cfg"));
        shake(on.shakeDetector, 10);
        // Capture runs off the main thread; await ticks the looper until the confirmation toast
        // appears, and exactly one file must then exist.
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(1, savedFiles().length);
        assertEquals("Screenshot saved", ShadowToast.getTextOfLatestToast());
    }
}
