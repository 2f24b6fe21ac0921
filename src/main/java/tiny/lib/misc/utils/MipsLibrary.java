package tiny.lib.misc.utils;

import unnamed.ZipLibraryStream;

/**
 * The tinymisc library built for the mips ABI.
 */
final class MipsLibrary extends ZipLibraryStream {
    MipsLibrary() {
        // The mips build's entry in the APK's lib/ folder.
        super("lib/mips/libtinymisc.so");
    }
}
