/*
 * Shows a crash or debug-log dialog and hands the report to an email app. On first creation it
 * reads the crash file path, flags and extra stream URIs from the Intent, then cancels the crash
 * notification. onResume starts CrashDataTask, which calls buildLogText. buildLogText condenses
 * the crash file into logText and packs the internal log, logcat output and extra streams into zip
 * attachments in streamDir. The dialog's buttons come back through onClick to close, view or send
 * the report. After a restart, the saved text, attachments and description rebuild the dialog
 * directly, without running the task again.
 */
package tiny.lib.log.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import tiny.lib.misc.utils.ResourceHelper;

import unnamed.IteratorReader;
import unnamed.TinyLog;

public class CrashReportActivity extends Activity implements DialogInterface.OnClickListener {

	/**
	 * Built-in English fallbacks for the localize keys. Each %s placeholder receives the
	 * application label.
	 */
	private static final HashMap<String, String> stringTable = new HashMap<String, String>();

	static {
		stringTable.put("lib_log_crashdialog_title_appcrash", "%s crashed");
		stringTable.put("lib_log_crashdialog_title_appcrash_non_fatal", "%s debug log");
		stringTable.put("lib_log_crashdialog_message_appcrash", "Sorry, but %s was crashed.");
		stringTable.put("lib_log_crashdialog_message_appcrash_non_fatal", "%s want to send the debug log.");

		stringTable.put("lib_log_crashdialog_button_close", "Close");
		stringTable.put("lib_log_crashdialog_button_view_report", "View report");
		stringTable.put("lib_log_crashdialog_button_send_report", "Send report");

		stringTable.put("lib_log_crashdialog_collecting_message", "Gathering data, please wait");

		stringTable.put("lib_log_appcrash_text_wtf", "WTF!");
		stringTable.put("lib_log_appcrash_default_email", "reports@mail.example");
		stringTable.put("lib_log_appcrash_email_chooser_title", "Which email program to use");
		stringTable.put("lib_log_appcrash_mail_subj_text", "Error report for %s");

		stringTable.put("lib_log_notify_ticker_message", "%s crashed");
		stringTable.put("lib_log_notify_content_message", "I have crashed, select to send report");

		stringTable.put("lib_log_crashdialog_description_hint", "Describe the problem please");
		stringTable.put("lib_log_crashdialog_description_missing", "Description of the problem required!");
	}

	/**
	 * The table value, or the key itself when the table has no entry, is passed as the fallback to
	 * ResourceHelper.getStringOr. A null from that call also falls back to the key, so the result
	 * is never null.
	 */
	final String localize(String key) {
		String val = stringTable.get(key);
		val = ResourceHelper.getStringOr(this, key, val != null ? val : key);
		return val != null ? val : key;
	}

	/**
	 * Path of the crash dump taken from the Intent. It is not put into the saved state, so it
	 * stays null after a restart.
	 */
	String crashFile;
	private String crashDir;

	/**
	 * fatal picks crash wording over debug-log wording. noDescription hides the description field
	 * for non-fatal reports.
	 */
	private boolean fatal;
	private boolean noDescription;

	/**
	 * A null value means there is nothing to report, and onCreate finishes the activity.
	 */
	String logText;
	/**
	 * Starts as the URIs passed in the Intent. buildLogText replaces them with the attachments it
	 * produced.
	 */
	private ArrayList<Uri> streams;

	CrashReportDialog dialog;
	private CrashDataTask reportTask;
	/**
	 * True when the dialog was rebuilt from saved state, which stops onResume from collecting
	 * again.
	 */
	private boolean dialogShown;

	@Override
	public void onCreate(Bundle sis) {
		super.onCreate(sis);

		dialogShown = false;

		// Restore path: the saved text, flags and attachments are reused, and the dialog is shown
		// at once with any typed description.
		if (sis != null) {
			fatal = sis.getBoolean("crash_fatal", true);
			noDescription = sis.getBoolean("no_desc", false);
			logText = sis.getString("log");
			streams = sis.getParcelableArrayList("streams");
			String descr = sis.getString("descr");

			createDialog(this);
			if (descr != null && !TextUtils.isEmpty(descr))
				dialog.descriptionField.setText(descr);
			dialogShown = true;
			dialog.show();

		} else {
			Intent i = getIntent();
			fatal = i.getBooleanExtra("crash_fatal", true);
			crashFile = i.getStringExtra("crash_file");
			crashDir = i.getStringExtra("crash_dir");
			noDescription = i.getBooleanExtra("no_desc", false);
			streams = i.getParcelableArrayListExtra("crash_streams");

			TinyLog.logDebugFormat("crash file=%s", crashFile);

			// The default of -1 means there is no notification to cancel.
			int notifyId = i.getIntExtra("crash_notify_id", -1);
			if (notifyId >= 0) {
				NotificationManager notMan = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				notMan.cancel(notifyId);
			}

			// An empty string marks the report as pending; CrashDataTask later replaces it.
			// Without a crash file, logText stays null and the activity finishes below.
			if (crashFile != null)
				logText = "";
		}

		if (logText == null)
			finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The reportTask check keeps repeated resumes from starting a second collection.
		if (!dialogShown && reportTask == null) {
			reportTask = new CrashDataTask(this);
			reportTask.execute();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// These keys match the restore branch of onCreate. crashFile and crashDir are not saved.
		outState.putBoolean("crash_fatal", fatal);
		outState.putBoolean("no_desc", noDescription);
		outState.putString("log", logText);
		outState.putParcelableArrayList("streams", streams);
		outState.putString("descr", getDescription());
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		boolean doFinish = false;
		if (which == DialogInterface.BUTTON_NEGATIVE) {
			/*
			 * Close button
			 */

			/* Clear stream directory */
			if (streamDir != null) {
				// The folder is emptied first, because File.delete removes only empty directories.
				clearDirectory(streamDir);
				streamDir.delete();
			}
			doFinish = true;

		} else if (which == DialogInterface.BUTTON_POSITIVE) {
			/*
			 * Send button
			 */
			boolean subFinish = false;

			if (logText != null) {

				// When the description is visible, it needs at least 5 characters after trimming.
				// For example, " bug " trims to "bug" (3), so the warning appears and the report
				// dialog stays open.
				if (isDescriptionShown() && getDescription().trim().length() < 5) {
					TinyLog.logDebugFormat("DESCR: '%s'", getDescription());
					AlertDialog.Builder b = new AlertDialog.Builder(this);
					b.setPositiveButton(localize("lib_log_crashdialog_button_close"), null);
					b.setMessage(localize("lib_log_crashdialog_description_missing"));
					b.show();
				} else {
					final String appName = getApplicationInfo().loadLabel(getPackageManager()).toString();

					Intent it = new Intent(Intent.ACTION_SEND_MULTIPLE);
					it.setType("message/rfc822");
					// The visible description goes first with a DESCR: prefix. For example, "app
					// freezes" gives "DESCR: app freezes", a blank line, then the report.
					String text = isDescriptionShown() ? "DESCR: " + getDescription() + "\n\n" + logText : logText;
					it.putExtra(Intent.EXTRA_TEXT, text);

					// With attachments, the MIME type changes to multipart/mixed.
					if (streams != null && streams.size() > 0) {
						it.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
						it.setType("multipart/mixed");

						if (TinyLog.debugEnabled)
							for (Uri u : streams)
								TinyLog.logDebugFormat("crash attached stream %s", u.toString());
					}

					// String resources named log_appcrash_report_email and
					// log_appcrash_report_email_subject can replace the built-in recipient and
					// subject. The subject resource receives the app label.
					String email = ResourceHelper.getStringOr(this, "log_appcrash_report_email",
							localize("lib_log_appcrash_default_email"));
					it.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
					it.putExtra(
							Intent.EXTRA_SUBJECT,
							ResourceHelper.getStringFormatted(this, "log_appcrash_report_email_subject",
									String.format(localize("lib_log_appcrash_mail_subj_text"), appName), appName));
					// The chooser starts in a new task, and the activity finishes only after it
					// has been launched.
					it = Intent.createChooser(it, localize("lib_log_appcrash_email_chooser_title"));
					if (it != null) {
						it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(it);
						subFinish = true;
					}
				}
			}
			// Send leaves the activity open when logText is null or the description check fails.
			doFinish = subFinish;
		} else
		/* Show report button */
		if (which == DialogInterface.BUTTON_NEUTRAL && dialog != null && dialog.message != null) {
			// View report hides its own button and puts the full text into the message view in
			// small, horizontally scrolling type. The dialog stays open.
			CrashReportDialog d = dialog;
			if (d.neutralButton != null)
				d.neutralButton.setVisibility(View.GONE);

			TextView message = d.message;
			message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
			message.setHorizontallyScrolling(true);
			CharSequence chars = logText != null ? logText : localize("lib_log_appcrash_text_wtf");
			message.setText(chars);
		}

		if (doFinish)
			finish();
	}

	@Override
	public void finish() {
		// The dialog is dismissed before the activity goes away so it does not outlive it; errors
		// from dismissing are ignored.
		try {
			if (dialog != null && dialog.isShowing())
				dialog.dismiss();
		} catch (Exception e) {
		}
		super.finish();
	}

	private boolean isDescriptionShown() {
		// The description counts only while its container is visible. createDialog makes it
		// visible for non-fatal reports unless no_desc is set.
		return dialog != null && dialog.descriptionContainer.getVisibility() == View.VISIBLE;
	}

	private String getDescription() {
		String res = "";
		if (dialog != null && dialog.descriptionField != null) {
			Editable e = dialog.descriptionField.getText();
			res = e == null ? "" : e.toString();
		}
		return res;
	}

	/**
	 * Deletes everything below a directory recursively but keeps the directory itself. A plain
	 * file is deleted directly, and a missing or null target is ignored.
	 */
	void clearDirectory(File target) {
		if (target == null || !target.exists())
			return;

		if (target.isFile()) {
			target.delete();
		} else {
			for (File f : target.listFiles())
				if (f.isFile()) {
					f.delete();
				} else if (f.isDirectory()) {
					if (!".".equals(f.getName()) && !"..".equals(f.getName())) {
						clearDirectory(f);
						f.delete();
					}
				}
		}
	}

	/**
	 * Per-report folder set by CrashDataTask; it is null when creating the folder failed.
	 */
	File streamDir;

	/**
	 * Returns the character count from writeReaderToFile, or -1 when the source cannot be opened
	 * or read.
	 */
	private static long copyFile(File streamFile, File target) {
		TinyLog.logDebugFormat("Copy stream %s => %s", streamFile.getAbsolutePath(), target.getAbsolutePath());

		long lines = -1;
		FileInputStream raw = null;
		try {
			raw = new FileInputStream(streamFile);
			BufferedReader r = new BufferedReader(new InputStreamReader(raw));
			lines = writeReaderToFile(r, target);
		} catch (Exception e) {
			TinyLog.logErrorWithThrowable("Error reading from stream", e);
		}
		if (raw != null)
			try {
				raw.close();
			} catch (IOException e) {
			}

		return lines;
	}

	private static long copyFileToZip(File streamFile, ZipOutputStream out, String entry) {
		TinyLog.logDebugFormat("Copy stream %s => zip(%s)", streamFile.getAbsolutePath(), entry);

		long lines = -1;
		FileInputStream raw = null;
		try {
			raw = new FileInputStream(streamFile);
			BufferedReader r = new BufferedReader(new InputStreamReader(raw));
			lines = writeReaderToZip(r, out, entry);
		} catch (Exception e) {
			TinyLog.logErrorWithThrowable("Error reading from stream", e);
		}
		if (raw != null)
			try {
				raw.close();
			} catch (IOException e) {
			}

		return lines;
	}

	/**
	 * The BufferedWriter is flushed by copyReader but never closed, since closing it would also
	 * close the shared zip stream. Later entries still need that stream.
	 */
	private static long writeReaderToZip(BufferedReader in, ZipOutputStream out, String entry) {
		TinyLog.logDebugFormat("Copy stream XX => zip(%s)", entry);

		long total = -1;
		try {
			ZipEntry e = new ZipEntry(entry);
			out.putNextEntry(e);
			BufferedWriter outBuf = new BufferedWriter(new OutputStreamWriter(out));
			total = copyReader(in, outBuf);
			out.closeEntry();
		} catch (Exception e) {
			TinyLog.logErrorWithThrowable("Error writing to stream", e);
		}

		return total;
	}

	private static long writeReaderToFile(BufferedReader in, File target) {
		long total = -1;
		FileOutputStream outraw = null;
		ZipOutputStream out = null;

		TinyLog.logDebugFormat("Copy stream XX => %s", target.getAbsolutePath());

		// A target whose name ends in .zip gets one entry named without that suffix. For example,
		// "logint.txt.zip" holds "logint.txt".
		boolean toZip = target.getName().endsWith(".zip");

		try {
			outraw = new FileOutputStream(target);

			if (toZip) {
				out = new ZipOutputStream(outraw);
				ZipEntry e = new ZipEntry(Pattern.compile("\\.zip$").matcher(target.getName()).replaceAll(""));
				out.putNextEntry(e);

				BufferedWriter outBuf = new BufferedWriter(new OutputStreamWriter(out));
				total = copyReader(in, outBuf);
				out.closeEntry();
			} else {
				BufferedWriter outBuf = new BufferedWriter(new OutputStreamWriter(outraw));
				total = copyReader(in, outBuf);
			}
		} catch (Exception e) {
			TinyLog.logErrorWithThrowable("Error writing to stream", e);
		}

		if (out != null)
			try {
				out.close();
			} catch (IOException e) {
			}
		if (outraw != null)
			try {
				outraw.close();
			} catch (IOException e) {
			}

		return total;
	}

	/**
	 * Counts characters, not lines. It returns 0 for empty input and -1 if reading or writing
	 * fails.
	 */
	private static long copyReader(BufferedReader in, BufferedWriter outBuf) {
		long total = 0;
		try {
			char[] buffer = new char[1024];
			int count;
			while ((count = in.read(buffer)) > 0) {
				outBuf.write(buffer, 0, count);
				total += count;
			}
			outBuf.flush();
		} catch (Exception e) {
			total = -1;
		}
		return total;
	}

	/**
	 * Walks up from path, making directories traversable and files readable for all users. It
	 * stops after the folder whose name equals the package name, ignoring case, or at the root.
	 * For example, .../my.pkg/cache/crash_log/f4240 climbs through crash_log and cache, then stops
	 * at my.pkg. These File permission calls need API level 9.
	 */
	static void makeReadableUpTo(File path, String packageName) {
		if (path == null || !path.exists() || Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)
			return;

		if (packageName != null)
			packageName = packageName.toLowerCase();

		while (path != null && path.exists()) {
			if (path.isDirectory())
				path.setExecutable(true, false);
			else
				path.setReadable(true, false);

			if (packageName != null && packageName.equals(path.getName().toLowerCase()))
				break;

			path = path.getParentFile();
		}
	}

	/**
	 * Reads the crash file into a shortened report text and builds the attachments in streamDir.
	 * It returns null when there is no crash file or reading it fails.
	 */
	final String buildLogText() {

		String logText = null;
		if (crashFile != null) {

			FileInputStream f = null;
			InputStreamReader i = null;
			BufferedReader r = null;
			try {
				f = new FileInputStream(crashFile);
				i = new InputStreamReader(f);
				r = new BufferedReader(i);
				String s;
				StringBuilder b = new StringBuilder();
				ArrayList<String> lines = new ArrayList<String>();

				// Lines up to and including the "======Internal log:" marker form the header.
				// Later lines go into lines, after an empty first element. Reading stops at the
				// logcat marker, leaving the reader positioned at the logcat output.
				while ((s = r.readLine()) != null) {
					if (s.equals("======Logcat log:"))
						break;

					if (lines.isEmpty()) {
						b.append(s).append("\n");

						if (s.equals("======Internal log:"))
							lines.add("");
					} else {
						lines.add(s + "\n");
					}
				}

				if (!lines.isEmpty()) { // add log lines
					b.append(lines.get(0)).append("\n");
					int size = lines.size();
					// Long internal logs are cut to their first and last 10 elements. For example,
					// size 25 gives ranges {0,10,15,25}: elements 0 to 9, "...", then 15 to 24.
					// Sizes up to 20 are copied whole.
					int[] ranges = (size > 20) ? new int[] { 0, 10, size - 10, size } : new int[] { 0, size };
					for (int n = 0; n < ranges.length; n += 2) {
						if (n > 0)
							b.append("...\n");
						for (int index = ranges[n]; index < ranges[n + 1]; index++)
							b.append(lines.get(index));
					}
				}

				File logcatFile = new File(streamDir, "logcat.txt");
				// The rest of the reader, the logcat part, is copied to logcat.txt. Fewer than 5
				// characters counts as empty, and the file is deleted.
				long cnt = writeReaderToFile(r, logcatFile);
				if (cnt < 5) {
					logcatFile.delete();
					logcatFile = null;
				}

				ArrayList<CrashReportEntry> streameables = new ArrayList<CrashReportEntry>();
				if (!lines.isEmpty())
					streameables.add(new CrashReportEntry("logint.txt", lines));
				if (logcatFile != null)
					streameables.add(new CrashReportEntry(logcatFile));

				if (streams != null)
					for (Uri uri : streams)
						streameables.add(new CrashReportEntry(new File(uri.getSchemeSpecificPart())));

				ArrayList<Uri> resStreams = new ArrayList<Uri>();
				boolean eachFile = false;
				File streamFile = null;
				ZipOutputStream zOut = null;
				try {
					// First attempt: every valid entry goes into one dump.zip. An entry counts
					// only if more than 4 characters were copied, and the archive is attached only
					// if some entry counts. An IOException here switches to the per-entry
					// fallback.
					streamFile = new File(streamDir, "dump.zip");
					zOut = new ZipOutputStream(new FileOutputStream(streamFile));
					int cz = 0;
					for (CrashReportEntry entry : streameables) {
						boolean linesCopied = false;

						if (entry.valid) {
							cnt = -1;

							if (entry.file != null)
								/* copy streams to zip archive */
								cnt = copyFileToZip(entry.file, zOut, entry.name);
							else
								/* write lines into zip entry */
								cnt = writeReaderToZip(
										new BufferedReader(new IteratorReader(entry.lines.iterator())), zOut,
										entry.name);

							linesCopied = cnt > 4;
						}

						if (linesCopied)
							cz++;
					}

					if (cz > 0)
						resStreams.add(Uri.fromFile(streamFile));

				} catch (IOException e) {
					eachFile = true;
				} finally {
					if (zOut != null)
						try {
							zOut.close();
						} catch (Exception e) {
						}
				}

				// Fallback: each valid entry becomes its own <name>.zip through the .zip handling
				// in writeReaderToFile. Files with 4 or fewer characters are deleted and not
				// attached.
				if (eachFile) {
					/* send each stream as its own zip file */
					streamFile.delete();
					for (CrashReportEntry entry : streameables) {
						boolean linesCopied = false;
						streamFile = null;

						if (entry.valid) {
							streamFile = new File(streamDir, entry.name + ".zip");
							cnt = -1;

							if (entry.file != null)
								/* copy streams to zip archive */
								cnt = copyFile(entry.file, streamFile);
							else
								/* write lines into zip entry */
								cnt = writeReaderToFile(new BufferedReader(new IteratorReader(entry.lines
										.iterator())), streamFile);

							linesCopied = cnt > 4;

							if (!linesCopied) {
								streamFile.delete();
								streamFile = null;
							}
						}

						if (streamFile != null)
							resStreams.add(Uri.fromFile(streamFile));
					}
				}
				// End of stream files generation

				if (logcatFile != null)
					logcatFile.delete();

				// The attachments are made world-readable so the receiving mail app can open them.
				for (Uri uri : resStreams) {
					File file = new File(uri.getPath());
					if (file.exists() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
						if (file.isDirectory())
							file.setExecutable(true, false);
						else
							file.setReadable(true, false);
				}

				// From here on, send attaches the generated zips instead of the original Intent
				// URIs.
				streams = resStreams;

				// The attachment file names are listed at the end of the report text.
				if (!resStreams.isEmpty()) {
					b.append("\n").append("Attaches:").append("\n");
					for (Uri u : resStreams) {
						String name = new File(u.getPath()).getName();
						b.append(" - ").append(name).append("\n");
					}
				}

				logText = b.toString();

			} catch (Exception e) {
				TinyLog.logErrorWithThrowable("Error building the report text", e);
			} finally {

				try {
					if (r != null)
						r.close();
					if (r != null)
						i.close();
					if (r != null)
						f.close();
				} catch (Exception ignored) {
					ignored.printStackTrace();
				}
			}
		}
		return logText;
	}

	/**
	 * Builds the dialog with three buttons routed to onClick. Title and message use the app label
	 * and depend on fatal.
	 */
	void createDialog(Activity parent) {
		final String appName = getApplicationInfo().loadLabel(getPackageManager()).toString();
		final String title = String.format(localize(fatal ? "lib_log_crashdialog_title_appcrash"
				: "lib_log_crashdialog_title_appcrash_non_fatal"), appName);

		dialog = new CrashReportDialog(this, parent);
		dialog.setTitle(title);

		dialog.setOnButtonClickListener(this);
		dialog.addButton(DialogInterface.BUTTON_NEGATIVE, localize("lib_log_crashdialog_button_close"));
		dialog.addButton(DialogInterface.BUTTON_NEUTRAL, localize("lib_log_crashdialog_button_view_report"));
		dialog.addButton(DialogInterface.BUTTON_POSITIVE, localize("lib_log_crashdialog_button_send_report"));

		// Not cancelable, and onBackPressed does nothing, so the buttons are the only way out.
		dialog.setCancelable(false);
		dialog.message.setText(String.format(localize(fatal ? "lib_log_crashdialog_message_appcrash"
				: "lib_log_crashdialog_message_appcrash_non_fatal"), appName));

		if (!fatal && !noDescription)
			/* show description */
			dialog.descriptionContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		// Dont back!
	}
}
