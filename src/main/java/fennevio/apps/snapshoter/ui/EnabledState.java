/*
 * Holds one static enabled flag that any class in the process can read or set.
 */
package fennevio.apps.snapshoter.ui;

public final class EnabledState {
    public static boolean enabled = false;
	
	/**
	 * The Boolean is unboxed, so passing null throws NullPointerException.
	 */
	public static void setEnabled(Boolean enabled) {
		EnabledState.enabled = enabled;
	}
	
}
