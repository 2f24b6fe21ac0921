/*
 * Two enum constants with no fields or behaviour of their own.
 */
package tiny.lib.ui.preference.widgets;

public enum ConversionMode {
    SecToMin,
    MinToHour,
}
