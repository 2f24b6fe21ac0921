/*
 * ABI identifiers, each pairing a full ABI name with a short code; the empty constant holds blank
 * strings for both. NativeLibrary.loadLibrary takes one.
 */
package tiny.lib.misc.utils;

public enum AbiType {

	// @formatter:off
    ArmeabiV7		("armeabi-v7", "a7"),
    Armeabi			("armeabi",		 "a5"),
    MipsR2Sf 		("mips-r2-sf",   "m2s"),
    MipsR2 			("mips-r2",   	 "m2"),
    Mips 			("mips",    	 "m"),
    x86 			("x86",		     "x86"),
    empty 			("",			 ""); 
	// @formatter:on
    
	public final String abiName;
	public final String abiShort;

    AbiType(String abi, String shortAbi) {
        abiName = abi;
        abiShort = shortAbi;
    }
}
