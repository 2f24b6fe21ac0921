/*
 * Start screen with buttons to toggle the capture service, take a shot at once, and open method,
 * delay, settings and help screens. The serviceRunning flag is read from the service in onResume
 * and then kept current by a ServiceStateReceiver registered only between onResume and onPause;
 * the toggle button is redrawn from that flag. Each onStart shows the testing-root frame and hands
 * a RootCheckRunnable to TaskExecutor.
 */
package fennevio.apps.snapshoter.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.flurry.android.FlurryAgent;

import fennevio.apps.snapshoter.R;
import fennevio.apps.snapshoter.svc.SnapperService;
import fennevio.apps.snapshoter.utils.AppInfo;
import fennevio.apps.snapshoter.utils.AppPreferences;
import fennevio.apps.snapshoter.utils.ScreenshotHelper;

import tiny.lib.misc.ExFactory;
import tiny.lib.misc.app.ExFragment;
import tiny.lib.misc.utils.IntentUtils;
import tiny.lib.misc.utils.TaskExecutor;
import tiny.lib.ui.widget.ExActionScreen;

import unnamed.ActionClickListener;
import unnamed.FieldOption;
import unnamed.ReceiverRegistry;
import unnamed.TypeConfig;

@TypeConfig("R.layout.start_screen_fragment")
public class StartScreenFragment extends ExFragment implements ActionClickListener {
	@FieldOption("R.id.action_Screen")
	ExActionScreen actionScreen;

	@FieldOption("R.id.frame")
	View contentFrame;

	@FieldOption("R.id.btn_service_toggle")
	Button btnServiceToggle;

	@FieldOption("R.id.btn_take_screenshot")
	Button btnTakeScreenshot;

	@FieldOption("R.id.btn_methods")
	Button btnMethods;

	@FieldOption("R.id.btn_delays")
	Button btnDelays;

	@FieldOption("R.id.btn_settings")
	Button btnSettings;

	@FieldOption("R.id.btn_help")
	Button btnHelp;

	@FieldOption("R.id.btn_buy_full")
	Button btnBuyFull;

	@FieldOption("R.id.no_root_frame")
	ViewGroup noRootFrame;

	@FieldOption("R.id.testing_root")
	ViewGroup testingRootFrame;

	@FieldOption("R.id.btn_root_retry")
	Button btnRootRetry;

	@FieldOption("R.id.btn_what_is_root")
	Button btnWhatIsRoot;

	/**
	 * Last known service state; written in onResume and by ServiceStateReceiver, read when drawing
	 * the toggle button and when it is tapped.
	 */
	boolean serviceRunning;

	private BroadcastReceiver receiver;

	private static final Uri ROOT_GUIDE_URI = Uri
			.parse("http://lifehacker.com/5789397/the-always-up+to+date-guide-to-rooting-any-android-phone");

	public StartScreenFragment() {
		super();

		// The receiver is built once and reused for every register and unregister cycle in
		// onResume and onPause.
		receiver = new ServiceStateReceiver(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Keeps only the size bits of screenLayout, so large and xlarge screens both count as
		// large.
		int layoutSize = this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		boolean isLargeScreen = (layoutSize == Configuration.SCREENLAYOUT_SIZE_LARGE || layoutSize == Configuration.SCREENLAYOUT_SIZE_XLARGE);

		if (isLargeScreen) {
			// On large or extra-large screens the action screen gets padding of 80 on each side
			// and landscape mode turned off.
			actionScreen.setPadding(80, 80, 80, 80);
			actionScreen.setLandscape(false);
		}

		ExFactory.get(AppInfo.class).isEnabled();
		// The condition is the constant false, so the buy-full button is always hidden.
		btnBuyFull.setVisibility((false) ? View.VISIBLE : View.GONE);
		// When upgradeToV2 returns false, a one-button upgrade notice is shown, and dismissing it
		// chains into the promotion dialog through FragmentDismissListener.
		if (!AppPreferences.getInstance().upgradeToV2()) {
			AlertDialog dlg = PromoDialog.createResourceDialog(R.string.app_name,
					R.string.message_v2_upgrade, new int[] { R.string.close });
			dlg.setOnDismissListener(new FragmentDismissListener(this));
			dlg.show();
		}
	}

	@Override
	public void onPause() {
		// Unregistering here pairs with the registration in onResume, so state broadcasts reach
		// the fragment only while it is resumed.
		ReceiverRegistry.unregisterReceiver(receiver);

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// The flag is reread on every resume because broadcasts sent while paused never reached
		// the unregistered receiver.
		serviceRunning = SnapperService.isServiceEnabled();
		ScreenshotHelper.setFullscreen(getActivity(), AppPreferences.isFullscreen());

		updateServiceButton();

		ReceiverRegistry.registerReceiver(receiver, new IntentFilter("fennevio.apps.snapshoter.SVC_STATE"));

	}

	@Override
	public void onStart() {
		super.onStart();
		// The analytics session opened here with the app name is closed in onStop, so each start
		// and stop pair brackets one session.
		FlurryAgent.onStartSession(getActivity(), ExFactory.get(AppInfo.class).name());

		checkRootAccess();

	}

	@Override
	public void onStop() {
		FlurryAgent.onEndSession(getActivity());

		super.onStop();
	}

	private void checkRootAccess() {
		// Passing null shows the testing frame and hides the no-root frame until updateRootViews
		// is called again with a result.
		updateRootViews(null);
		TaskExecutor.execute(new RootCheckRunnable(this));
	}

	final void updateServiceButton() {
		btnServiceToggle.setSelected(serviceRunning);
		btnServiceToggle.setText((serviceRunning) ? R.string.as_service_stop
				: R.string.as_service_start);
	}

	// null while the root check is still running
	final void updateRootViews(Boolean hasRoot) {
		// Three states: null shows only the testing frame, true hides both frames, and false hides
		// the testing frame and shows the no-root frame.
		testingRootFrame.setVisibility((hasRoot == null) ? View.VISIBLE : View.GONE);
		noRootFrame.setVisibility((hasRoot == null || hasRoot) ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(MenuItem action) {
		// Action-bar items: help opens the help screen for StartScreen, rate opens a store page
		// for a fixed package, and other ids are ignored.
		int id = action.getItemId();
		if (id == R.id.btn_help)
			startActivity(HelpActivity.createIntent(StartScreen.class));
		else if (id == R.id.btn_rate)
			IntentUtils.openMarketDetails("fennevio.apps.screen.demo");
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();

		if (id == R.id.btn_service_toggle) {

			// With the flag false a start command is sent; with it true, stop is sent only if the
			// service still reports itself enabled, otherwise the tap does nothing.
			if (!serviceRunning)
				getActivity().startService(SnapperService.createServiceIntent("start_service"));
			else if (serviceRunning && SnapperService.isServiceEnabled())
				getActivity().startService(SnapperService.createServiceIntent("stop_service"));

		} else if (id == R.id.btn_take_screenshot) {

			getActivity().startService(SnapperService.createServiceIntent("fennevio.apps.snapshoter.SHOT_NOW"));

		} else if (id == R.id.btn_methods) {

			startActivity(MethodsPreferencesActivity.createIntent());

		} else if (id == R.id.btn_delays) {

			startActivity(DelaysPreferencesActivity.createIntent());

		} else if (id == R.id.btn_settings) {

			startActivity(MainPreferencesActivity.createIntent());

		} else if (id == R.id.btn_help) {

			startActivity(HelpActivity.createIntent(StartScreen.class));

		} else if (id == R.id.btn_buy_full)
			IntentUtils.openMarketDetails("fennevio.apps.screen.pro1");

		else if (id == R.id.btn_root_retry)
			checkRootAccess();

		else if (id == R.id.btn_what_is_root) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(ROOT_GUIDE_URI);

			startActivity(intent);
		} else
			super.onClick(view);
	}
}
