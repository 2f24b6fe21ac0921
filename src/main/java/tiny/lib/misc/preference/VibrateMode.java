/*
 * Two vibration modes; every path through VibrateType.parse sets Simple.
 */
package tiny.lib.misc.preference;

public enum VibrateMode {
	Simple,
	
	Pattern	
}
