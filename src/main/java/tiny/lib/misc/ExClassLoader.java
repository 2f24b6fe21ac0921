/*
 * Deprecated class loader with only an empty protected constructor.
 */
package tiny.lib.misc;

@Deprecated public final class ExClassLoader extends ClassLoader
{
	protected ExClassLoader()
	{
	}
}
