package tiny.lib.ui.preference.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

// A seek bar with a configurable minimum; reports positions offset by that minimum.
public class ExSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener
{
    /**
     * The underlying bar runs from 0 to max minus min; positions add min back. For example, with
     * min 10 and max 50, progress 5 is position 15. Both are set by the base constructor through
     * setMin and setMax (from the layout, else 0 and 100), so they take no initializers here.
     */
    private int                     min;
    private int                     max;
    private OnSeekBarChangeListener listener;

    public ExSeekBar( final Context context )
    {
        super( context );
        super.setOnSeekBarChangeListener( this );
    }

    public ExSeekBar( final Context context, final AttributeSet attrs )
    {
        super( context, attrs );
        super.setOnSeekBarChangeListener( this );
    }

    public ExSeekBar( final Context context, final AttributeSet attrs,
            final int defStyle )
    {
        super( context, attrs, defStyle );
        super.setOnSeekBarChangeListener( this );
    }

    @Override public int getMin()
    {
        return min;
    }

    /**
     * Reapplies max so the underlying range shrinks or grows by the new minimum.
     */
    @Override public void setMin( final int m )
    {
        min = m;
        setMax( max );
    }

    public int getPosition()
    {
        return super.getProgress() + getMin();
    }

    /**
     * Values below min are raised to min; values above max are left for the base bar to cap.
     */
    public void setPosition( final int value )
    {
        super.setProgress( ( value < getMin() ? getMin() : value ) - getMin() );
    }

    @Override public int getProgress()
    {
        return super.getProgress();
    }

    @Override public void setProgress( final int progress )
    {
        super.setProgress( progress );
    }

    @Override public void setMax( final int maximum )
    {
        max = maximum;
        super.setMax( max - getMin() );
    }

    /**
     * Stores the listener rather than replacing this bar as the base listener, so callbacks still
     * get the offset position.
     */
    @Override public void setOnSeekBarChangeListener( final OnSeekBarChangeListener listener )
    {
        this.listener = listener;
    }

    /**
     * Callers receive the position, not the raw progress.
     */
    @Override public void onProgressChanged( final SeekBar seekBar, final int progress,
            final boolean fromUser )
    {
        if( listener != null )
            listener.onProgressChanged( this, getPosition(), fromUser );
    }

    @Override public void onStartTrackingTouch( final SeekBar seekBar )
    {
        if( listener != null )
            listener.onStartTrackingTouch( this );
    }

    @Override public void onStopTrackingTouch( final SeekBar seekBar )
    {
        if( listener != null )
            listener.onStopTrackingTouch( this );
    }
}
