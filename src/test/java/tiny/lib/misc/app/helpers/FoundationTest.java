/*
 * Checks what the application sets up when it starts. It is a SnapshoterFull, ExFactory returns it
 * both as context and for AppInfo, and ExHelpActivity resolves to the app's HelpActivity.
 * ViewInjector.getResourceId turns a "R.type.name" string into a resource id and throws for a name
 * it can't resolve.
 */
package tiny.lib.misc.app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.Resources;

import org.junit.Test;

import fennevio.apps.screen.pro1.SnapshoterFull;
import fennevio.apps.snapshoter.AppTest;
import fennevio.apps.snapshoter.R;
import fennevio.apps.snapshoter.ui.HelpActivity;
import fennevio.apps.snapshoter.utils.AppInfo;
import tiny.lib.misc.ExFactory;
import tiny.lib.ui.widget.ExHelpActivity;

public class FoundationTest extends AppTest {

    @Test
    public void applicationSetsUpFactoryAndResolvesNamesThroughNativeLibrary() {
        assertTrue(app instanceof SnapshoterFull);
        assertSame(app, ExFactory.getContext());
        assertSame(app, ExFactory.get(AppInfo.class));
        assertEquals(HelpActivity.class, ExFactory.resolveClass(ExHelpActivity.class));

        assertEquals(R.string.app_name, ViewInjector.getResourceId("R.string.app_name"));
        // The id found for config_name resolves to the string snapshoter_config.
        assertEquals("snapshoter_config", app.getString(ViewInjector.getResourceId("R.string.config_name")));
    }

    @Test
    public void unknownOrEmptyNameIsAnError() {
        try {
            // An unknown name throws Resources.NotFoundException with the full name as its
            // message.
            ViewInjector.getResourceId("R.string.no_such_string");
            fail();
        } catch (Resources.NotFoundException expected) {
            assertEquals("R.string.no_such_string", expected.getMessage());
        }
        try {
            // An empty name throws a RuntimeException whose message is the fixed prefix with
            // nothing after it.
            ViewInjector.getResourceId("");
            fail();
        } catch (RuntimeException expected) {
            assertEquals("Can't resolve resource ", expected.getMessage());
        }
    }
}
