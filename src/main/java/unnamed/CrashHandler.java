/*
 * Installs itself as the process-wide default uncaught-exception handler and, on a crash or an
 * explicit report, writes a text dump into a new timestamped folder under the app's
 * cache/crash_dump directory. The dump holds package and build info, the subject thread, the
 * throwable chain, every thread's stack for fatal crashes, data from registered classes, the
 * internal log buffer and recent logcat lines. A fatal crash then posts a notification whose
 * intent opens a report activity and kills the process; a non-fatal report starts that activity
 * directly. All state is static, and nothing is shown until init has received a Context.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;

import tiny.lib.misc.ExFactory;

@SuppressWarnings("ALL")
final class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final int NOTIFICATION_SIMPLE_REPORT_ID = 196607;

	/**
	 * Each class here gets a chance, through collectExtraFiles, to append to the report and return
	 * extra files to attach.
	 */
	private static HashSet<Class<?>> reportedClasses = new HashSet<Class<?>>();

	static {
		// Runs at class load with no Context, so the handler is installed before any Context is
		// known; a later init(context) fills in appContext.
		init(null);
	}

	/**
	 * Stores the application context only the first time a non-null Context arrives, so later
	 * calls never replace it; the constructor sets installed, so repeated calls never create a
	 * second handler.
	 */
	static void init(Context context) {
		if (appContext == null && context != null) {
			appContext = context.getApplicationContext();
			if (notificationManager == null)
				notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		if (!installed)
			Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
	}

	private static NotificationManager notificationManager;
	private static CrashHandler instance;
	/**
	 * Set by the first uncaught exception, so another one thrown while the dump is being written
	 * returns at once instead of recursing.
	 */
	private static boolean handling;
	private static boolean installed;
	private static Context appContext;

	private CrashHandler() {
		installed = true;
		instance = this;

		// Called for its side effect of creating the dump directory; the result is discarded.
		getCrashDir();
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		if (handling)
			return;
		handling = true;

		TinyLog.logErrorFormatWithThrowable("uncaughtException on [%s-%d]!!!", ex, new Object[]{thread.getName(), thread.getId()});

		// Uncaught exceptions are always treated as fatal, so the process ends after the report.
		handleCrash(thread, ex, true);
	}

	/**
	 * Any Throwable from writing or notifying is swallowed so the kill step still runs for fatal
	 * crashes; without written files or a context nothing is shown.
	 */
	private void handleCrash(Thread thread, Throwable ex, boolean fatal) {
		try {
			File[] files = writeCrashFile(thread, ex, fatal);

			if (files != null && appContext != null) {
				if (fatal) {
					TinyLog.logDebugFormat("adding crash notification");

					Context c = appContext;

					int icon = 0;
					// An app can override the notification icon by shipping a drawable with this
					// name; a result of 0 means it is absent and the system error icon is used.
					int id = tiny.lib.misc.utils.ResourceHelper.getResourceId(c, "drawable", "log_override_notify_icon");
					if (id != 0) {
						icon = id;
					} else {
						icon = android.R.drawable.stat_notify_error;
					}

					CharSequence name = c.getApplicationInfo().loadLabel(c.getPackageManager());
					if (name == null)
						name = "TinyApp";

					// A localised ticker string must contain exactly one %s, which receives the
					// app label.
					String msg = String.format(getStringOrDefault("lib_log_notify_ticker_message", "%s crashed"), name);

					Intent intent = buildReportIntent(files, fatal);

					PendingIntent pending = PendingIntent.getActivity(c, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
					Notification notification = new Notification(icon, msg, System.currentTimeMillis());
					notification.setLatestEventInfo(
							c,
							name,
							getStringOrDefault("lib_log_notify_content_message", "I have crashed, select to send report"),
							pending
					);
					// With a fixed ID, a later crash replaces the earlier notification; the same
					// ID is passed to the report activity as crash_notify_id.
					notificationManager.notify(NOTIFICATION_SIMPLE_REPORT_ID, notification);
				} else {
					if (appContext != null && files != null) {
						// The intent carries FLAG_ACTIVITY_NEW_TASK when the activity class is
						// found, which is needed to start an activity from the application
						// context.
						appContext.startActivity(buildReportIntent(files, fatal));
					}
				}
			}
		} catch (Throwable e) {
		}
		if (fatal) {
			TinyLog.logDebugFormat("killing self");
			// The platform's previous default handler is not chained, so the process ends here.
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	static void reportException(Context context, Throwable ex) {
		reportCrash(context, ex, false);
	}

	/**
	 * Initialises lazily from the caller's context; the report is silently dropped unless both a
	 * context and the handler instance exist.
	 */
	static void reportCrash(Context context, Throwable ex, boolean fatal) {
		if (appContext == null)
			CrashHandler.init(context);
		if (appContext != null && instance != null)
			instance.handleCrash(Thread.currentThread(), ex, fatal);
	}

	/**
	 * ExFactory may map the report activity to another class; if none is found an empty Intent
	 * without extras is returned. files must be non-empty: files[0] is the main log, the rest go
	 * to crash_streams as file URIs, so three files give one crash_file and two stream entries.
	 */
	private static Intent buildReportIntent(File[] files, boolean fatal) {
		Class<?> ac = null;
		try {
			ac = Class.forName("tiny.lib.log.ui.CrashReportActivity");
		} catch (ClassNotFoundException e) {
		}

		if (ac != null) ac = ExFactory.resolveClass(ac);

		Intent intent;
		if (ac == null) {
			intent = new Intent();
		} else {
			intent = new Intent(appContext, ac);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

			intent.putExtra("crash_file", files[0].getAbsolutePath());
			intent.putExtra("crash_dir", files[0].getParent());
			intent.putExtra("crash_fatal", fatal);
			intent.putExtra("no_desc", false);

			if (files.length > 1) {
				ArrayList<Uri> l = new ArrayList<Uri>(files.length - 1);
				for (int i = 1; i < files.length; i++) {
					l.add(Uri.fromFile(files[i]));
				}
				intent.putParcelableArrayListExtra("crash_streams", l);
			}
			intent.putExtra("crash_notify_id", NOTIFICATION_SIMPLE_REPORT_ID);
		}
		return intent;
	}

	/**
	 * Looks the string up by resource name so an app can override the text; the default is used
	 * when there is no context or no such resource.
	 */
	private static String getStringOrDefault(String src, String def) {
		if (appContext != null) {
			int rid = tiny.lib.misc.utils.ResourceHelper.getResourceId(appContext, "string", src);
			if (rid != 0) {
				return appContext.getString(rid);
			}
		}
		return def;
	}

	/**
	 * Returns null if the folder or file can't be created or writing throws; otherwise element 0
	 * is the main log and any further elements are extra files from registered classes.
	 */
	private File[] writeCrashFile(Thread thread, Throwable ex, boolean fatal) {
		File crash_dir = getCrashDir();

		File[] result = null;

		File cdir = null;
		if (crash_dir != null) {
			// A crash_dump path that exists as a plain file is skipped, as is an existing
			// non-directory dump folder.
			if (!crash_dir.exists() || crash_dir.isDirectory()) {
				long crash_time = System.currentTimeMillis();

				// The folder name is the millisecond time in hex, so 255 ms gives dump-ff.
				String cdfn = "dump-" + Long.toHexString(crash_time);
				cdir = new File(crash_dir, cdfn);
				if (!cdir.exists() || cdir.isDirectory()) {
					if (!cdir.exists()) {
						if (!cdir.mkdirs()) {
							cdir = null;
						}
					}
				} else cdir = null;
			}
		}

		if (cdir != null) {
			final File file = createCrashFile(cdir);
			if (file != null) {
				OutputStream os = null;
				try {
					os = new FileOutputStream(file);
					SafeWriter w = new SafeWriter(this, new OutputStreamWriter(os));
					File[] extra = writeReport(cdir, w, thread, ex, fatal);
					w.close();

					try {
						os.close();
					} catch (Throwable t) {
					}
					os = null;

					// For example, two extra files give an array of length 3 with the log first.
					result = new File[extra != null ? extra.length + 1 : 1];
					result[0] = file;
					int i = 1;
					if (extra != null)
						for (File f : extra) {
							result[i++] = f;
						}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					try {
						if (os != null) os.close();
					} catch (Throwable t) {
					}
				}
			}
		}

		return result;
	}

	// Lets a registered class add its own data to the report through a static
	// File[] method taking (File, BufferedWriter); the first one that runs wins.
	private static File[] collectExtraFiles(Class<?> clazz, File dir, BufferedWriter w) {
		File[] result = null;
		if (clazz != null) {
			Method[] ml = clazz.getDeclaredMethods();

			for (Method m : ml) {
				int mod = m.getModifiers();
				if (Modifier.isStatic(mod) && m.getReturnType() == File[].class) {
					Class<?>[] params = m.getParameterTypes();
					if (params != null && params.length == 2 && params[0] == File.class && params[1] == BufferedWriter.class) {
						try {
							Object res = m.invoke(null, dir, w);
							if (res != null && res instanceof File[])
								result = (File[]) res;
							// The break runs only after a successful invoke, so a matching method
							// that throws lets the loop try the next one; a non-File[] result
							// leaves null.
							break;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Writes sections in a fixed order and returns the extra files gathered from registered
	 * classes, or null when there are none.
	 */
	private static File[] writeReport(File crash_dir, SafeWriter writer, Thread subject, Throwable ex, boolean fatal)
			throws IOException {


		if (appContext != null) {
			PackageManager pm = appContext.getPackageManager();
			try {
				PackageInfo pinfo = pm.getPackageInfo(appContext.getPackageName(), 0);
				writer.write("");
				writer.write("package: ");
				writer.write(pinfo.packageName);
				writer.write(" [");
				writer.write(Integer.toString(pinfo.versionCode));
				writer.write(", ");
				writer.write(pinfo.versionName);
				writer.write("]");
				writer.newLine();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}

		writer.write(String.format("subject thread [%s-%s]", subject.getName(), subject.getId()));
		writer.newLine();

		writer.write("Build info:");
		writer.newLine();
		writeStaticFields(writer, Build.class);

		writer.write("Version:");
		writer.newLine();
		writeStaticFields(writer, Build.VERSION.class);
		writer.newLine();

		writeThreadInfo(writer, subject);
		writer.newLine();
		// A ReportException marks a user event, so only its message is written, not its stack.
		if (ex != null && ex instanceof ReportException)
		{
			writer.write("UserEvent with message " + ex.getMessage());
		} else writeThrowable(writer, "", ex);
		writer.newLine();

		if (fatal) {
			try {
				writer.write("===== Threads stacks =====\n");
				// Any failure while dumping other threads is swallowed so the later sections are
				// still written.
				Map<Thread, StackTraceElement[]> traces = Thread.getAllStackTraces();
				for (Thread t : traces.keySet()) {
					writeThreadInfo(writer, t);
					writer.newLine();

					writeStackTrace(writer, "  ", traces.get(t));

					writer.newLine();
					writer.newLine();
				}

				writer.write("===== end of threads =====\n");
			} catch (Throwable t) {
			}
		}

		// Starts as an empty typed array for toArray and is turned back into null at the end, so
		// the caller sees null for no extras.
		File[] extra = new File[0];
		if (reportedClasses.size() > 0) {
			ArrayList<File> fl = new ArrayList<File>();
			for (Class<?> c : reportedClasses) {
				File[] cf = collectExtraFiles(c, crash_dir, writer);
				if (cf != null && cf.length > 0)
					for (File f : cf) fl.add(f);
			}

			if (fl.size() > 0)
				extra = fl.toArray(extra);
		}

		writer.newLine();

		writer.write("======Internal log:");
		writer.newLine();

		for (LogEntry le : TinyLog.buffer) {
			writer.write(le.toString());
			writer.newLine();
		}

		writer.newLine();

		// Logcat goes last because it is the longest section.
		writeLogcat(writer);

		if (extra.length == 0) {
			extra = null;
		}

		return extra;
	}

	private static void writeStaticFields(SafeWriter writer, Class<?> cls)
			throws IOException {
		if (cls != null) {
			// Fields that get cannot read throw IllegalAccessException and are left out without a
			// trace.
			Field[] fields = cls.getDeclaredFields();
			for (Field f : fields) {
				try {
					// get(null) reads static fields only. Instance fields (Build has none on a
					// phone; Robolectric adds one) throw NullPointerException and are skipped.
					Object v = f.get(null);
					writer.write(" ");
					writer.write(f.getName());
					writer.write("=");
					writer.write(v == null ? "null" : v.toString());
					writer.newLine();
				} catch (IllegalAccessException | NullPointerException e) {
				}
			}
		}
	}

	private static void writeThreadInfo(SafeWriter writer, Thread t)
			throws IOException {
		writer.write("Thread \"");
		writer.write(t.getName());
		writer.write("\", id=");
		writer.write(Long.toString(t.getId()));
		writer.write(", group=");
		ThreadGroup tg = t.getThreadGroup();
		// A terminated thread has no group, hence the "null" text.
		writer.write(tg != null ? tg.getName() : "null");
		writer.write(" ");
		Thread.State st = t.getState();
		writer.write((st != null ? st.toString() : "unknown").toUpperCase());
	}

	private static void writeStackTrace(SafeWriter writer,
										String indent, StackTraceElement[] els) throws IOException {
		writer.write(indent);
		writer.write("Stack trace:");
		writer.newLine();
		for (StackTraceElement el : els) {
			writer.write(indent);
			writer.write(" ");
			writer.write("at ");
			writer.write(el.getClassName());
			writer.write(".");
			writer.write(el.getMethodName());
			writer.write("(");
			// getFileName can be null, which SafeWriter prints as "null"; unknown or native line
			// numbers print as negative values.
			writer.write(el.getFileName());
			writer.write(":");
			writer.write(Integer.toString(el.getLineNumber()));
			writer.write(")");
			writer.newLine();
		}
	}

	/**
	 * Walks the cause chain in a loop, adding one space of indent per level; for A caused by B it
	 * prints A's stack, then " in case of " followed by B's stack indented one space. ex must be
	 * non-null.
	 */
	private static void writeThrowable(SafeWriter writer, String indent, Throwable ex)
			throws IOException {
		for (; ; ) {
			writer.write("Exception ");
			writer.write(ex.getClass().getName());
			writer.write(" with message '");
			writer.write(ex.getMessage());
			writer.write("'");
			writer.newLine();
			writeStackTrace(writer, indent, ex.getStackTrace());

			ex = ex.getCause();
			if (ex == null) break;
			writer.write(indent);
			writer.write(" ");
			writer.write("in case of ");
			indent = indent + " ";
		}
	}

	private static void writeLogcat(SafeWriter writer)
			throws IOException {
		writer.write("======Logcat log:");
		writer.newLine();
		BufferedReader rd = null;
		Process lp = null;
		try {
			// Dumps the main log buffer once (-d) and exits, so reading stops at end of output.
			lp = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "time", "-b", "main", "*:V"});
			rd = new BufferedReader(new InputStreamReader(lp.getInputStream()), 1024);
			String s;

			LinkedList<String> buffer = new LinkedList<String>();
			while ((s = rd.readLine()) != null) {
				buffer.add(s);

				while (buffer.size() > 5000) buffer.removeFirst();

			}
			// write buffer
			for (String ls : buffer) {
				writer.write(ls);
				writer.newLine();
			}
		} catch (Exception e) {
		} finally {
			if (rd != null)
				try {
					rd.close();
				} catch (Exception e) {
				}
			if (lp != null)
				try {
					lp.destroy();
				} catch (Exception e) {
				}
		}
	}

	/**
	 * Returns null when there is no data directory or the path is a plain file; the mkdirs result
	 * is ignored, so the directory may not exist yet, and writeCrashFile's mkdirs then creates it
	 * along with the dump folder.
	 */
	static File getCrashDir() {
		File result = null;
		File data_dir = DataDirs.getDataDir(appContext);
		if (data_dir != null) {
			File crashdir = new File(data_dir, "cache/crash_dump");
			try {
				boolean exists = crashdir.exists();
				if (!exists || crashdir.isDirectory()) {
					if (!exists)
						crashdir.mkdirs();
					result = crashdir;
				}
			} catch (SecurityException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	private static File createCrashFile(File crash_dir) {
		File result = null;
		if (crash_dir != null) {
			String fn = "crash-" + Long.toString(System.currentTimeMillis() / 1000);
			try {
				// createTempFile inserts a random number between prefix and suffix, so two reports
				// in the same second still get distinct files.
				result = File.createTempFile(fn, ".log", crash_dir);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
