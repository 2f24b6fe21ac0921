/*
 * Deprecated Resources subclass whose constructor passes null to Resources.
 */
package tiny.lib.misc;

import android.content.res.Resources;

@Deprecated public final class ExResources extends Resources
{
	protected ExResources()
	{
		super(null);
	}
}
