/*
 * Preference decorator that copies the color chosen in a color preference into the drawing board
 * reached through the color menu listener, so later commands use that color.
 */
package fennevio.apps.snapshoter.ui;

import tiny.lib.ui.preference.meta.MetaColorPreference;
import tiny.lib.ui.preference.meta.MetaPreference;
import tiny.lib.ui.preference.meta.PreferenceDecorator;

final class ColorPickedListener implements PreferenceDecorator {
    final ColorMenuListener host;

    ColorPickedListener(final ColorMenuListener host) {
        this.host = host;
    }

    @Override
    public void apply(final MetaPreference preference) {
        // The cast requires the decorated preference to be a MetaColorPreference; any other type
        // throws ClassCastException.
        host.board.color = ((MetaColorPreference) preference).getColor();
    }
}
