/*
 * Settings screen for three screenshot delays: notification, click and long-search. The module
 * annotation names the preferences XML and shared-preferences file, and each field annotation
 * binds a slider to its preference key. onCreate narrows each slider's range. Change events from
 * these sliders, like all others, go to the base class handler.
 */
package fennevio.apps.snapshoter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;

import fennevio.apps.snapshoter.ui.base.BasePreferencesActivity;

import tiny.lib.misc.utils.IntentUtils;
import tiny.lib.ui.preference.SliderPreference;

import unnamed.FieldBinding;
import unnamed.ModuleInfo;

@ModuleInfo(value = "R.xml.delays_prefs", sharedPreferencesNameRes = "R.string.config_name")
public class DelaysPreferencesActivity extends BasePreferencesActivity {

    @FieldBinding(value = "R.string.cfg_shot_on_notify_delay")
    SliderPreference prefShotOnNotifyDelay;

    @FieldBinding(value = "R.string.cfg_shot_on_click_delay")
    SliderPreference prefShotOnClickDelay;

    @FieldBinding(value = "R.string.cfg_shot_on_long_search_delay")
    SliderPreference prefShotOnLongSearchDelay;

    public static Intent createIntent() {
        return IntentUtils.newActivityIntent(DelaysPreferencesActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The notification and click delays run from 1 to 15, while the long-search delay may be 0
        // and goes up to 20.
        prefShotOnNotifyDelay.setMinValue(1);
        prefShotOnNotifyDelay.setMaxValue(15);

        prefShotOnClickDelay.setMinValue(1);
        prefShotOnClickDelay.setMaxValue(15);

        prefShotOnLongSearchDelay.setMinValue(0);
        prefShotOnLongSearchDelay.setMaxValue(20);
    }

    @Override
    public boolean onPreferenceChange(Preference sender, Object newValue) {

        if (sender == prefShotOnClickDelay || sender == prefShotOnLongSearchDelay
                || sender == prefShotOnNotifyDelay) {
            int value = (Integer) newValue;
        }

        // Every change, whether from these sliders or any other preference, is decided by the base
        // class. Android stores the new value only when it returns true.
        return super.onPreferenceChange(sender, newValue);
    }
}
