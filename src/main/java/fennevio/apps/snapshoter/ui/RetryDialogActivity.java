/*
 * Activity whose only UI is a dialog that cannot be cancelled, in one of two forms chosen by the
 * intent. The blank-screenshot form offers a workaround or dismissal, handled by
 * RetryClickListener. The error form offers OK or retry, plus an optional send-log button, all
 * handled by RetryErrorListener together with the error message. Both factory methods add NEW_TASK
 * so a caller without an activity context can start it. retry schedules StartShakeServiceTask on a
 * delay.
 */
package fennevio.apps.snapshoter.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import fennevio.apps.snapshoter.R;

import tiny.lib.misc.ExFactory;
import tiny.lib.misc.app.ExActivity;
import tiny.lib.misc.utils.IntentUtils;

import unnamed.TinyLog;

public class RetryDialogActivity
    extends ExActivity
{
// -------------------------- STATIC METHODS --------------------------

    // runs the retry task one second later
    static void retry(RetryDialogActivity activity) {
        ExFactory.postDelayed(new StartShakeServiceTask(activity), 1000L);
    }

    public static Intent createBlankScreenshotIntent() {
        final Intent intent = IntentUtils.newActivityIntent(RetryDialogActivity.class);
        intent.putExtra("blank_screenshot", true);
        // NEW_TASK is required when the caller is not an activity, and EXCLUDE_FROM_RECENTS keeps
        // the dialog out of the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return intent;
    }

    public static Intent createErrorIntent(final String message) {
        final Intent intent = IntentUtils.newActivityIntent(RetryDialogActivity.class);
        intent.putExtra("error", message);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return intent;
    }

// ------------------------ OVERRIDING METHODS ------------------------

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AlertDialog.Builder builder;
        // Intents from createErrorIntent lack this flag, so the flag alone picks the dialog form.
        if (getBooleanExtra("blank_screenshot")) {
            getIntent().getStringExtra("error");
            RetryClickListener listener = new RetryClickListener(this);
            builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_name)
                    .setMessage(R.string.blank_screenshot_dialog_message)
                    .setPositiveButton(R.string.try_workaround, listener)
                    .setNegativeButton(R.string.dismiss, listener)
                    .setCancelable(false);
        } else {
            final String message = getIntent().getStringExtra("error");
            // The message goes to the listener only; the dialog text is a fixed string resource.
            final RetryErrorListener errorListener = new RetryErrorListener(this, message);
            builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_name)
                    .setMessage(R.string.retry_dialog_message)
                    .setPositiveButton(R.string.ok, errorListener)
                    .setNegativeButton(R.string.retry, errorListener)
                    .setCancelable(false);

            // The send-log button is added only when the log level is exactly 50.
            if (TinyLog.getLogLevel() == 50) {
                builder.setNeutralButton(R.string.send_log, errorListener);

            }
        }
        builder.create().show();
    }
}
