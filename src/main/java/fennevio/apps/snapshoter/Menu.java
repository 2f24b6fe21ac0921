/*
 * Maps five names to the values 2131558400 to 2131558404, numbered alphabetically rather than in
 * declaration order.
 */
package fennevio.apps.snapshoter;

public final class Menu
{
	public static final int gallery_settings = 2131558400;
	public static final int help_old = 2131558402;
	public static final int help_old_back = 2131558403;

	public static final int help = 2131558401;
	public static final int popupmenu = 2131558404;
}
