/*
 * Seek bar for durations whose positions map non-linearly to minutes or seconds: the steps are
 * fine at the low end and coarser above it. setTime and getTime convert that value to and from
 * milliseconds. getPosition and setPosition are inverse mappings, and ExSeekBar's change callback
 * reports values through the overridden getPosition.
 */
package tiny.lib.ui.preference.widgets;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.TinyLog;

public class ExTimeSeekBar extends ExSeekBar
{
    private ConversionMode timeSeekMode;

    public ExTimeSeekBar( final Context context )
    {
        super( context );
        setType( ConversionMode.MinToHour );
    }

    public ExTimeSeekBar( final Context context, final AttributeSet attrs )
    {
        super( context, attrs );
        setType( ConversionMode.MinToHour );
    }

    public ExTimeSeekBar( final Context context, final AttributeSet attrs,
            final int defStyle )
    {
        super( context, attrs, defStyle );
        setType( ConversionMode.MinToHour );
    }

    public void setType( final ConversionMode type )
    {
        timeSeekMode = type;

        switch( type )
        {
            case SecToMin:
                setPosition( 1 );
                setMin( getMin() );
                // Top position 360 maps to 60 × 60 = 3600 s.
                setMax( 360 );
                break;
            default:
                setPosition( 1 );
                setMin( getMin() );
                // Top position 228 maps to round(94 / 4) × 60 = 1440 min.
                setMax( 228 );
                break;
        }
    }

    // Bar positions map non-linearly to values: up to 120 every two positions are one unit,
    // beyond that every four positions are one coarser step.
    @Override public int getPosition()
    {
        final int pos = super.getPosition();
        switch( timeSeekMode )
        {
            case SecToMin:
                // A position just past 120 rounds to 0 or 60 and is raised to 60.
                return pos <= 120 ? Math.max( getMin(), Math.round( pos / 2.0f ) ) : Math.max(
                        Math.round( ( pos - 120.0f ) / 4.0f ) * 60, 60 );
            case MinToHour:
            default:
                // Example: position 90 gives 45 min, 132 gives 3 × 30 = 90 min and 150 gives 4 ×
                // 60 = 240 min. Position 124 would give 30 and is raised to 60.
                return pos <= 120 ? Math.max( getMin(), Math.round( pos / 2.0f ) )
                        : pos <= 148 ? Math.max( Math.round( ( pos - 120.0f ) / 4.0f ) * 30, 60 )
                                : Math.max( Math.round( ( pos - 134.0f ) / 4.0f ) * 60, 60 );
        }
    }

    public void setTime( final long ms )
    {
        TinyLog.logDebugFormat( "SeekTime.setTime(%s)", //
                Long.valueOf( ms ) //
                );

        // Milliseconds are truncated to whole seconds or minutes. A mode other than these two
        // leaves the bar unchanged.
        switch( timeSeekMode )
        {
            case SecToMin:
                setPosition( (int)( ms / 1000 ) );
                break;
            case MinToHour:
                setPosition( (int)( ms / 1000 / 60 ) );
                break;
        }
    }

    public long getTime()
    {
        // Round trips snap to the grid. For example, 100 min sets position 133, which reads back
        // as 90 min, or 5 400 000 ms.
        switch( timeSeekMode )
        {
            case MinToHour:
                return getPosition() * 1000L * 60L;
            case SecToMin:
            default:
                return getPosition() * 1000L;
        }
    }

    // Inverse of getPosition(): converts a value to its bar position.
    @Override public void setPosition( final int value )
    {
        int pos;
        switch( timeSeekMode )
        {
            case SecToMin:
                pos = value <= 60 ? value * 2 : Math.round( value / 60.0f * 4.0f ) + 120;
                break;
            case MinToHour:
            default:
                // For 90 min: 120 + round(90 / 30 × 4) = 132.
                pos = value <= 60 ? value * 2
                        : ( value <= 210 ? 120 : 134 )
                                + Math.round( value / ( value <= 210 ? 30.0f : 60.0f ) * 4.0f );
        }
        super.setPosition( pos );
    }
}
