/*
 * Settings screen for capture triggers. The long-search checkbox is not a stored value: it mirrors
 * whether LongSearchActivity is disabled in the package manager. onResume reads that state, and
 * onPreferenceChange writes it, then reads it back. onCreate bounds the shake slider and makes
 * this activity handle clicks on the create-shortcut entry, which broadcasts an install-shortcut
 * intent.
 */
package fennevio.apps.snapshoter.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import fennevio.apps.snapshoter.R;
import fennevio.apps.snapshoter.ui.base.BasePreferencesActivity;
import fennevio.apps.snapshoter.utils.ScreenshotHelper;

import tiny.lib.misc.utils.IntentUtils;
import tiny.lib.ui.preference.SliderPreference;

import unnamed.FieldBinding;
import unnamed.ModuleInfo;
import unnamed.TypeConfig;

@TypeConfig("R.layout.generic_list")
@ModuleInfo(value = "R.xml.methods_prefs", sharedPreferencesNameRes = "R.string.config_name")
public class MethodsPreferencesActivity
    extends BasePreferencesActivity
{

// ------------------------------ FIELDS ------------------------------

    @FieldBinding("R.string.cfg_virt_create_shortcut")
    Preference prefCreateShortcut;
    @FieldBinding("R.string.cfg_shake_sensitivity")
    SliderPreference prefShakeSensitivity;
    @FieldBinding("R.string.cfg_shot_on_long_search")
    CheckBoxPreference prefSnapOnLongSearch;

// -------------------------- STATIC METHODS --------------------------

    public static Intent createIntent() {
        return IntentUtils.newActivityIntent(MethodsPreferencesActivity.class);
    }

// ------------------------ OVERRIDING METHODS ------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The slider is limited to values from 1 to 20.
        prefShakeSensitivity.setMinValue(1);
        prefShakeSensitivity.setMaxValue(20);

        prefCreateShortcut.setOnPreferenceClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so the checkbox follows component state changed while this
        // screen was hidden.
        refreshLongSearchState();
    }

    private void refreshLongSearchState() {
        final PackageManager pm = getPackageManager();
        // Only an explicit DISABLED state counts as off, so the default state (the manifest
        // setting) shows as checked.
        final boolean disabled = pm.getComponentEnabledSetting(longSearchComponent()) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        prefSnapOnLongSearch.setChecked(!disabled);
    }

    private ComponentName longSearchComponent() {
        return new ComponentName(this, LongSearchActivity.class);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference == prefSnapOnLongSearch) {
            final boolean enable = (Boolean) newValue;
            final int state = enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            // DONT_KILL_APP keeps this process running while the component state changes.
            getPackageManager().setComponentEnabledSetting(longSearchComponent(), state, PackageManager.DONT_KILL_APP);
            // Reading the state back right after writing keeps the checkbox in step with what the
            // package manager reports.
            refreshLongSearchState();

        }
        return super.onPreferenceChange(preference, newValue);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (preference == prefCreateShortcut) {
            final Intent intent = ScreenshotHelper.createShortcutIntent(this);
            // The helper's intent gets the launcher install-shortcut action and is sent as a
            // broadcast rather than started as an activity.
            intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            sendBroadcast(intent);
        } else {
            return super.onPreferenceClick(preference);
        }
        return true;
    }
}
