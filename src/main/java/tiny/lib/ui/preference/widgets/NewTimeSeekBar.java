/*
 * A seek bar whose position maps to a time in seconds across three consecutive segments for
 * seconds, minutes and hours. setRange splits getMax() into percent shares for the segments and
 * stores per-segment steps and offsets. getTime turns the current position into seconds through
 * those spans and the shared static timeConverter, and setTime does the reverse. setRange reads
 * getMax(), so setMax must come first.
 */
package tiny.lib.ui.preference.widgets;

import android.content.Context;
import android.util.AttributeSet;

/*  
 * Шкала разбита на 3 сегмента: секунды, минуты и часы.
 */

public class NewTimeSeekBar extends ExSeekBar {

	private int minSeconds;
	private int maxSeconds;
	
	private int minutesOffset;
	private int secondsOffset;
	private int hoursOffset;
	private int secondsStep;
	private int minutesStep;
	private int maxHours;

	private int secondsSpan;
	private int minutesSpan;
	private int hoursSpan;
	
	public static ValueMapper timeConverter = new TimeRounder(); 
	
	public NewTimeSeekBar(Context context) {
		super(context);
		setMax(10 * 5 * 60 * 1000);
		setMin(0);
		setRange(30, 2 * 60 * 60);
	}
	
	public NewTimeSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMax(10 * 5 * 60 * 1000);
		setMin(0);
		setRange(30, 2 * 60 * 60);
	}
	
	public NewTimeSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setMax(10 * 5 * 60 * 1000);
		setRange(30, 2 * 60 * 60);
	}
	
	public void setPosition(int position) {
		super.setPosition(position);
	}
	

	/*
	 * Определение пределов значений таймера (в секундах).
	 */
	public final void setRange(int min, int max) {
		minSeconds = min;
		maxSeconds = max;

		// secondsStep counts the seconds from minSeconds up to a minute; from a minimum of 60 on
		// it is 0, and the seconds segment gets no share of the 100 percent below.
		secondsStep = (minSeconds < 60) ? 60 - minSeconds : 0;
		// Whole minutes up to maxSeconds when under an hour, otherwise 60; maxHours rounds, so
		// 5400 gives 2.
		minutesStep = (maxSeconds < 60 * 60) ? Math.round((float) maxSeconds / 60) : 60;
		maxHours = (maxSeconds >= 60 * 60) ? Math.round((float) maxSeconds / 60 / 60) : 0;

		int secondsPc, minutesPc, hoursPc;

		// This starting value is replaced in both branches below.
		secondsPc = (minSeconds < 60) ? Math.round(getMax() / 3) : 0;
		// The hours share is 4 per hour minus 1, capped at 30, and minutes are capped at 60 minus
		// that; the default range (30, 7200) gives hours 7, minutes 53, seconds 40.
		hoursPc = (maxHours > 0) ? Math.min(30, 4 * maxHours - 1) : 0;
		minutesPc = (minutesStep > 0) ? Math.min(60 - hoursPc, minutesStep) : 0;

		if (secondsStep > 0) {
			secondsPc = 100 - (hoursPc + minutesPc);
		} else {
			// With no seconds segment, hours take half the leftover and minutes the rest;
			// setRange(60, 7200) gives hours 7 + 20 = 27 and minutes 73.
			if (hoursPc > 0) {
				hoursPc += (100 - (hoursPc + minutesPc)) / 2;
			}
			minutesPc += 100 - (hoursPc + minutesPc);
			secondsPc = 0;
		}

		// Only the offset for the unit where minSeconds falls is nonzero; the default 30 gives
		// secondsOffset 30.
		minutesOffset = (minSeconds > 60 && minSeconds <= 60 * 60) ? Math.round((float) minSeconds / 60) : 0;
		secondsOffset = minSeconds <= 60 ? minSeconds : 0;
		hoursOffset = minSeconds > 60 * 60 ? Math.round((float) minSeconds / 60 / 60) : 0;

		// getMax() / 100 is integer division, so each span is its percent share times that whole
		// quotient.
		secondsSpan = secondsPc * (getMax() / 100);
		minutesSpan = minutesPc * (getMax() / 100);
		hoursSpan = hoursPc * (getMax() / 100);
	}

	/*
	 * Получение текущего значения таймера (в секундах).
	 */
	public int getTime() {
		// Each segment scales its position linearly to its unit; the minutes and hours results are
		// raised to at least 60 and 3600 before the offset is added and timeConverter is applied.
		int position = getPosition();
		
		if (position < secondsSpan) {
			return timeConverter.map(Math.round(position / (secondsSpan / secondsStep)) + secondsOffset);
		} else if (position <= minutesSpan + secondsSpan) {
			return timeConverter.map(Math.max(60, Math.round((float)(position - secondsSpan) / ((float) minutesSpan / minutesStep) * 60)) + minutesOffset * 60);
		} else {
			return timeConverter.map(Math.max(60 * 60, Math.round((float)(position - secondsSpan - minutesSpan) / ((float) hoursSpan / maxHours) * 60 * 60)) + hoursOffset * 60 * 60);
		}
	}
	
	/*
	 * Установка значения таймера (в секундах). 
	 */
	public void setTime(int value) {

		// After clamping, the segment is picked by value; with the default range, 1800 lands at
		// secondsSpan plus half of minutesSpan.
		if (value < minSeconds) value = minSeconds;
		if (value > maxSeconds) value = maxSeconds;

		if (value < 60) {
			setPosition(Math.round((float) secondsSpan / secondsStep * (value - secondsOffset)));
		} else if (value <= 60 * 60) {
			setPosition(Math.round(((float) minutesSpan / minutesStep) * (((float) value / 60) - minutesOffset)) + secondsSpan);
		} else {
			setPosition(Math.round(((float) hoursSpan / maxHours) * (((float) value / 60 / 60) - hoursOffset)) + secondsSpan + minutesSpan);
		}
	}

}
