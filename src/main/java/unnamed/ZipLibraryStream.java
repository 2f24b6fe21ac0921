package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A native library packed in the application's package file under the given entry name, which
 * can be unpacked to a file for System.load.
 */
public abstract class ZipLibraryStream {
    private final String entryName;

    protected ZipLibraryStream(String entryName) {
        this.entryName = entryName;
    }

    /**
     * Creates an empty temporary file in dir, or returns null if none can be made there.
     */
    public static File getTempFile(File dir) {
        try {
            // A null dir means the system temp folder; the name starts with "lib" and ends in
            // ".so".
            return File.createTempFile("lib", ".so", dir);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Copies the library out of the package file into target; false if the package holds no such
     * entry.
     */
    public boolean extractTo(File target) throws IOException {
        // Reads the installed package file itself; finally closes it even when the entry is
        // missing.
        ZipFile zip = new ZipFile(ReceiverRegistry.getContext().getPackageCodePath());
        try {
            ZipEntry entry = zip.getEntry(entryName);
            if (entry == null) {
                // target is left untouched when the entry is missing.
                return false;
            }
            InputStream in = zip.getInputStream(entry);
            // FileOutputStream truncates target if it already holds data.
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                // read blocks until at least one byte arrives or the stream ends, so with this
                // buffer 0 never comes and the loop ends at -1.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
                in.close();
            }
            return true;
        } finally {
            zip.close();
        }
    }
}
