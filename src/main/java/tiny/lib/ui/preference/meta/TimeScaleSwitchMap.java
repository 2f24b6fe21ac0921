/*
 * Maps each ConversionMode ordinal to a case number: MinToHour to 1, SecToMin to 2, any other
 * constant to 0. Each assignment has its own try, so a constant absent at runtime leaves its slot
 * 0.
 */
package tiny.lib.ui.preference.meta;

import tiny.lib.ui.preference.widgets.ConversionMode;

// Lookup table used when switching over ConversionMode values
final class TimeScaleSwitchMap {
	static final int[] CASE_BY_ORDINAL = new int[ConversionMode.values().length];

	static {
		try {
			CASE_BY_ORDINAL[ConversionMode.MinToHour.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			CASE_BY_ORDINAL[ConversionMode.SecToMin.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
	}
}
