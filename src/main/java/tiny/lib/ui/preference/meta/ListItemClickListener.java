package tiny.lib.ui.preference.meta;

/**
 * Listener a description list preference keeps for clicks on its entries.
 */
public interface ListItemClickListener
{
}
