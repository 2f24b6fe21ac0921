/*
 * Robolectric tests of the settings screens, using helpers that act as a user would.
 * clickPreference taps the list row whose preference has a given key, and press taps a dialog
 * button. Both drain the main looper so that handlers and any dialogs have run before the test
 * asserts, and PromoTest reuses press. The tests cover a change reaching the running service
 * through a "reload_cfg" start, the file-name format editor and its live preview, the methods
 * screen switching LongSearchActivity and sending a shortcut install, and the delay slider keeping
 * typed values in range.
 */
package fennevio.apps.snapshoter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import fennevio.apps.snapshoter.AppTest;
import fennevio.apps.snapshoter.Drawables;
import fennevio.apps.snapshoter.Integers;
import fennevio.apps.snapshoter.Strings;
import fennevio.apps.snapshoter.svc.SnapperService;
import fennevio.apps.snapshoter.utils.AppPreferences;

public class SettingsTest extends AppTest {

    /** Taps the row of the preference with this key, as the user does. */
    static void clickPreference(PreferenceActivity screen, String key) {
        ListView list = screen.getListView();
        ListAdapter adapter = list.getAdapter();
        // Scans every adapter item and skips any that is not a Preference. If no row carries the
        // key it throws AssertionError, so a renamed key fails the test at once.
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                // Passes a row view built for that position along with its position and id, the
                // same arguments a tap on the list would pass, so the preference's own click
                // handling runs.
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no preference " + key);
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void settingChangedOnTheScreenReachesTheRunningService() {
        ServiceController<SnapperService> service = Robolectric.buildService(SnapperService.class,
                SnapperService.createServiceIntent("start_service")).create().startCommand(0, 1);
        // Starting with "start_service" puts the service in the foreground with the camera icon.
        assertEquals(Drawables.ic_stat_camera, shadowOf(service.get()).getLastForegroundNotification().icon);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, SnapperService.class);
        // Lists the service as running in the ActivityManager shadow, so the settings screen finds
        // it among running services; the test then expects a "reload_cfg" start.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));

        MainPreferencesActivity screen = Robolectric.buildActivity(MainPreferencesActivity.class,
                MainPreferencesActivity.createIntent()).setup().get();
        clickPreference(screen, app.getString(Strings.cfg_fullscreen));
        // Each click flips a two-state preference; fullscreen must be on afterwards.
        clickPreference(screen, app.getString(Strings.cfg_hide_notification_icon));

        assertTrue(AppPreferences.isFullscreen());
        Intent reload = shadowOf(app).getNextStartedService();
        assertEquals("reload_cfg", reload.getAction());
        // Robolectric records startService without delivering it, so the reload intent is passed
        // to the service controller by hand.
        service.withIntent(reload).startCommand(0, 2);
        // With the notification icon hidden, the foreground notification uses the empty drawable.
        assertEquals(Drawables.empty, shadowOf(service.get()).getLastForegroundNotification().icon);
    }

    @Test
    public void fileNameFormatEditorPreviewsTheNameAndSavesTheFormat() {
        MainPreferencesActivity screen = Robolectric.buildActivity(MainPreferencesActivity.class,
                MainPreferencesActivity.createIntent()).setup().get();
        clickPreference(screen, app.getString(Strings.cfg_shot_filename_format));
        AlertDialog dialog = latestDialog();
        // The edit field is the focused view inside the dialog's custom area.
        EditText input = (EditText) dialog.findViewById(android.R.id.custom).findFocus();
        assertEquals(app.getString(Strings.def_shot_filename_format), input.getText().toString());

        input.setText("Shot_%Y_%n");
        // The live preview is the second child of the field's parent.
        TextView preview = (TextView) ((android.view.ViewGroup) input.getParent()).getChildAt(1);
        // For example, "Shot_%Y_%n" previews as "=> Shot_" plus the current year plus "_34", and
        // %n becomes 34 here.
        assertEquals("=> Shot_" + Calendar.getInstance().get(Calendar.YEAR) + "_34", preview.getText().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Shot_%Y_%n", AppPreferences.getInstance().getString(Strings.cfg_shot_filename_format,
                Strings.def_shot_filename_format));

        // An emptied format is not stored.
        clickPreference(screen, app.getString(Strings.cfg_shot_filename_format));
        dialog = latestDialog();
        ((EditText) dialog.findViewById(android.R.id.custom).findFocus()).setText("");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Shot_%Y_%n", AppPreferences.getInstance().getString(Strings.cfg_shot_filename_format,
                Strings.def_shot_filename_format));
    }

    @Test
    public void methodsScreenTogglesLongSearchAndInstallsTheShortcut() {
        MethodsPreferencesActivity screen = Robolectric.buildActivity(MethodsPreferencesActivity.class,
                MethodsPreferencesActivity.createIntent()).setup().get();
        ComponentName longSearch = new ComponentName(app, LongSearchActivity.class);
        // The first click turns long search off and disables the LongSearchActivity component; the
        // second click enables it again.
        clickPreference(screen, app.getString(Strings.cfg_shot_on_long_search));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.getPackageManager().getComponentEnabledSetting(longSearch));
        clickPreference(screen, app.getString(Strings.cfg_shot_on_long_search));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(longSearch));

        clickPreference(screen, app.getString(Strings.cfg_virt_create_shortcut));
        // The shortcut install must be the first broadcast sent in this test.
        Intent install = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
        Intent shot = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("fennevio.apps.snapshoter.SHOT_NOW", shot.getAction());
        // The shortcut launches MiscActivity with the "SHOT_NOW" action.
        assertEquals(MiscActivity.class.getName(), shot.getComponent().getClassName());
    }

    @Test
    public void delaySliderKeepsTheTypedValueWithinItsBounds() {
        DelaysPreferencesActivity screen = Robolectric.buildActivity(DelaysPreferencesActivity.class,
                DelaysPreferencesActivity.createIntent()).setup().get();
        String key = app.getString(Strings.cfg_shot_on_click_delay);
        clickPreference(screen, key);
        AlertDialog dialog = latestDialog();
        EditText value = (EditText) dialog.findViewById(unnamed.ViewIds.library_edit_value);
        SeekBar seek = (SeekBar) dialog.findViewById(unnamed.ViewIds.library_seek_value);
        // The seek bar runs from 0 to 14 while the stored delay runs from 1 to 15. Typed 99 is
        // clamped to progress 14 and saves 15, and typed 0 is raised to the minimum and saves 1.
        assertEquals(14, seek.getMax());

        value.setText("99");
        // A key-up event follows setText, as real typing would send one, so the field's key
        // handling moves the seek bar.
        value.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_9));
        assertEquals(14, seek.getProgress());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(15, AppPreferences.getInstance().getInt(Strings.cfg_shot_on_click_delay,
                Integers.def_shot_on_click_delay));

        clickPreference(screen, key);
        dialog = latestDialog();
        value = (EditText) dialog.findViewById(unnamed.ViewIds.library_edit_value);
        value.setText("0");
        value.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0));
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, AppPreferences.getInstance().getInt(Strings.cfg_shot_on_click_delay,
                Integers.def_shot_on_click_delay));
    }
}
