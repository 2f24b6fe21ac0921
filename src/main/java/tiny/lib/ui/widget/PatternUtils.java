package tiny.lib.ui.widget;

import java.util.List;

public final class PatternUtils {
	/**
	 * Null yields an empty string; each cell becomes one byte equal to 3 times its code plus its
	 * shift.
	 */
	public static String encode(List<PatternCell> patterns) {
		if (patterns == null)
			return "";
		int len = patterns.size();
		byte[] data = new byte[len];

		for (int i = 0; i < len; i++) 
		{
			PatternCell mask = patterns.get(i);
			data[i] = (byte) (((3 * mask.getCode()) + mask.getShift()));
		}		 
		return new String(data);
	}
}
