package tiny.lib.misc.utils;

import unnamed.ZipLibraryStream;

/**
 * The tinymisc library built for the armeabi-v7a ABI.
 */
final class ArmeabiV7Library extends ZipLibraryStream {
    ArmeabiV7Library() {
        // The armeabi-v7a build's entry in the APK's lib/ folder.
        super("lib/armeabi-v7a/libtinymisc.so");
    }
}
