/*
 * Abstract source of a native library: subclasses give its name and open a zip stream for each
 * ABI.
 */
package tiny.lib.misc.utils;

import unnamed.ZipLibraryStream;

public abstract class NativeLibrary {

    public NativeLibrary() {
    }

    public abstract String getLibraryName();

    public abstract ZipLibraryStream loadLibrary(AbiType abi);
}
