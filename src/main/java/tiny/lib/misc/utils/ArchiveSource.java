package tiny.lib.misc.utils;

import unnamed.ZipLibraryStream;

/**
 * The tinymisc library built for the x86 ABI.
 */
final class ArchiveSource extends ZipLibraryStream {
    ArchiveSource() {
        // The x86 build's entry in the APK's lib/ folder.
        super("lib/x86/libtinymisc.so");
    }
}
