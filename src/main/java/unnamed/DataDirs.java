/*
 * Finds the app's data directory, either from a Context or, when there is none, from the process
 * name read from /proc/self/cmdline. getDataDir returns a File only when that path exists as a
 * directory and the check is allowed; otherwise it returns null.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.http.util.EncodingUtils;

public final class DataDirs {
    private static String readProcessName() {
        String processName = null;
        FileInputStream stream = null;
        try {
            stream = new FileInputStream("/proc/self/cmdline");
            // Reads at most 1024 bytes in one call, so a longer command line is cut short.
            byte[] bytes = new byte[1024];
            // When the file is empty, read returns -1, the loop is skipped and the name stays
            // null.
            int total = stream.read(bytes), size = 0;
            while(size < total) {
                // The name ends at the first byte at or below a space. This includes the NUL that
                // separates cmdline arguments, and negative bytes above ASCII; for example
                // "com.x.app" followed by NUL gives size 9.
                if(bytes[size] <= ' ') break;
                ++size;
            }
            // Reached only when no terminator was found; it limits size to the number of bytes
            // read.
            if (size >= total)
                size = total;
            if (size > 0)
                processName = EncodingUtils.getAsciiString(bytes, 0, size);
        } catch(IOException ex) {
            ex.printStackTrace();
        } finally {
            if(stream != null) {
                try {
                    stream.close();
                } catch(Throwable ex) {
                    // ignore
                }
            }
        }
        return processName;
    }
    /**
     * The app's data dir (/data/data/<pkg> on the old phones): the parent of the context's cache
     * dir when a context is given, else from the process name; returns null unless it exists.
     */
    public static File getDataDir(Context context) {
        String processName;
        if(context != null)
            processName = context.getPackageName();
        else
            processName = readProcessName();
        File dataDir = null;
        if (processName != null && processName.length() > 0) {
            // When a context is given, the result is the parent of its cache dir, and the package
            // name serves only the non-empty check.
            dataDir = context != null ? context.getCacheDir().getParentFile() : new File("/data/data", processName);
            try {
                // A SecurityException thrown by these checks also leads to null.
                if (!(dataDir.exists() && dataDir.isDirectory())) {
                    dataDir = null;
                }
            }
            catch (SecurityException ex) {
                // ignore
                dataDir = null;
            }
        }
        return dataDir;
    }

}
