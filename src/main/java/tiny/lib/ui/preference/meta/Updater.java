/*
 * Strategy applied to a preference and its holder to refresh holder state.
 */
package tiny.lib.ui.preference.meta;

public interface Updater
{
    void update( final MetaPreference mpref, final UpdaterHolder holder );
}
