/*
 * Supplies a boolean on demand; callers read it through get().
 */
package tiny.lib.ui.preference.meta;

public interface BooleanGetter
{
    boolean get();
}
