/*
 * Gives every subclass the same library name, "tinymisc", and subclasses can't change it.
 */
package tiny.lib.misc.utils;

public abstract class LibraryBase extends NativeLibrary
{
	@Override
	public final String getLibraryName()
	{
		return "tinymisc";
	}
}
