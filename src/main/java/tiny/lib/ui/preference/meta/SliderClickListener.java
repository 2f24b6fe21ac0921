package tiny.lib.ui.preference.meta;

import android.view.View;

final class SliderClickListener implements View.OnClickListener
{
    final MetaSliderPreference preference;

    SliderClickListener( final MetaSliderPreference preference )
    {
        super();
        this.preference = preference;
    }

    /**
     * Restores the slider position and label from the stored value; a null value leaves both
     * unchanged.
     */
    @Override public final void onClick( final View v )
    {
        if( preference.value != null )
        {
            preference.slider.setPosition( preference.value );
            preference.valueText.setText( Integer.toString( preference.value.intValue() ) );
        }
    }
}
