/*
 * Captures screenshots through a root shell and can stay enabled in the background. handleIntent
 * maps capture actions to a delay from preferences and calls takeScreenshot. Any other action
 * except stop_service enables the service, which registers a screen receiver, an optional shake
 * detector and an optional ongoing notification. takeScreenshot captures at once only on a non-UI
 * thread with no delay; otherwise it queues countdown or take-shot messages on a static worker
 * handler, whose ServiceHandler later calls takeScreenshot(-1) from the worker thread. Running
 * state goes out as an SVC_STATE broadcast, and a one-off capture stops the service when it was
 * not enabled.
 */
package fennevio.apps.snapshoter.svc;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Vibrator;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import fennevio.apps.snapshoter.Integers;
import fennevio.apps.snapshoter.Drawables;
import fennevio.apps.snapshoter.Layout;
import fennevio.apps.snapshoter.PreferenceDefaults;
import fennevio.apps.snapshoter.StringResources;
import fennevio.apps.snapshoter.Strings;
import fennevio.apps.snapshoter.ui.CaptureResultHandler;
import fennevio.apps.snapshoter.ui.RetryDialogActivity;
import fennevio.apps.snapshoter.ui.EnabledState;
import fennevio.apps.snapshoter.utils.Callback;
import fennevio.apps.snapshoter.utils.CaptureListener;
import fennevio.apps.snapshoter.utils.CaptureStage;
import fennevio.apps.snapshoter.utils.AppInfo;
import fennevio.apps.snapshoter.utils.Screenshoter;
import fennevio.apps.snapshoter.utils.ScreenshotHelper;
import fennevio.apps.snapshoter.utils.AppPreferences;
import fennevio.apps.snapshoter.utils.ShakeDetector;

import java.io.File;

import tiny.lib.misc.ExFactory;
import tiny.lib.misc.app.ExService;
import tiny.lib.misc.utils.AppUtils;
import tiny.lib.misc.utils.IntentUtils;
import tiny.lib.misc.utils.StrUtils;

import unnamed.DisabledPreview;
import unnamed.RootSession;
import unnamed.ScreenshotPreview;
import unnamed.SystemProperties;
import unnamed.TinyLog;
import unnamed.OverlayWindow;

public class SnapperService extends ExService implements Callback {
	/**
	 * Action for an immediate click capture; handleIntent uses it to read the on-click delay
	 * setting.
	 */
	private static final String ACTION_SCREENSHOT = "fennevio.apps.snapshoter.SHOT_NOW";
	public static final String ACTION_NOTIFY = "snap_notify";
	public static final String ACTION_SEARCH = "snap_search";
	public static final String ACTION_SHAKE = "snap_shake";
	/**
	 * Message codes shared with ServiceHandler and CountdownTask; onDestroy clears both from the
	 * queue.
	 */
	static final int MSG_COUNTDOWN = 0x02;
	static final int MSG_TAKE_SHOT = 0x01;
	private static final int NOTIFY_ID = 1;

	/**
	 * Static, so one root session is shared by every service instance and reused across captures.
	 */
	private static RootSession rootSession;
	private static boolean shellCreated;

	/**
	 * Returns a live session or null. A dead cached session is exited and replaced. The check is
	 * repeated because a newly created session may itself be dead, in which case it is exited and
	 * null is returned.
	 */
	public static RootSession getRootShell() {
		if (rootSession != null) {
			if (!rootSession.isAlive()) {
				rootSession.exit();
				rootSession = null;
			}
		}

		if (rootSession == null) {
			rootSession = RootSession.create();
			shellCreated = true;
		}

		if (rootSession != null && !rootSession.isAlive()) { // check again
			rootSession.exit();
			rootSession = null;
		}

		return rootSession;
	}

	/**
	 * The action is set only when non-empty, so a null or empty action leaves the intent without
	 * one.
	 */
	public static Intent createServiceIntent(final String action) {
		final Intent result = IntentUtils.newActivityIntent(SnapperService.class);
		if (!StrUtils.isEmpty(action))
			result.setAction(action);
		return result;
	}

	public static void showErrorToast(final int reason) {
		// Reason 0 falls back to the generic strange-reason text; any other value is used as a
		// string resource.
		final String rsn = ExFactory.getString(reason == 0 ? Strings.reason_strange
				: reason);
		final String toastText = ExFactory.getFormattedString(
				Strings.toast_cant_get_screenshot_format, rsn);
		Toast.makeText(ExFactory.getContext(), toastText, Toast.LENGTH_SHORT).show();
	}

	private static void showRetryDialog(final String errorCode, final String details) {
		final Intent it = RetryDialogActivity.createErrorIntent(errorCode);
		// Details are attached only when non-empty; the error code always goes into the intent.
		if (!StrUtils.isEmpty(details))
			it.putExtra("details", details);
		ExFactory.startActivity(it);
	}

	public static boolean isServiceEnabled() {
		return AppUtils.isServiceRunning(ExFactory.getContext(),
				ExFactory.resolveClass(SnapperService.class));
	}

	/**
	 * Static like the root session: the thread is created once and reused, while onDestroy drops
	 * the handler so the next onCreate binds a new ServiceHandler to the new service instance.
	 */
	private static HandlerThread workerThread;
	private static Handler workHandler;
	/**
	 * Written by ScreenReceiver; package-visible together with shakeDetector for that reason.
	 */
	boolean screenOn = true;
	ShakeDetector shakeDetector;

	private NotificationManager notificationManager;

	private Notification notification;
	private ScreenReceiver screenReceiver;
	private AppPreferences settings;
	/**
	 * Makes sure the running broadcast is sent only once per enable; clearServiceState resets it.
	 */
	private boolean stateBroadcastSent;
	/**
	 * True while the service is enabled. False means a one-shot capture, after which the service
	 * stops itself.
	 */
	private boolean serviceActive;
	private SoundPool soundPool;
	private int soundId;
	private OverlayWindow zoomView;

	@Override
	public void onCreate() {
		super.onCreate();

		if (workerThread == null) {
			workerThread = new HandlerThread("snapper");
			workerThread.start();
		}

		if (workHandler == null)
			workHandler = new ServiceHandler(this, workerThread.getLooper());

		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		settings = AppPreferences.getInstance();

		applyLogLevel();

		// Holds one stream on the notification channel for the shutter sound loaded just below.
		soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0);
		soundId = soundPool.load(this, StringResources.camera_shot2, 1);
	}

	@Override
	public void onDestroy() {
		if (shakeDetector != null) {
			shakeDetector.stop();
			shakeDetector = null;
		}

		if (screenReceiver != null) {
			unregisterReceiver(screenReceiver);
			screenReceiver = null;
		}

		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}

		if (notification != null)
			removeNotification();

		// Removing pending messages keeps a scheduled countdown or capture from running after the
		// service is gone.
		if (workHandler != null) {
			workHandler.removeMessages(MSG_COUNTDOWN);
			workHandler.removeMessages(MSG_TAKE_SHOT);
			workHandler = null;
		}

		serviceActive = false;
		// Announces svc_running=false so widgets switch to the off indicator.
		clearServiceState();

		super.onDestroy();
	}

	@SuppressWarnings("deprecation")
	@Override
	public final int handleIntent(final Intent intent) {
		// A null intent gives a null action and so takes the enable branch with delay -1.
		final String action = (intent == null) ? null : intent.getAction();
		final boolean amNotifying = ACTION_NOTIFY.equals(action);
		final boolean amSearching = ACTION_SEARCH.equals(action);
		final boolean amSnapping = ACTION_SCREENSHOT.equals(action);
		final boolean amShaking = ACTION_SHAKE.equals(action);

		if ("stop_service".equals(action)) {
			stopSelfCleanly();

		} else { // either snapshot or service enabled

			// Preferences are reread on every intent so changed settings apply without restarting
			// the service.
			settings.refresh();

			applyLogLevel();

			// -1 marks "no capture action". For example, the widget's start_service action leaves
			// it at -1 and enables the service. Shake is 0, which means capture now.
			int delay = -1;
			if (amSnapping)
				delay = settings.getInt(Strings.cfg_shot_on_click_delay,
						Integers.def_shot_on_click_delay);
			else if (amNotifying)
				delay = settings.getInt(Strings.cfg_shot_on_notify_delay,
						Integers.def_shot_on_notify_delay);
			else if (amSearching)
				delay = settings.getInt(Strings.cfg_shot_on_long_search_delay,
						Integers.def_shot_on_long_search_delay);
			else if (amShaking)
				delay = 0;

			// Zero or more starts a shot; the stored setting is mapped to seconds by AppInfo
			// before use.
			if (delay >= 0) {
				final int delayLookup = ExFactory.get(AppInfo.class).lookup(
						delay);
				takeScreenshot(delayLookup);

			} else { // Service should be enabled
				serviceActive = true;

				// Only the first enabling intent broadcasts; later ones only refresh the receiver,
				// the detector and the notification.
				if (!stateBroadcastSent) {
					final Intent it = new Intent("fennevio.apps.snapshoter.SVC_STATE");
					it.putExtra("svc_running", true);
					sendBroadcast(it);
					stateBroadcastSent = true;
				}

				// Registered once and unregistered in onDestroy.
				if (screenReceiver == null) {
					screenReceiver = new ScreenReceiver(this);
					final IntentFilter filter = new IntentFilter();
					filter.addAction(Intent.ACTION_SCREEN_ON);
					filter.addAction(Intent.ACTION_SCREEN_OFF);
					registerReceiver(screenReceiver, filter);
				}

				final boolean shake = settings.getBoolean(Strings.cfg_shot_on_shake,
						PreferenceDefaults.def_shot_on_shake);

				if (!shake && shakeDetector != null) { // free resources
					shakeDetector.stop();
					shakeDetector = null;

				} else if (shake) {
					// The detector is created and started once; later intents only update its
					// threshold.
					if (shakeDetector == null) {
						shakeDetector = new ShakeDetector(this);
						shakeDetector.setListener(this);
						shakeDetector.start();
					}

					// Out-of-range sensitivity falls back to 10
					int sensitivity = settings.getInt(Strings.cfg_shake_sensitivity,
							Integers.def_shake_sensitivity);
					if (sensitivity <= 0)
						sensitivity = 10;
					else if (sensitivity > 20)
						sensitivity = 10;

					// The threshold is 10 divided by sensitivity. Sensitivity 5 gives 2.0 and
					// sensitivity 20 gives 0.5, so a higher sensitivity means a lower threshold.
					shakeDetector.setThreshold(10F / sensitivity);
				}

				if (settings.getBoolean(Strings.cfg_shot_on_notify,
						PreferenceDefaults.def_shot_on_notify)) {
					int notIcon = Drawables.ic_stat_camera;
					if (settings.getBoolean(Strings.cfg_hide_notification_icon,
							PreferenceDefaults.def_hide_notification_icon))
						notIcon = Drawables.empty;

					if (notification != null && notification.icon != notIcon)
						// Force recreation of notification to change icon
						notification = null;

					if (notification == null) {
						// Tapping the notification sends ACTION_NOTIFY back to this service, which
						// captures after the notify delay.
						final PendingIntent pi = PendingIntent.getService(this, 0,
								createServiceIntent(ACTION_NOTIFY),
								PendingIntent.FLAG_UPDATE_CURRENT);

						notification = new Notification();
						notification.defaults = 0;
						// The no-clear and ongoing flags keep the user from dismissing the
						// notification.
						notification.flags = Notification.FLAG_NO_CLEAR
								| Notification.FLAG_ONGOING_EVENT;
						notification.icon = notIcon;

						// With the blank icon no ticker text is set, and when is pinned to
						// Long.MAX_VALUE instead of the current time.
						if (notIcon != Drawables.empty) {
							notification.tickerText = getString(Strings.notify_summary);
							notification.when = System.currentTimeMillis();
						} else
							notification.when = Long.MAX_VALUE;

						notification.setLatestEventInfo(this,
								getString(Strings.app_name),
								getString(Strings.notify_summary), pi);

						// From Eclair on, the notification also puts the service in the
						// foreground; older releases only post it. removeNotification undoes
						// whichever was used.
						if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ECLAIR)
							startForeground(NOTIFY_ID, notification);
						else
							notificationManager.notify(NOTIFY_ID, notification);
					}

				} else if (notification != null) // Notify removed in config
					removeNotification();

			}

			// Every non-stop intent returns START_STICKY; stop_service falls through to
			// START_STICKY_COMPATIBILITY.
			return START_STICKY;
		}

		return START_STICKY_COMPATIBILITY;
	}

	private void removeNotification() {
		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ECLAIR)
			stopForeground(true);
		else
			notificationManager.cancel(NOTIFY_ID);

		// Clearing the field lets the next enabling intent build a fresh notification.
		notification = null;
	}

	@Override
	public final void onShake() {
		// Called by the ShakeDetector listener; it requests a capture with no delay.
		takeScreenshot(-1);
	}

	/**
	 * delay is in seconds. The immediate path needs a non-UI thread and a delay of zero or less.
	 * Otherwise the request is scheduled on the worker handler, and only when nothing is pending.
	 */
	final void takeScreenshot(final int delay) {
		final RootSession shell = getRootShell();

		if (shell == null || !shell.isAlive()) {
			// Root refused: the retry dialog is shown, and the service stops only when it was a
			// one-shot. Any other shell failure shows a toast and always stops the service.
			if (shell != null && shell.isRootDenied()) {
				showRetryDialog("root.not.allowed",
						getString(Strings.no_root_access_message));
				if (!serviceActive)
					stopSelfCleanly();
				return;
			}
			showErrorToast(Strings.reason_root_not_exist);
			stopSelfCleanly();
			return;
		}

		if (!ExFactory.isUiThread() && delay <= 0) {
			final String fileType = settings.getString(Strings.cfg_shot_format,
					Strings.def_shot_format);
			final String fileName = settings.getString(Strings.cfg_shot_filename_format,
					Strings.def_shot_filename_format);
			TinyLog.logInfoFormat("ext=%s,%s", Environment.getExternalStorageState(),
					Environment.getExternalStorageDirectory());
			// The folder setting, remapped onto the actual external storage root (the gallery reads
			// the same one).
			String storage = ScreenshotHelper.reserveFile(AppPreferences.getScreenshotDir(), fileName, fileType);

			// A null result means no file could be reserved, which leads to the "no.file" dialog
			// at the end.
			if (storage != null) {
				// Only play sound and/or vibrate once a file was reserved
				if (settings.getBoolean(Strings.cfg_notify_sound,
						PreferenceDefaults.def_notify_sound)) {
					// Full volume on both channels, no loop, normal rate.
					final float shotVol = 1F;
					if (soundPool != null)
						soundPool.play(soundId, shotVol, shotVol, 0, 0, 1F);
				}

				final boolean vibe = settings.getBoolean(Strings.cfg_notify_vibrate,
						PreferenceDefaults.def_notify_vibrate);
				final boolean disableFrameBuffer = settings.getBoolean(
						Strings.cfg_disable_framebuffer,
						PreferenceDefaults.def_disable_framebuffer);

				if (vibe)
					((Vibrator) getSystemService(VIBRATOR_SERVICE))
					.vibrate(80);

				final String previewType = settings.getString(Strings.cfg_shot_preview_type,
						Strings.def_shot_preview_type);

				final CaptureListener listener;
				// An unknown preview type falls back to the same handler as "fullscreen".
				if ("disable".equals(previewType))
					listener = new DisabledPreview();
				else if ("fullscreen".equals(previewType))
					listener = new CaptureResultHandler();
				else if ("thumbnail".equals(previewType))
					listener = new ScreenshotPreview(false);
				else if ("thumbnail-minimal".equals(previewType))
					listener = new ScreenshotPreview(true);
				else
					listener = new CaptureResultHandler();

				final Bitmap bitmap = Screenshoter.capture(shell, listener,
						disableFrameBuffer);
				final String filePath;
				boolean showBootStrangeDialog = false;

				// Capture failed, so the reserved file is deleted and a null path marks the
				// failure for the steps below.
				if (bitmap == null) {
					final File file = new File(storage);
					file.delete();
					filePath = null;

				} else {
					Bitmap temp = bitmap;
					final WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
					final Display display = wm.getDefaultDisplay();

					// Before Honeycomb the screenshot may be larger than the
					// display, so crop it.
					if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
						final int displayWidth = display.getWidth();
						final int displayHeight = display.getHeight();
						final int bitmapWidth = bitmap.getWidth();
						final int bitmapHeight = bitmap.getHeight();

						if (bitmap.getWidth() > displayWidth
								|| bitmapHeight > displayHeight) {
							// Tracing a case with a 480x800 display: an 800x480 bitmap differs in
							// width by about 67%, so tw and th swap to 800x480 and no crop
							// happens. A 480x832 bitmap keeps 480x800 and is cropped to that size.
							int tw = displayWidth, th = displayHeight;
							if (Math.abs((float) bitmapWidth / displayWidth - 1F) > 0.1) {
								// more than 10% difference between bitmap and
								// display width: swap th, tw
								th = displayWidth;
								tw = displayHeight;
							}

							if (bitmapWidth > tw || bitmapHeight > th) {
								TinyLog.logDebugFormat(
										"Cropping bitmap to %dx%d", tw, th);

								if (bitmapWidth >= tw && bitmapHeight >= th) {
									temp = Bitmap.createBitmap(bitmap, 0, 0, tw, th);
									// The source is recycled only when a cropped copy replaced it;
									// otherwise temp is still the same bitmap.
									bitmap.recycle();
								}
							}
						}
					}

					// Rotate image as needs
					final String rotate = settings.getString(Strings.cfg_shot_rotate,
							Strings.def_shot_rotate);
					// The rotate setting must hold an integer string; any other value makes
					// parseInt throw a NumberFormatException.
					temp = ScreenshotHelper.rotateBitmap(temp, Integer.parseInt(rotate));

					// Save to the reserved file
					filePath = Screenshoter.saveToPng(temp, storage);
					temp.recycle();

					if (filePath != null)
						ScreenshotHelper.rescanStorage();

					// Only show such dialog when capture succeeded and
					// framebuffer is not disabled
					if (filePath != null && !disableFrameBuffer) {
						// The ROM name comes from ro.product.version, or from ro.build.display.id
						// when that is empty.
						String romName = SystemProperties.getProperty("ro.product.version");

						if (StrUtils.isEmpty(romName))
							romName = SystemProperties.getProperty("ro.build.display.id");

						final String lastKnownName = settings.getString(
								Strings.cfg_last_known_rom_name,
								Strings.def_last_known_rom_name);

						TinyLog.logDebugFormat("ROM cur=%s last=%s", romName,
								lastKnownName);

						// True only for a non-empty name that differs from the stored one. Storing
						// it below means the dialog shows once per ROM change, or whenever the
						// capture is reported blank.
						final boolean isNewRom = !StrUtils.isEmpty(romName)
								&& !StrUtils.equal(lastKnownName, romName);

						if (Screenshoter.getBlank() || isNewRom) {
							showBootStrangeDialog = true;
							settings.putString(Strings.cfg_last_known_rom_name, romName);
							ExFactory.startActivity(RetryDialogActivity
									.createBlankScreenshotIntent());
						}
					}
				}

				// The listener always gets Done or Failed. When the blank or new-ROM dialog was
				// opened, it then also gets CancelTimeout.
				listener.onResult(
						(filePath != null) ? CaptureStage.Done : CaptureStage.Failed,
								filePath);

				if (showBootStrangeDialog)
					listener.onResult(CaptureStage.CancelTimeout, filePath);

				if (filePath == null) {
					// On failure the capturer's last error code is shown in the retry dialog.
					showRetryDialog(Screenshoter.getLastError(), null);

				} else {
					if (settings.getBoolean(Strings.cfg_notify_toast,
							PreferenceDefaults.def_notify_toast))
						Toast.makeText(this, Strings.toast_screenshot_saved,
								Toast.LENGTH_SHORT).show();

					EnabledState.setEnabled(true);
				}
			} else
				showRetryDialog("no.file",
						getString(Strings.no_external_storage_message));

			// After a one-shot capture the service stops; when enabled it keeps running.
			if (!serviceActive)
				stopSelfCleanly();

		} else if (!workHandler.hasMessages(MSG_COUNTDOWN)
				&& !workHandler.hasMessages(MSG_TAKE_SHOT)) {

			// Any pending countdown or take-shot message means a capture is already scheduled, so
			// a new request is only logged.
			boolean showCountdown = settings.getBoolean(Strings.cfg_show_countdown,
					PreferenceDefaults.def_show_countdown);
			// A countdown needs both the preference and a positive delay.
			showCountdown = delay > 0 && showCountdown;

			if (showCountdown) {
				// Tracing delay 3: 3 is shown now when on the UI thread. After one second the
				// handler gets arg1 3, and CountdownTask shows 2, then 1, then 0, which hides the
				// overlay. Arg1 0 is sent at once and becomes -1, which triggers the shot.
				if (ExFactory.isUiThread())
					showCountdown(delay);

				final Message msg = workHandler.obtainMessage(MSG_COUNTDOWN, delay, 0);
				workHandler.sendMessageDelayed(msg, 1000);

			} else
				workHandler.sendEmptyMessageDelayed(MSG_TAKE_SHOT, (delay * 1000));
		} else
			TinyLog.logVerbose(
					"doScreenshot() ignoring request, screenshot already in progress");
	}

	/**
	 * Resetting the flag lets the next enable broadcast svc_running=true again.
	 */
	private void clearServiceState() {
		stateBroadcastSent = false;
		final Intent it = new Intent("fennevio.apps.snapshoter.SVC_STATE");
		it.putExtra("svc_running", false);
		sendBroadcast(it);
	}

	/**
	 * Must run on the UI thread or it throws. A positive sec shows the number on a lazily created
	 * overlay; zero or less hides an existing one.
	 */
	final void showCountdown(final int sec) {
		if (ExFactory.isUiThread()) {
			if (sec > 0) {
				if (zoomView == null)
					zoomView = ScreenshotHelper.createZoomView(ExFactory.getContext(),
							Layout.countdown_layout);
				((TextView) zoomView.getChildView()).setText(Integer.toString(sec));
				zoomView.show();

			} else if (zoomView != null)
				zoomView.hide();

		} else
			throw new RuntimeException("UI call not on UI thread");
	}

	private void stopSelfCleanly() {
		// The state is cleared and broadcast before stopSelf, so widgets show off even though
		// onDestroy will broadcast it again.
		serviceActive = false;
		clearServiceState();
		stopSelf();
	}

	private void applyLogLevel() {
		// The debug preference picks one of two TinyLog levels. It is rerun on each intent so a
		// changed setting applies at once.
		TinyLog.setLogLevel(settings.getBoolean(Strings.cfg_debug,
				PreferenceDefaults.def_debug) ? 50 : 30);
	}

}
