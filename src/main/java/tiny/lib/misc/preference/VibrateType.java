/*
 * Describes a vibration as on and off durations plus a repeat count, stored as text such as "1
 * v100 w100 r0". Every constructor runs parse, which first resets the defaults and then accepts
 * either a legacy "N-low/med/high" string or the current format. Any other non-empty text is kept
 * in source. The object parcels as that single string, and vibrate turns the fields into a pattern
 * for the system Vibrator.
 */
package tiny.lib.misc.preference;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Vibrator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tiny.lib.misc.ExFactory;
import unnamed.TinyLog;

public class VibrateType implements Parcelable { 
	/**
	 * Matches serialize's output, e.g. "1 v80 w240 r2"; the enabled flag is a single digit and the
	 * spaces between tokens may be absent.
	 */
	static Pattern pattern = Pattern.compile("(\\d)\\s*v(\\d+)\\s*w(\\d+)\\s*r(\\d+)");//NON-NLS
	
	public static final Parcelable.Creator<VibrateType> CREATOR = new VibrateTypeCreator();
	
	public boolean enabled;
	public VibrateMode mode;
	public int         repeatCount;
	public int         onDuration;
	public int         offDuration;
	public String	   source;
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Only the serialized text is written, not mode or source, so the parcel constructor
		// rebuilds every field through parse.
		parcel.writeString(serialize());
	}
	
	public VibrateType(Parcel parcel) {
		parse(parcel.readString());
	}

	public VibrateType() {
		parse(null);
	}

	public VibrateType(String vibrateDesc) {
		parse(vibrateDesc);
	}		

	public final String serialize() {
		// enabled true, on 80, off 240, repeat 2 gives "1 v80 w240 r2".
		return String.format("%d v%d w%d r%d", enabled ? 1 : 0, onDuration, offDuration, repeatCount);
	}

	@Override
	public String toString() {
		return "vibrate{" + serialize() + "}";
	}
	
	/**
	 * Returns null when disabled or when repeatCount is not positive; otherwise builds (off, on)
	 * pairs, e.g. on 80, off 240, repeat 2 gives [0, 80, 240, 80].
	 */
	public final long[] toVibrationPattern() {
		long[] pattern = null;
		
		if(enabled && repeatCount > 0) {
			
			pattern = new long[repeatCount * 2];
			
			for(int i = 0; i < (pattern.length / 2); i ++) {
				pattern[i * 2]     = offDuration;
				pattern[i * 2 + 1] = onDuration;
			}

			// Zeroes the first wait so vibration starts at once instead of after offDuration.
			pattern[0] = 0;
		} 
		
		return pattern;
	}

	private void parse(String vibrateDesc) {
		/*-------+-----------+--+-- "{enabled} vX wY rZ"
		 * Legend | Name			 |	| Desc
		 *--------+------------+--+------------------------------------
		 * X 	  | on duration  v
		 * Y      | off duration w
		 * Z  	  | repeat count r
		 * 
		 */
		
		enabled       = false;
		// These defaults stand for null or empty input and remain for text that matches neither
		// format: disabled, 100 ms on and off, no repeats.
		mode 		  = VibrateMode.Simple;
		repeatCount   = 0;
		onDuration    = 100;
		offDuration   = 100;
		source = null;
		
		if ((vibrateDesc == null) || (vibrateDesc.length() == 0))
			return;
		
		/* 
		 * Detect legacy values "N-low", "N-med", "N-high" with N = 1..3
		 */
		int legacyPulseCount = 0;
				
		if(vibrateDesc.startsWith("1-")) {
			legacyPulseCount = 1;
		} else if (vibrateDesc.startsWith("2-")) {
			legacyPulseCount = 2;
		} else if (vibrateDesc.startsWith("3-")) {
			legacyPulseCount = 3;
		}
		
		// "2-med" gives repeatCount 2, on 80, off 240. An unknown intensity such as "2-max" leaves
		// intensityParam at 0 and falls through to the regex.
		if(legacyPulseCount != 0) {
			String legacyPulseIntensity = vibrateDesc.substring(2);
			
			int intensityParam = 0; 
			
			if(legacyPulseIntensity.equals("low")) {
				intensityParam = 40;
			} else if (legacyPulseIntensity.equals("med")) {
				intensityParam = 80;
			} else if (legacyPulseIntensity.equals("high")) {
				intensityParam = 180;
			}
			
			if(intensityParam != 0) {
				enabled       = true;
				mode		  = VibrateMode.Simple;
				repeatCount   = legacyPulseCount;
				onDuration    = intensityParam;
				offDuration   = 240;
				
				return;
			}
		}		
			
		
		/* Parse new parcelable strings */ 
		Matcher m = pattern.matcher(vibrateDesc);

		boolean caught = false;
		
		// matches needs the whole string to fit, so any extra leading or trailing text sends the
		// input to source.
		if(m.matches()) {
			
			mode = VibrateMode.Simple;
			enabled       = Integer.parseInt(m.group(1)) != 0;
			onDuration    = Integer.parseInt(m.group(2));
			offDuration   = Integer.parseInt(m.group(3));
			repeatCount   = Integer.parseInt(m.group(4));
			
			caught = true;
		}		
		if(!caught) {
			// Unparsed text is stored while the other fields keep their defaults.
			source = vibrateDesc;	
		} 
	}	

	public final void vibrate() {
		Vibrator vibrator = (Vibrator) ExFactory.getContext().getSystemService(Context.VIBRATOR_SERVICE);
		
		// If the service is missing, the failure is logged and no vibration happens.
		if(vibrator == null) {
			TinyLog.fail("Can't get Vibrator service");
			return;
		}

		// A null pattern (disabled or no repeats) skips vibrating; repeat index -1 plays the
		// pattern once.
		long[] pattern = toVibrationPattern();

		if(pattern != null && pattern.length != 0) {
			vibrator.vibrate(pattern, -1);
		}			
	}
}
