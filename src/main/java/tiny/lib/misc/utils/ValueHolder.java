/*
 * Holds one public, changeable value. toString and hashCode pass through to the value, falling
 * back to "null" and the identity hash when it is null.
 */
package tiny.lib.misc.utils;

/**
 * Mutable holder for a single value
 */
public final class ValueHolder<E>
{
	public ValueHolder()
	{
	}

	public E value = null;

	@Override
	public final String toString()
	{
		return value == null ? "null" : value.toString();
	}

	@Override
	public final int hashCode()
	{
		return value == null ? super.hashCode() : value.hashCode();
	}
}
