package tiny.lib.ui.preference.meta;

import tiny.lib.ui.preference.widgets.ConversionMode;

// Lookup table used when switching over ConversionMode values
final class TimeScaleSwitchMap {
	/**
	 * Maps enum ordinals to case numbers; entries missing at runtime stay 0.
	 */
	static final int[] $SwitchMap$tiny$lib$ui$preference$widgets$TimeScale = new int[ConversionMode.values().length];

	static {
		try {
			$SwitchMap$tiny$lib$ui$preference$widgets$TimeScale[ConversionMode.MinToHour.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$tiny$lib$ui$preference$widgets$TimeScale[ConversionMode.SecToMin.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
	}
}
