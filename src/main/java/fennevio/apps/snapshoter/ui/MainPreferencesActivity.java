/*
 * Main settings screen whose preference fields are bound by annotation from the preference XML.
 * onCreate registers this activity as click listener for the debug-report and filename-format
 * entries and fetches the shared AppPreferences. Clicking the format entry opens an edit dialog
 * prefilled with the stored format, and its OK and Cancel buttons call back into onClick, which
 * stores non-empty text. Fullscreen changes are applied at once through ScreenshotHelper before
 * the base class handles them.
 */
package fennevio.apps.snapshoter.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;

import fennevio.apps.snapshoter.R;
import fennevio.apps.snapshoter.ui.base.BasePreferencesActivity;
import fennevio.apps.snapshoter.utils.AppPreferences;
import fennevio.apps.snapshoter.utils.ScreenshotHelper;
import fennevio.apps.snapshoter.utils.UserFormatter;

import tiny.lib.misc.utils.IntentUtils;
import tiny.lib.misc.utils.StrUtils;

import unnamed.FieldBinding;
import unnamed.ModuleInfo;
import unnamed.TinyLog;
import unnamed.TypeConfig;

@TypeConfig("R.layout.generic_list")
@ModuleInfo(value = "R.xml.main_prefs", sharedPreferencesNameRes = "R.string.config_name")
public class MainPreferencesActivity
    extends BasePreferencesActivity
    implements DialogInterface.OnClickListener
{

// ------------------------------ FIELDS ------------------------------

    @FieldBinding("R.string.cfg_fullscreen")
    Preference prefFullscreen;
    @FieldBinding("R.string.cfg_virt_send_debug")
    Preference prefSendDebug;
    @FieldBinding("R.string.cfg_shot_filename_format")
    Preference prefShotFilenameFormat;

    /**
     * Null until onCreate runs; onClick and onPreferenceClick both dereference it.
     */
    AppPreferences preferences;

// -------------------------- STATIC METHODS --------------------------

    public static Intent createIntent() {
        return IntentUtils.newActivityIntent(MainPreferencesActivity.class);
    }

// -------------------------- PUBLIC METHODS --------------------------

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel also routes here and is ignored; the instanceof check keeps the cast from failing
        // for any other dialog.
        if (which == DialogInterface.BUTTON_POSITIVE && dialog instanceof UserFormatter.EditDialog) {
            final String value = ((UserFormatter.EditDialog) dialog).getText();
            // Clearing the text and pressing OK keeps the previously stored format instead of
            // saving an empty one.
            if (!StrUtils.isEmpty(value)) {
                preferences.putString(R.string.cfg_shot_filename_format, value);
            }
        }

    }

// ------------------------ OVERRIDING METHODS ------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bound fields are dereferenced here, so they must be non-null once super.onCreate
        // returns; prefFullscreen gets no click listener because it is handled in
        // onPreferenceChange.
        prefSendDebug.setOnPreferenceClickListener(this);
        prefShotFilenameFormat.setOnPreferenceClickListener(this);

        preferences = AppPreferences.getInstance();
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference == prefFullscreen) {
            // The new value is applied immediately; super still decides whether the change is
            // accepted.
            ScreenshotHelper.setFullscreen(this, (Boolean) newValue);
        }
        return super.onPreferenceChange(preference, newValue);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (preference == prefSendDebug) {
            TinyLog.report(this, "DEBUG_LOG");
        } else if (preference == prefShotFilenameFormat) {
            final UserFormatter.EditDialog dialog = new UserFormatter.EditDialog(this);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), this);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), this);
            dialog.setTitle(preference.getTitle());
            dialog.showWithText(preferences.getString(R.string.cfg_shot_filename_format, R.string.def_shot_filename_format));
        } else {
            return super.onPreferenceClick(preference);
        }
        // Both handled entries report the click as consumed; every other entry goes to the base
        // class instead.
        return true;
    }
}
