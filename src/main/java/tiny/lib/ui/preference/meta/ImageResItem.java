package tiny.lib.ui.preference.meta;

/**
 * Pairs a key with its owning image preference; the label starts null until assigned.
 */
public final class ImageResItem
{
    String                       key;
    String                       label;
    final MetaImageResPreference preference;

    public ImageResItem( final MetaImageResPreference preference, final String key )
    {
        super();
        this.preference = preference;
        this.key = key;
    }
}
