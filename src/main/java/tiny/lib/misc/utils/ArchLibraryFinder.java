package tiny.lib.misc.utils;

import unnamed.ZipLibraryStream;

public class ArchLibraryFinder extends LibraryBase
{
	@Override
	public final ZipLibraryStream loadLibrary(AbiType arch)
	{
		// Maps each supported architecture to its library stream; any other value, such as
		// AbiType.empty, gives null so the loader tries the next one.
		switch (arch)
		{
			case x86:
				return new ArchiveSource();
			case Armeabi:
				return new ArmeabiLibrary();
			case ArmeabiV7:
				return new ArmeabiV7Library();
			case Mips:
				return new MipsLibrary();
			case MipsR2:
				return new MipsR2Library();
			case MipsR2Sf:
				return new MipsR2SfLibrary();
		}
		return null;
	}
}
