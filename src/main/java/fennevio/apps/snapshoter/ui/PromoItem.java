/*
 * Immutable record pairing an app package name with the icon and message resources used to
 * advertise it.
 */
package fennevio.apps.snapshoter.ui;

final class PromoItem {

	public final int iconRes;
	public final int messageRes;
	public final String packageName;

	public PromoItem (String pkgName, int iconResId, int messageResId) {
		super ();
		packageName = pkgName;
		iconRes = iconResId;
		messageRes = messageResId;
	}
}
