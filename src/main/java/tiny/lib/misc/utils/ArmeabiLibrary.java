package tiny.lib.misc.utils;

import unnamed.ZipLibraryStream;

/**
 * The tinymisc library built for the armeabi ABI.
 */
final class ArmeabiLibrary extends ZipLibraryStream {
    ArmeabiLibrary() {
        // The armeabi build's entry in the APK's lib/ folder.
        super("lib/armeabi/libtinymisc.so");
    }
}
