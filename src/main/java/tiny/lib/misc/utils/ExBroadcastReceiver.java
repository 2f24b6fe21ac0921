package tiny.lib.misc.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver holding an optional ReceiverMarker tag.
 */
public class ExBroadcastReceiver extends BroadcastReceiver {
	
	private ReceiverMarker receiverTag;

	@Override
	public void onReceive(Context context, Intent intent) {
		if(receiverTag != null) {
		} 
	}
}
