/*
 * Gives an object an integer id.
 */
package tiny.lib.misc.app;

public interface Identifiable {

	public int getId();
}
