package fennevio.apps.snapshoter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;

import fennevio.apps.snapshoter.AppTest;
import fennevio.apps.snapshoter.R;
import tiny.lib.ui.widget.ExActionBarButton;

public class HelpTest extends AppTest {
    /**
     * Replaced by every open call with the WebView whose id is content in the newest HelpActivity.
     */
    private WebView page;

    private HelpActivity open(Intent intent) {
        // setup takes the activity through its startup lifecycle, so the first page is already in
        // the WebView when the test reads it.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        page = (WebView) help.findViewById(R.id.content);
        return help;
    }

    /** The page as the web view takes it: whole, not as a data URL that '#' and '%' would break. */
    private String shown() {
        return shadowOf(page).getLastLoadDataWithBaseURL().data;
    }

    private void follow(String link) {
        // The client must claim every link by returning true, because the activity handles both
        // help pages and outside links rather than letting the WebView load them.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
    }

    @Test
    public void helpFromTheStartScreenShowsItsPageAndFollowsLinksToAnchors() throws Exception {
        StartScreen start = Robolectric.buildActivity(StartScreen.class).setup().get();
        ((StartScreenFragment) start.pagerAdapter.getItem(0)).btnHelp.performClick();
        open(shadowOf(start).getNextStartedActivity());

        assertTrue(shown().startsWith("<html><head><title>Start screen</title><meta name=\"viewport\""));
        assertTrue(shown().contains("function goto_anchor(name)"));
        // On load the page calls goto_anchor with the name returned by the JavaScript bridge
        // registered as anchorGetter, which is how a link's #fragment reaches the newly loaded
        // page.
        assertTrue(shown().contains("<body onload=\"goto_anchor(anchorGetter.getAnchorName())\">"));
        assertTrue(shown().contains("href=\"help://MainPreferencesActivity#storage\""));
        assertTrue(shown().contains("Root access"));

        follow("help://MainPreferencesActivity#storage");
        assertTrue(shown().startsWith("<html><head><title>Settings</title>"));
        // The strftime-like placeholders must arrive with their '%' signs intact.
        assertTrue(shown().contains("(%Y year, %m month, %d day"));
        Object bridge = shadowOf(page).getJavascriptInterface("anchorGetter");
        // The bridge's class is not visible to this test, so getAnchorName is looked up and made
        // accessible by reflection; after following #storage it must return "storage".
        Method anchor = bridge.getClass().getMethod("getAnchorName");
        anchor.setAccessible(true);
        assertEquals("storage", anchor.invoke(bridge));
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /**
     * Depth-first search that returns the first ExActionBarButton in child order, or null if the
     * tree has none.
     */
    private static View firstButton(View view) {
        if (view instanceof ExActionBarButton) {
            return view;
        }
        // The instanceof check in the loop condition makes a leaf that is not a button skip the
        // loop and yield null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstButton(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void helpInASettingsScreensActionBarShowsThatScreensPage() {
        DelaysPreferencesActivity delays = Robolectric.buildActivity(DelaysPreferencesActivity.class,
                DelaysPreferencesActivity.createIntent()).setup().get();
        firstButton(delays.findViewById(android.R.id.content)).performClick();  // Help, then Rate
        open(shadowOf(delays).getNextStartedActivity());
        assertTrue(shown().contains("<title>Delays</title>"));
    }

    @Test
    public void aliasesUnknownPagesAndOutsideLinks() {
        // The page name main_activity is an alias for the start screen's page.
        HelpActivity help = open(new Intent(app, HelpActivity.class).setData(Uri.parse("help://main_activity")));
        assertTrue(shown().contains("<title>Start screen</title>"));

        // Page names are matched regardless of case: license and About both resolve, and an
        // unknown name falls back to a "No help here" page.
        follow("help://license");
        assertTrue(shown().contains("<title>License</title>"));
        follow("help://About");
        assertTrue(shown().contains("<h1>Snapshoter 1.0 rev 1</h1>"));
        follow("help://NoSuchScreen");
        assertTrue(shown().contains("<h1>No help here</h1>"));

        follow("http://example.com/");
        Intent chooser = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Uri.parse("http://example.com/"),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }
}
