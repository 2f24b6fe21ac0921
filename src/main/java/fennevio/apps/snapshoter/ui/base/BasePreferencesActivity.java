/*
 * Base preference screen that shows a help menu in the action bar and applies the fullscreen
 * preference on each resume. It opens a Flurry analytics session in onStart and closes it in
 * onStop. When a persistent preference changes while SnapperService was enabled at the last
 * resume, it sends the service a reload_cfg intent.
 */
package fennevio.apps.snapshoter.ui.base;

import android.os.Bundle;
import android.preference.Preference;
import android.view.MenuItem;

import fennevio.apps.snapshoter.Id;
import fennevio.apps.snapshoter.Menu;
import fennevio.apps.snapshoter.svc.SnapperService;
import fennevio.apps.snapshoter.ui.HelpActivity;
import fennevio.apps.snapshoter.utils.AppInfo;
import fennevio.apps.snapshoter.utils.AppPreferences;
import fennevio.apps.snapshoter.utils.ScreenshotHelper;

import tiny.lib.misc.ExFactory;
import tiny.lib.misc.app.ExPreferenceActivity;
import tiny.lib.misc.utils.IntentUtils;

import unnamed.ActionClickListener;
import unnamed.TypeConfig;

import com.flurry.android.FlurryAgent;

@TypeConfig(value="R.layout.generic_list")
public class BasePreferencesActivity extends ExPreferenceActivity implements
		ActionClickListener {
	/**
	 * Read from SnapperService.isServiceEnabled in onResume and not refreshed while the screen
	 * stays in front.
	 */
	protected boolean serviceRunning = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		actionBar.setMenu(Menu.help);
		actionBar.setOnActionClickListener(this);
		bindChangeListeners(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ScreenshotHelper.setFullscreen(this, AppPreferences.isFullscreen());

		// Re-read on every resume, so a service started or stopped elsewhere is picked up on
		// return.
		serviceRunning = SnapperService.isServiceEnabled();
	}

	@Override
	protected void onStart() {
		super.onStart();

		FlurryAgent.onStartSession(this, ExFactory.get(AppInfo.class)
				.name());
	}

	@Override
	protected void onStop() {
		// Ends the session before super.onStop, mirroring onStart, which opens it after
		// super.onStart.
		FlurryAgent.onEndSession(this);

		super.onStop();
	}

	@Override
	public void onClick(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == Id.btn_help) {
			startActivity(HelpActivity.createIntent(getClass()));
		} else if (itemId == Id.btn_rate) {
			// Opens the store details page for the fixed package name given here.
			IntentUtils.openMarketDetails("fennevio.apps.screen.demo");
		}
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// Non-persistent preferences are not saved, so they bring no stored change for the service
		// to reload.
		if (serviceRunning && preference.isPersistent()) {
			startService(SnapperService.createServiceIntent("reload_cfg"));
		}

		// Returning true lets every change be saved, whether or not the service was asked to
		// reload.
		return true;
	}

}
