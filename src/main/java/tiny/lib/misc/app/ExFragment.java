package tiny.lib.misc.app;

import tiny.lib.misc.app.helpers.ExFragmentBase;

/**
 * Фрагмент на основе {@link ExFragmentBase}.
 */
public class ExFragment extends ExFragmentBase
{
}
