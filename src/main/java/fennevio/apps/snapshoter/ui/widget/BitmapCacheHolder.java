/*
 * Holds the single BitmapCache, created when this holder class is first initialized, which is on
 * the first getInstance call.
 */
package fennevio.apps.snapshoter.ui.widget;

final class BitmapCacheHolder {
	static final BitmapCache instance = new BitmapCache();

	private BitmapCacheHolder() {}
}
