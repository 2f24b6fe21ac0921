/*
 * Checks the one-time upgrade notice. A boolean left in the older "screenshoter" preferences file
 * makes the start screen show the v2 upgrade message on its own during setup. Pressing its
 * positive button opens a promo dialog, and that dialog's positive button starts a VIEW intent for
 * the market details page of fennevio.apps.blacklist. A second start screen must show no dialog at
 * all.
 */
package fennevio.apps.snapshoter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import fennevio.apps.snapshoter.AppTest;
import fennevio.apps.snapshoter.R;

public class PromoTest extends AppTest {

    @Test
    public void upgradeNoticeLeadsToThePromoWhoseYesOpensTheMarket() {
        // Preferences left by the first version of the app.
        app.getSharedPreferences("screenshoter", 0).edit().putBoolean("shot_on_shake", true).commit();
        // setup alone must raise the notice, with no user action.
        Robolectric.buildActivity(StartScreen.class).setup();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.message_v2_upgrade), shadowOf(notice).getMessage().toString());

        SettingsTest.press(notice, DialogInterface.BUTTON_POSITIVE);
        AlertDialog promo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(promo.isShowing());
        assertEquals(app.getString(R.string.promo_msg_cm),
                ((TextView) promo.findViewById(R.id.promo_message)).getText().toString());
        SettingsTest.press(promo, DialogInterface.BUTTON_POSITIVE);
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getDataString(), market.getDataString().contains("details?id=fennevio.apps.blacklist"));

        // The notice is shown once.
        ShadowDialog.reset();
        // After reset, a null latest dialog proves this second start created none.
        Robolectric.buildActivity(StartScreen.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
