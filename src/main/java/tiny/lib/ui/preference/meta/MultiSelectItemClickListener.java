/*
 * Item click listener for a multi-select list. The row position indexes savedSelection directly,
 * so that array must hold one flag per adapter row; the flag changes only in memory here.
 */
package tiny.lib.ui.preference.meta;

import android.view.View;
import android.widget.AdapterView;

final class MultiSelectItemClickListener implements AdapterView.OnItemClickListener
{
    final MetaMultiSelectListPreference preference;

    MultiSelectItemClickListener( final MetaMultiSelectListPreference preference )
    {
        super();
        this.preference = preference;
    }

    @Override public final void onItemClick( final AdapterView<?> parent, final View view,
            final int position, final long rowId )
    {
        // Toggle the clicked entry and redraw the list.
        preference.savedSelection[position] = !preference.savedSelection[position];
        preference.multiAdapter.notifyDataSetChanged();
    }
}
