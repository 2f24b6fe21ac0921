/*
 * Prepares a crash report off the UI thread for CrashReportActivity. onPreExecute shows a progress
 * dialog that cannot be cancelled. doInBackground creates a fresh per-report folder and has the
 * activity build its report text there. onPostExecute then shows the activity's report dialog, or
 * finishes the activity if the result is not true. The task writes the activity's streamDir and
 * logText fields before onPostExecute builds the dialog that reads them.
 */
package tiny.lib.log.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;

import tiny.lib.misc.app.ExAlertDialog;

import unnamed.TinyLog;

final class CrashDataTask extends AsyncTask {

	/**
	 * The activity whose streamDir and logText this task fills in, and whose dialog it creates and
	 * shows.
	 */
	final CrashReportActivity activity;
	private ProgressDialog progressDialog;

	CrashDataTask(CrashReportActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Object... params) {
		// collectData returns true whenever it runs to its end, so a normal run always leads
		// onPostExecute to the dialog branch.
		return collectData();
	}

	@Override
	protected void onCancelled() {
		try {
			// Any failure while dismissing the progress dialog is ignored, so cancelling cannot
			// raise a second crash.
			if (progressDialog.isShowing())
				progressDialog.cancel();
		} catch (Exception ignored) {
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		// A null or false result finishes the activity without showing anything. True builds the
		// dialog through createDialog and shows it.
		Boolean r = (Boolean) result;
		if (r != null && r.booleanValue())
			try {
				activity.createDialog(activity);
				activity.dialog.show();
			} catch (Exception e) {
				// ignore
			}
		else
			try {
				activity.finish();
			} catch (Exception e) {
			}

		try {
			if (progressDialog.isShowing())
				progressDialog.cancel();
		} catch (Exception ignored) {
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog uses the shared ExAlertDialog theme. It is not cancelable, so the user waits
		// until onPostExecute or onCancelled removes it.
		progressDialog = new ProgressDialog(activity, ExAlertDialog.themeId);
		progressDialog.setMessage(activity.localize("lib_log_crashdialog_collecting_message"));
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	private Boolean collectData() {

		try {
			// Together with the sleep at the end, this adds at least one second to the run.
			Thread.sleep(500);
		} catch (Exception e) {
		}

		File crashLogDir;
		File activeStreamDir;

		// Mounted external storage gets a crash_log folder under the app's Android/data directory.
		// Otherwise the internal cache directory is used.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
			crashLogDir = new File(Environment.getExternalStorageDirectory(), "Android/data/"
					+ activity.getPackageName() + "/cache/crash_log");
		else
			crashLogDir = new File(activity.getCacheDir(), "crash_log"); // /data/data/<pkg>/cache on a phone

		// The current time in hex names this report's subfolder. For example, 1000000 ms gives
		// "f4240".
		String streamSub = Long.toHexString(System.currentTimeMillis());

		/*
		 * First - clear already present crash-log directory
		 */
		activity.clearDirectory(crashLogDir);

		/* Dir for files of current active report */
		activeStreamDir = new File(crashLogDir, streamSub);
		// If mkdirs fails, streamDir becomes null and buildLogText is skipped. logText then keeps
		// the value onCreate gave it.
		if (!activeStreamDir.exists())
			if (!activeStreamDir.mkdirs()) {
				TinyLog.logDebugFormat("Can't create streams directory %s", activeStreamDir.getAbsolutePath());
				activeStreamDir = null;
			}

		activity.streamDir = activeStreamDir;

		if (activity.streamDir != null) {
			TinyLog.logDebugFormat("Streams basedir=%s", activity.streamDir.getAbsolutePath());

			// Internal-storage paths get world read and execute bits up to the package folder, so
			// processes other than this app can reach the attachments.
			if (activity.streamDir.getAbsolutePath().startsWith("/data/"))
				CrashReportActivity.makeReadableUpTo(activity.streamDir, activity.getPackageName());

			// buildLogText returns null if reading the crash file fails.
			activity.logText = activity.buildLogText();
		}

		/* Clear crash-report file directory */
		activity.clearDirectory(new File(activity.crashFile).getParentFile());

		/* Clear local cache */
		TinyLog.clearLogs();

		try {
			Thread.sleep(500);
		} catch (Exception e) {
		}

		return true;
	}
}
