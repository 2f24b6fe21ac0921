package tiny.lib.misc.utils;

import unnamed.ZipLibraryStream;

/**
 * The tinymisc library built for the mips-r2 ABI.
 */
final class MipsR2Library extends ZipLibraryStream {
    MipsR2Library() {
        // The mips-r2 build's entry in the APK's lib/ folder.
        super("lib/mips-r2/libtinymisc.so");
    }
}
