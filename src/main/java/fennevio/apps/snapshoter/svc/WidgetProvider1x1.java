/*
 * Keeps 1x1 home-screen widgets in step with the service. Each widget shows an on or off
 * indicator, and tapping its icon stops or starts the service. Updates come from onUpdate, which
 * checks whether the service is running, and from the SVC_STATE broadcast sent when the service
 * enables or stops.
 */
package fennevio.apps.snapshoter.svc;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import fennevio.apps.snapshoter.Drawables;
import fennevio.apps.snapshoter.Id;
import fennevio.apps.snapshoter.Layout;

import tiny.lib.misc.ExFactory;
import tiny.lib.misc.utils.AppUtils;

public class WidgetProvider1x1 extends AppWidgetProvider {

	private static void updateWidgets(final Context ctx, final boolean enabled,
			final AppWidgetManager mgr, final int... appWidgetIds) {
		final AppWidgetManager amgr = (mgr == null) ? AppWidgetManager.getInstance(ctx)
				: mgr;
		assert amgr != null;

		// A null or empty id list means every widget of this provider is updated, as the broadcast
		// path does.
		final int[] appIds = (appWidgetIds == null || appWidgetIds.length == 0) ? amgr
				.getAppWidgetIds(new ComponentName(ctx, WidgetProvider1x1.class))
				: appWidgetIds;

		final RemoteViews rv = new RemoteViews(ctx.getPackageName(),
				Layout.widget_layout);

		rv.setImageViewResource((Id.ic_state), (enabled) ? Drawables.indicator_on
				: Drawables.indicator_off);

		// When running, a tap sends stop_service. Otherwise it sends start_service, which is no
		// capture action, so handleIntent treats it as an enable request.
		final PendingIntent pi = PendingIntent.getService(
				ctx,
				0,
				SnapperService.createServiceIntent(enabled ? "stop_service"
						: "start_service"), PendingIntent.FLAG_UPDATE_CURRENT);
		rv.setOnClickPendingIntent(Id.ic_app, pi);

		amgr.updateAppWidget(appIds, rv);
	}

	@Override
	public void onReceive(final Context ctx, final Intent intent) {
		final String action = (intent == null) ? null : intent.getAction();
		if ("fennevio.apps.snapshoter.SVC_STATE".equals(action)) {
			assert intent != null;
			// A missing extra counts as not running and shows the off indicator.
			final boolean running = intent.getBooleanExtra("svc_running", false);
			updateWidgets(ctx, running, null);

		} else
			super.onReceive(ctx, intent);
	}

	@Override
	public void onUpdate(final Context context,
			final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		updateWidgets(context,
				AppUtils.isServiceRunning(context, ExFactory.resolveClass(SnapperService.class)),
				appWidgetManager, appWidgetIds);
	}
}
