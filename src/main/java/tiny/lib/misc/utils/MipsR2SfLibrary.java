package tiny.lib.misc.utils;

import unnamed.ZipLibraryStream;

/**
 * The tinymisc library built for the mips-r2-sf ABI.
 */
final class MipsR2SfLibrary extends ZipLibraryStream {
    MipsR2SfLibrary() {
        // The mips-r2-sf build's entry in the APK's lib/ folder.
        super("lib/mips-r2-sf/libtinymisc.so");
    }
}
