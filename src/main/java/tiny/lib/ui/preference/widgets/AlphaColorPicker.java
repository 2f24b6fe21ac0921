/*
 * Color picker that pairs a ColorWheelView with an alpha bar below it. The bar's 0 to 255 position
 * drives the wheel's alpha, and setColor pushes a color's alpha back onto the bar.
 */
package tiny.lib.ui.preference.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import unnamed.DrawableIds;

public class AlphaColorPicker extends LinearLayout implements SeekBar.OnSeekBarChangeListener
{
    final ReleaseListener releaseListener = new AlphaSeekListener( this );
    final ColorWheelView preview;
    final ExSeekBar alphaBar;

    public AlphaColorPicker( final Context context )
    {
        super( context );
        // The child views are final, so each constructor assigns them itself, before init()
        // configures and adds them.
        preview = new ColorWheelView( this, getContext() );
        alphaBar = new ExSeekBar( getContext() );
        init();
    }

    public AlphaColorPicker( final Context context, final AttributeSet attrs )
    {
        super( context, attrs );
        preview = new ColorWheelView( this, getContext() );
        alphaBar = new ExSeekBar( getContext() );
        init();
    }

    @TargetApi( 11 ) public AlphaColorPicker( final Context context, final AttributeSet attrs,
            final int defStyle )
    {
        super( context, attrs, defStyle );
        preview = new ColorWheelView( this, getContext() );
        alphaBar = new ExSeekBar( getContext() );
        init();
    }

    private void init()
    {
        // Range 0 to 255 matches a color's alpha channel; the bar starts fully opaque.
        alphaBar.setMin( 0x00 );
        alphaBar.setMax( 0xFF );
        alphaBar.setPosition( 0xFF );
        // ExSeekBar keeps this as its own listener and reports positions, which here equal raw
        // progress because min is 0.
        alphaBar.setOnSeekBarChangeListener( this );
        preview.setBackgroundResource( DrawableIds.bg_color_picker_preference_full );

        setOrientation( VERTICAL );
        addView( preview );
        addView( alphaBar );
    }

    public int getColor()
    {
        return preview.getColor();
    }

    public void setColor( final int color )
    {
        preview.setColor( color );
        // Raw progress is used here; it equals the alpha only while min stays 0. A changed value
        // reaches onProgressChanged below, which forwards it to the wheel.
        alphaBar.setProgress( Color.alpha( color ) );
    }

    @Override public void onProgressChanged( final SeekBar seekBar, final int progress,
            final boolean fromUser )
    {
        preview.setWheelAlpha( progress );
    }

    @Override public void onStartTrackingTouch( final SeekBar seekBar )
    {}

    @Override public void onStopTrackingTouch( final SeekBar seekBar )
    {}
}
