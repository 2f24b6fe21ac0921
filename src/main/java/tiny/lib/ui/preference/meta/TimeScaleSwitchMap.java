package tiny.lib.ui.preference.meta;

import tiny.lib.ui.preference.widgets.TimeScale;

// Lookup table used when switching over TimeScale values
final class TimeScaleSwitchMap {
	/**
	 * Maps enum ordinals to case numbers; entries missing at runtime stay 0.
	 */
	static final int[] $SwitchMap$tiny$lib$ui$preference$widgets$TimeScale = new int[TimeScale.values().length];

	static {
		try {
			$SwitchMap$tiny$lib$ui$preference$widgets$TimeScale[TimeScale.MinToHour.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$tiny$lib$ui$preference$widgets$TimeScale[TimeScale.SecToMin.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
	}
}
