/*
 * Checks that a CustomDialogPreference built from an empty attribute set, as XML inflation builds
 * it, gets the platform OK and Cancel texts for its positive and negative buttons. String.valueOf
 * makes each CharSequence, or null, comparable as a string.
 */
package tiny.lib.misc.preference;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;

import fennevio.apps.snapshoter.AppTest;

/** The library's base of dialog preferences. */
public class CustomDialogPreferenceTest extends AppTest {

    @Test
    public void preferenceFromXmlHasTheDialogButtons() {
        CustomDialogPreference preference = new CustomDialogPreference(app, Robolectric.buildAttributeSet().build());
        assertEquals(app.getString(android.R.string.ok), String.valueOf(preference.getPositiveButtonText()));
        assertEquals(app.getString(android.R.string.cancel), String.valueOf(preference.getNegativeButtonText()));
    }
}
