package tiny.lib.misc.utils;

import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tiny.lib.misc.ExFactory;
import unnamed.ZipLibraryStream;

/**
 * Class for loading native libraries
 */
public final class NativeLibraryLoader
{
	private static HashMap<Class<?>, Boolean> loadedLibraries = new HashMap<Class<?>, Boolean>();
	private static HashMap<String, Boolean> loadedNames = new HashMap<String, Boolean>();
	private static AbiType[] archs;
	private static AbiType[] archsWithEmpty;

	static
	{
		archs_init();
	}

	/**
	 * Builds the architecture search order from Build.CPU_ABI, most specific first, with no
	 * duplicates.
	 */
	private static void archs_init()
	{
		List<AbiType> archs = new ArrayList<AbiType>(5);
		String abi = Build.CPU_ABI;

		// Walk the ABI name from most to least specific, cutting at each '-'
		do
		{
			AbiType arch = archFromAbi(abi);

			if (!archs.contains(arch))
				archs.add(arch);

			// Each pass drops the last '-' segment, so a name like "a-b-c" is tried as "a-b-c",
			// then "a-b", then "a"; with no '-' left the loop ends.
			int end = abi.lastIndexOf('-');
			if (end < 0)
				abi = "";
			else
				abi = abi.substring(0, end);

		} while (abi.length() > 0);

		NativeLibraryLoader.archs = archs.toArray(new AbiType[archs.size()]);

		// archsWithEmpty is the same order plus AbiType.empty as a last fallback; archs stays without
		// it.
		archs.add(AbiType.empty);
		archsWithEmpty = archs.toArray(new AbiType[archs.size()]);
	}

	private static ZipLibraryStream findLibrary(NativeLibrary provider)
	{
		ZipLibraryStream stream = null;

		// The first architecture whose provider returns a stream wins; null means none matched.
		for (AbiType arch : archs)
		{
			stream = provider.loadLibrary(arch);
			if (stream != null)
				break;
		}

		return stream;
	}

	private static AbiType archFromAbi(String abi)
	{
		// An empty ABI name falls back to Armeabi; a non-empty name matching no prefix throws.
		if (!StrUtils.isEmpty(abi))
		{
			abi = abi.toLowerCase();

			// Prefixes are checked in AbiType declaration order against the lowercased name, so a
			// shorter prefix declared first matches before a longer one.
			for (AbiType arch : AbiType.values())
				if (abi.startsWith(arch.abiName))
					return arch;

			throw new RuntimeException("Unsupported arch " + abi);
		}
		else
			return AbiType.Armeabi;
	}

	/**
	 * Extracts and loads the native library of the given provider once,
	 * trying the device architectures in order.
	 */
	public static void loadLibrary(Class<? extends NativeLibrary> clazz)
	{
		// Only a successful load records true, so after a failure the next call tries again.
		Boolean loaded = loadedLibraries.get(clazz);
		if (loaded == null || !loaded)
		{
			NativeLibrary factory = ExFactory.get(clazz);
			if (factory != null)
			{
				ZipLibraryStream stream = findLibrary(factory);
				if (stream != null)
				{
					File dir = ExFactory.getContext().getCacheDir();
					dir.mkdirs();

					// The library is unpacked into a temp file in the cache dir before
					// System.load.
					File temp = ZipLibraryStream.getTempFile(dir);
					if (temp != null)
					{
						try
						{
							if (stream.extractTo(temp))
							{
								System.load(temp.getAbsolutePath());
								loadedLibraries.put(clazz, true);
							}
							else
							{
								throw new IOException("Unpack error");
							}
						}
						catch (Exception e)
						{
							// Any extraction or load failure, including the unpack error above, is
							// rethrown unchecked with the temp path.
							throw new RuntimeException("Can't extract " + temp.getAbsolutePath(), e);
						}
						finally
						{
							// The temp file is deleted whether or not loading succeeded.
							if (temp.exists())
								temp.delete();
						}
					}
					else
					{
						throw new RuntimeException("Can't find location of library " + factory.getLibraryName());
					}
				}
				else
				{
					throw new RuntimeException("Can't find library " + factory.getLibraryName());
				}
			}
			else
			{
				throw new RuntimeException("Error loading " + clazz.getName());
			}
		}
	}
}
