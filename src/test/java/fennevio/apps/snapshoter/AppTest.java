package fennevio.apps.snapshoter;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import java.io.File;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fennevio.apps.snapshoter.svc.SnapperService;
import fennevio.apps.snapshoter.utils.AppPreferences;
import tiny.lib.misc.ExApplication;
import tiny.lib.misc.app.DialogUtils;

/**
 * Base of the tests. Robolectric makes a new application for every test but keeps the statics of
 * the app's classes, which a phone starts afresh with each process: the set-up that the app does
 * once per process is run again for this test's application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public final void startProcess() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The phone's external storage has its standard folders.
        new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).mkdirs();
        // Cleared so that app.onCreate below runs its once-per-process set-up again.
        setStatic(ExApplication.class, "initialized", false);
        Class<?> crashHandler = Class.forName("unnamed.CrashHandler");
        // Reset by type: booleans to false, all others to null, so this list may name only boolean
        // or reference fields.
        for (String name : new String[] {"appContext", "notificationManager", "handling", "installed"}) {
            Field field = crashHandler.getDeclaredField(name);
            setStatic(crashHandler, name, field.getType() == boolean.class ? (Object) false : null);
        }
        // Runs after the statics above are cleared and before the statics below are set, which
        // would otherwise keep the previous test's objects.
        app.onCreate();
        // getDeclaredConstructor with setAccessible reaches a constructor that is not public.
        Constructor<AppPreferences> preferences = AppPreferences.class.getDeclaredConstructor(Context.class);
        preferences.setAccessible(true);
        // Replaced so the preferences belong to this test's application.
        setStatic(AppPreferences.class, "instance", preferences.newInstance(app));
        setStatic(DialogUtils.class, "context", app);
        // Cleared so a session or handler left by an earlier test is not seen by this one.
        setStatic(SnapperService.class, "rootSession", null);
        setStatic(SnapperService.class, "workHandler", null);
    }

    /**
     * setAccessible reaches non-public fields; set(null, ...) works only on static fields.
     */
    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
