/*
 * Static logging front end over android.util.Log that also keeps up to 500 recent entries in
 * memory and passes failures and reports to CrashHandler. One level, set by setLogLevel and
 * optionally overridden from resources in init, gates the logging methods; higher values let more
 * through, and the public flags mirror it. Methods that take console and message treat console as
 * a format when it contains % and otherwise join the two with ": ". Error paths write the
 * throwable chain to logcat in chunks and also store its text in the buffer, which addToBuffer
 * trims and clearLogs empties under the shared lock.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.LinkedList;

import tiny.lib.misc.utils.ResourceHelper;

/**
 * simple log class with some convenience methods about logging
 */

public final class TinyLog {
	/**
	 * tag for logging, may be changed by calling TinyLog.init(context)
     * default value is formed from application package when init() method is called
	 */
	public static String tag = "TinyLogDefault";

    /**
     * Application context stored by init and passed to CrashHandler; it stays null until init runs
     * with a context.
     */
    private static Context appContext;

	// levels: 0 assert, 10 error, 20 warn, 30 info, 40 verbose, 50 debug; higher values log more
	private static int logLevel;

    /**
     * Oldest entry first; addToBuffer caps it at 500 and lock guards every change.
     */
    static LinkedList<LogEntry> buffer = new LinkedList<LogEntry>();
    /**
     * Never set, so the methods that check it skip the buffer while the ones
     * that don't check it always add.
     */
    private static boolean buffering;

    /**
     * Guards the buffer, and guards the context and tag setup in init.
     */
    private static final Object lock = new Object();

    /**
     * setLogLevel recomputes these flags together; each is true when the level reaches its
     * threshold, so level 30 sets info, warn and error but not verbose or debug.
     */
    public static boolean debugEnabled;
    public static boolean verboseEnabled;
    public static boolean infoEnabled;
    public static boolean warnEnabled;
    public static boolean errorEnabled;

    /**
     * Placed between console and message when console has no %.
     */
    private static String separator = ": ";

    static{
        // Starts at 50, the most verbose level, so all output passes until another level is set.
        setLogLevel(50);
    }

    /**
     * Not gated by the level: it formats the message, logs it as an error and gives CrashHandler
     * an AssertionError with that text. A null message becomes "emptyMessage", and a bad format
     * produces a text naming the formatting exception instead of throwing.
     */
    public static void fail(String message, Object ...args) {
		if (message == null) 
			message = "emptyMessage";
		else try {
			message = String.format(message, args);
		}
		catch(Throwable e){
			message = "exception during formatting message: " + e.getMessage();
		}
		android.util.Log.e(tag, message);
        CrashHandler.reportCrash(appContext, new AssertionError(message), true);
	}

	/**
	 * Works like fail, but the cause goes to logcat with the message, and CrashHandler receives a
	 * RuntimeException that wraps it.
	 */
	public static void failWithCause(String message, Throwable cause, Object ...args) {
		if (message == null) 
			message = "emptyMessage";
		else try {
			message = String.format(message, args);
		}
		catch(Throwable e){
			message = "exception during formatting message: " + e.getMessage();
		}
		android.util.Log.e(tag, message, cause);
        CrashHandler.reportCrash(appContext, new RuntimeException(message, cause), true);
	}

	public static void assertTrue(boolean condition, String message, Object ...args) {
		// args go on as the same varargs array, so the format sees the caller's values.
		if (condition == false) fail(message, args);
	}

    /**
     * logs format string, using String.format and supplied params
     */
    public static void logDebugFormat(String messageFormat, Object ...args){
        // Skipped below 50. Unlike fail, a bad format or a null format here throws from
        // String.format.
        if (logLevel < 50) return;
        String message = String.format(messageFormat, args);
        android.util.Log.d(tag, message);
        if (buffering){
            addToBuffer(50, message);
        }
    }

    public static void logDebug(String console, String message){
        if (logLevel < 50) return;
        String m;
        // A % in console makes console the format, with message as its only argument; for example
        // "id=%s" with "7" logs id=7. Otherwise a null console prints as null, and a null message
        // is written out as "null".
        if (console != null && console.contains("%")){
            m = String.format(console, message);
        }
        else {
            m = console + separator + (message == null ? "null" : message);
        }
        android.util.Log.d(tag, m);
        if (buffering){
            addToBuffer(50, m);
        }
    }

    public static void logDebugWithArgs(String console, String message, Object ... args){
        if (logLevel < 50) return;
        String m;
        if (console != null && console.contains("%")){
            // message becomes the first format argument, followed by args; for example console "%s
            // took %d ms", message "load" and args {12} give "load took 12 ms".
            if (args.length > 0){
                Object[] aa = new Object[args.length + 1];
                System.arraycopy(args, 0, aa, 1, args.length);
                aa[0] = message;
                m = String.format(console, aa);
            }
            else {
                m = String.format(console, message);
            }
        }
        else {
            // Without a "%" in console, the joined text is the format when args are given; with
            // none it is logged as it is, so a "%" inside message stays plain text.
            String format = console + separator + message;
            m = args.length > 0 ? String.format(format, args) : format;
        }
        android.util.Log.d(tag, m);
        if (buffering){
            addToBuffer(50, m);
        }
    }

    public static void logError(String console, String message){
        // Passes at any level of 10 or more, which covers every level on the scale except 0.
        if (logLevel < 10) return;
        String m;
        if (console != null && console.contains("%")){
            // the formatted text is logged again with the tag as its prefix
            logError(tag, String.format(console, message));
            return;
        }
        else {
            m = console + separator + (message == null ? "null" : message);
        }
        android.util.Log.e(tag, m);
        if (buffering){
            addToBuffer(10, m);
        }
    }

    /**
     * Stores the entry without checking buffering, once the level allows it.
     */
    public static void logErrorFormat(String format, Object ... args){
        if (logLevel >= 10){
            String m = String.format(format, args);
            android.util.Log.e(tag, m);
            addToBuffer(10, m);
        }
    }

    /**
     * logs the message, then the parent-causer exception chain with stack traces
     */
    public static void logErrorWithThrowable(String message, Throwable t){
        // Logcat receives the message and then the chain in chunks. The buffer receives the
        // message and then the whole chain as a second entry.
        if (logLevel >= 10){
            android.util.Log.e(tag, message);
            printThrowableChain(tag, t);
            addToBuffer(10, message);
            String m = stackTraceToString(t);
            addToBuffer(10, m);
        }
    }

    /**
     * Only message goes to the buffer; logcat gets both parts joined by the separator.
     */
    public static void logErrorWithCause(String console, String message, Throwable t){
        // The two buffer entries are the bare message and the chain text.
        if (logLevel >= 10){
            android.util.Log.e(tag, console + separator + message);
            printThrowableChain(tag, t);
            addToBuffer(10, message);
            String s = stackTraceToString(t);
            addToBuffer(10, s);
        }
    }

    /**
     * Formats with args first and then logs the same way as logErrorWithThrowable.
     */
    public static void logErrorFormatWithThrowable(String format, Throwable t, Object ...args){
        if (logLevel >= 10){
            String message = String.format(format, args);
            android.util.Log.e(tag, message);
            printThrowableChain(tag, t);
            addToBuffer(10, message);
            String s = stackTraceToString(t);
            addToBuffer(10, s);
        }
    }

    /**
     * Builds the buffered form of the chain with an empty prefix; the throwable must not be null,
     * because appendThrowableChain reads it before any null test.
     */
    private static String stackTraceToString(Throwable throwable){
        StringBuilder builder = new StringBuilder();
        appendThrowableChain(builder, "", throwable);
        return builder.toString();
    }

    /**
     * Walks the cause chain and gives each exception a header line and its stack frames. Each
     * cause is indented one more space and introduced by "in case of:". Text gathers in total and
     * is printed whenever the next block would push it past 4000 characters, so one block longer
     * than that is still printed whole. A null throwable prints nothing.
     */
    private static void printThrowableChain(String tag, Throwable throwable){
        Throwable current = throwable;
        StringBuilder total = new StringBuilder();
        StringBuilder builder = new StringBuilder();
        StringBuilder prefix = new StringBuilder();
        while (current != null){
            String mainPrefix = prefix.toString();
            builder.append(mainPrefix);
            builder.append("Exception ");
            builder.append(current.getClass().getName());
            builder.append(" with message '");
            builder.append(current.getMessage());
            builder.append("'\n");
            String subPrefix = mainPrefix;
            appendStackTrace(builder, subPrefix, current.getStackTrace());
            if(total.length() + builder.length() > 4000)
            {
                if(total.length() > 0)
                    android.util.Log.println(android.util.Log.ERROR, tag, total.toString());
                total.setLength(0);
            }
            total.append(builder.toString());
            builder.setLength(0);
            current = current.getCause();
            // The "in case of:" line stays in builder so it heads the next cause's block, and it
            // uses the prefix from before the prefix grows.
            if (current != null){
                builder.append(prefix);
                builder.append("in case of: \n");
                prefix.append(" ");
            }
        }
        if(total.length() > 0)
            android.util.Log.println(android.util.Log.ERROR, tag, total.toString());
    }

    private static void appendStackTrace(StringBuilder builder, String prefix, StackTraceElement[] stackTrace){
        for (StackTraceElement element: stackTrace){
            // Each frame reads " at Class.method(File:line)" after the prefix, and a missing file
            // name prints as null.
            builder.append(prefix).append(" ").append("at ")
                    .append(element.getClassName()).append(".")
                    .append(element.getMethodName()).append("(")
                    .append(element.getFileName()).append(":")
                    .append(Integer.toString(element.getLineNumber()))
                    .append(")");
            builder.append("\n");
        }
    }

    private static void appendThrowableChain(StringBuilder builder, String prefix, Throwable throwable){
        Throwable current = throwable;
        do {
            builder.append("Exception ");
            builder.append(current.getClass().getName());
            builder.append(" with message '");
            builder.append(current.getMessage());
            builder.append("'\n");
            String subPrefix = prefix;
            appendStackTrace(builder, subPrefix, current.getStackTrace());
            current = current.getCause();
            if (current != null){
                // Here the marker has no newline and header lines get no prefix, so the cause's
                // header follows on the same line and only the stack frames show the indent.
                builder.append(prefix).append(" ").append("in case of ");
                prefix += " ";
            }
        } while (current != null);
    }

    /**
     * A null context skips all setup, but CrashHandler.init still runs with whatever appContext
     * already holds.
     */
    public static void init(Context context){
        if (context != null){
            if (context != null){
                synchronized (lock){
                    appContext = context.getApplicationContext();
                    if (appContext != null){
                        // A non-empty "log_override_tag" string resource is used as the tag as it
                        // stands.
                        String s = ResourceHelper.getStringOr(appContext, "log_override_tag", null);
                        if (s == null || s.length() == 0){
                            String packageName = appContext.getPackageName();
                            // Without an override, the tag is the last package segment when it has
                            // 5 or more characters; for example "com.example.myapp" gives "myapp",
                            // while "com.example.app" keeps the full name.
                            int index = packageName.lastIndexOf(".");
                            if (index < 0){
                                tag = packageName;
                            }
                            else {
                                String postfix = packageName.substring(index + 1, packageName.length());
                                if (postfix.length() < 5){
                                    tag = packageName;
                                }
                                else {
                                    tag = postfix;
                                }
                            }
                        }
                        else {
                            tag = s;
                        }

                        // Only a value of 0 or more changes the level.
                        int level = ResourceHelper.getIntegerOr(appContext, "log_override_level");
                        if (level >= 0) setLogLevel(level);
                    }
                }
            }
        }
        CrashHandler.init(appContext);
    }

    /**
     * Not gated by the level: it sends a ReportException with the formatted text to CrashHandler
     * and writes nothing to logcat. A null format reports "null".
     */
    public static void report(Context context, String format, Object ... args){
        String message;
        if (format != null){
            message = String.format(format, args);
        }
        else {
            message = "null";
        }
        ReportException ex = new ReportException(message);
        CrashHandler.reportException(context, ex);
    }

    public static void logWarn(String console, String message){
        // Passes at any level of 20 or more.
        if (logLevel < 20) return;
        String m;
        if (console != null && console.contains("%")){
            m = String.format(console, message);
        }
        else {
            m = console + separator + (message == null ? "null" : message);
        }
        android.util.Log.w(tag, m);
        if (buffering){
            addToBuffer(20, m);
        }
    }

    public static void logWarnFormat(String format, Object... args){
        if (logLevel < 20) return;
        String m = String.format(format, args);
        android.util.Log.w(tag, m);
        if (buffering){
            addToBuffer(20, m);
        }
    }

    public static void logWarnWithArgs(String console, String message, Object ... args){
        // The same argument layout as logDebugWithArgs, written to logcat as a warning.
        if (logLevel < 20) return;
        String m;

        if (console != null && console.contains("%")){
            if (args.length > 0){
                Object[] aa = new Object[args.length + 1];
                System.arraycopy(args, 0, aa, 1, args.length);
                aa[0] = message;
                m = String.format(console, aa);
            }
            else {
                m = String.format(console, message);
            }
        }
        else {
            String format = console + separator + message;
            m = args.length > 0 ? String.format(format, args) : format;
        }

        android.util.Log.w(tag, m);
        if (buffering){
            addToBuffer(20, m);
        }
    }

    /**
     * The joined text becomes a format only when args are given. Logcat receives the throwable
     * with it, and the buffer receives the text and then the chain, both at level 10, so they
     * render with the E prefix.
     */
    public static void logWarnWithThrowable(String console, String message, Throwable throwable, Object ... args){
        if (logLevel < 20) return;
        String m = console + separator + message;
        if (args.length > 0) m = String.format(m, args);
        android.util.Log.w(tag, m, throwable);
        addToBuffer(10, m);
        String s = stackTraceToString(throwable);
        addToBuffer(10, s);
    }

    /**
     * Drops the oldest entries until no more than 500 remain; for example, the 501st add removes
     * the first entry. The entry's time is taken here.
     */
    private static void addToBuffer(int level, String message){
        synchronized (lock) {
            LogEntry entry = new LogEntry(level, message);
            buffer.add(entry);
            int max = 500;
            while (buffer.size() > max){
                buffer.removeFirst();
            }
        }
    }

    public static int getLogLevel(){
        return logLevel;
    }

    /**
     * Accepts any int; for example, 25 enables warn and error but not info.
     */
    public static void setLogLevel(int value){
        logLevel = value;
        debugEnabled = value >= 50;
        verboseEnabled = value >= 40;
        infoEnabled = value >= 30;
        warnEnabled = value >= 20;
        errorEnabled = value >= 10;
    }

    public static File getLogDir(){
        // Log files live in the directory where CrashHandler keeps crash files.
        return CrashHandler.getCrashDir();
    }

    public static void logInfo(String console,String message){
        // Passes at any level of 30 or more.
        if (logLevel < 30) return;
        String m;
        if (console != null && console.contains("%")){
            m = String.format(console, message);
        }
        else {
            m = console + separator + (message == null ? "null" : message);
        }
        android.util.Log.i(tag, m);
        if (buffering){
            addToBuffer(30, m);
        }
    }

    /**
     * Empties the in-memory log, once a crash report has taken it.
     */
    public static void clearLogs(){
        synchronized (lock){
            buffer.clear();
        }
    }

    /**
     * Buffered whenever the level allows it, with no console prefix.
     */
    public static void logErrorMessage(String message){
        if (logLevel >= 10){
            android.util.Log.e(tag, message);
            addToBuffer(10, message);
        }
    }

    public static void logVerbose(String message){
        // Passes at any level of 40 or more, which means verbose or debug.
        if (logLevel < 40) return;
        android.util.Log.v(tag, message);
        if (buffering){
            addToBuffer(40, message);
        }
    }

    public static void logInfoFormat(String format, Object... args){
        // A bad format throws from String.format once the level allows the call.
        if (logLevel < 30) return;
        String m = String.format(format, args);
        android.util.Log.i(tag, m);
        if (buffering){
            addToBuffer(30, m);
        }
    }
}
