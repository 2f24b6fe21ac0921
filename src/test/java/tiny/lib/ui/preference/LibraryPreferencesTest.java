/*
 * Tests library preferences one by one. Each is built from an attribute set with a key and a
 * default, attached to a preference screen, and bound to a hand-built row that holds just the
 * views with the ids the preference looks up. The result is read back from those views: the
 * swatch's background colour for SimpleColorPickerPreference and the value text for
 * TimePickerPreference.
 */
package tiny.lib.ui.preference;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import fennevio.apps.snapshoter.AppTest;

/**
 * Library preferences no screen of the app shows: declared with a default value and nothing
 * stored yet, they start from that default.
 */
public class LibraryPreferencesTest extends AppTest {

    private static AttributeSet withDefault(String key, String defaultValue) {
        // android:key and android:defaultValue are the attributes the platform Preference reads
        // for its key and its default.
        return Robolectric.buildAttributeSet().addAttribute(android.R.attr.key, key)
                .addAttribute(android.R.attr.defaultValue, defaultValue).build();
    }

    /** Adds the preference to a screen, as inflating a preference file does. */
    private static void attach(Activity activity, Preference preference) {
        // Each call makes a new manager and screen. Adding the preference to the screen is when
        // the platform Preference sets its initial value from storage or the default.
        new PreferenceManager(activity, 0).createPreferenceScreen(activity).addPreference(preference);
    }

    /** The colour the row's swatch shows. */
    private static int swatchColor(Activity activity, String key, String defaultValue) {
        SimpleColorPickerPreference preference = new SimpleColorPickerPreference(activity,
                withDefault(key, defaultValue));
        attach(activity, preference);
        // The swatch sits in a frame carrying the outer widget frame id, and that frame sits in
        // the row passed to onBindView.
        FrameLayout row = new FrameLayout(activity);
        FrameLayout frame = new FrameLayout(activity);
        frame.setId(unnamed.ViewIds.library_widget_frame_outer);
        View swatch = new View(activity);
        swatch.setId(unnamed.ViewIds.library_color_value);
        frame.addView(swatch);
        row.addView(frame);
        preference.onBindView(row);
        // The colour is read back from the swatch's ColorDrawable background.
        return ((ColorDrawable) swatch.getBackground()).getColor();
    }

    @Test
    public void xmlDefaultIsTheStartingValue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // A hex default, "#FF00FF00", gives opaque green, 0xFF00FF00.
        assertEquals(0xFF00FF00, swatchColor(activity, "library_color", "#FF00FF00"));
        // A resource reference as default resolves through the resources to white, 0xFFFFFFFF.
        assertEquals(0xFFFFFFFF, swatchColor(activity, "library_color_reference", "@android:color/white"));

        // The default 3600 is shown as 01:00 in the value view.
        TimePickerPreference time = new TimePickerPreference(activity, withDefault("library_time", "3600"));
        attach(activity, time);
        TextView value = new TextView(activity);
        value.setId(unnamed.ViewIds.library_widget_value);
        FrameLayout row = new FrameLayout(activity);
        row.addView(value);
        time.onBindView(row);
        assertEquals("01:00", value.getText().toString());
    }
}
