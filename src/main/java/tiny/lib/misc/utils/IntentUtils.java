package tiny.lib.misc.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import tiny.lib.misc.ExFactory;

public final class IntentUtils {
	public static void openMarketDetails(String intentId) {
		
		String uri = "https://market.android.com/details?id=" + intentId + "&feature=search_result";
		
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		// Needed because startActivity is called on a context that may not be an Activity, which
		// requires starting a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		ExFactory.getContext().startActivity(intent);
	}
		
	/**
	 * Prepare Android Intent for specified class. Resolve Name at code level.
	 * @param activityClass The class we'd like to create.
	 * @return The intent instance
	 */
	public static Intent newActivityIntent(Class<?> activityClass)
	{
		// The component class goes through ExFactory.resolveClass rather than activityClass directly.
		return new Intent(ExFactory.getContext(),
				ExFactory.resolveClass(activityClass));
	}

	/**
	 * Broadcast receiver holding an optional ReceiverMarker tag.
	 */
	public static class ExBroadcastReceiver extends BroadcastReceiver {
		
		private ReceiverMarker receiverTag;

		@Override
		public void onReceive(Context context, Intent intent) {
			if(receiverTag != null) {
			} 
		}
	}
}
