/*
 * Shows a captured screenshot with discard, save and share buttons. The file path comes from an
 * intent extra, or from saved state after recreation. setScreenshot loads a non-empty path in the
 * background through LoadScreenshotRunnable, or clears the preview for an empty one. The static
 * current field tracks the resumed instance so finishCurrent can close it from elsewhere. Tapping
 * the root view fades the button bar in or out. The saved and minimalistic flags decide whether
 * the file is deleted when the user leaves.
 */
package fennevio.apps.snapshoter.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;

import java.io.File;

import fennevio.apps.snapshoter.R;
import fennevio.apps.snapshoter.utils.AppInfo;
import fennevio.apps.snapshoter.utils.CaptureStage;
import fennevio.apps.snapshoter.utils.ScreenshotHelper;

import tiny.lib.misc.ExFactory;
import tiny.lib.misc.app.ExActivity;
import tiny.lib.misc.utils.IntentUtils;
import tiny.lib.misc.utils.StrUtils;
import tiny.lib.misc.utils.TaskExecutor;

import unnamed.FieldOption;
import unnamed.ScreenshotPreview;
import unnamed.TinyLog;
import unnamed.TypeConfig;

@TypeConfig("R.layout.preview_activity")
public class PreviewActivity
    extends ExActivity
    implements Animation.AnimationListener
{
    @FieldOption("R.id.message")
    private View mMessage;

    @FieldOption("R.id.image_preview")
    ImageView mPreview;

    @FieldOption("R.id.progress")
    private View mProgress;

    @FieldOption("R.id.buttons")
    private View mButtonsBar;

    @FieldOption("R.id.btn_cancel")
    private Button btnCancel;
    @FieldOption("R.id.btn_save_local")
    private Button btnSaveLocal;
    @FieldOption("R.id.btn_save_remote")
    private Button btnShare;

    @FieldOption(value = "R.id.root", isRequired = true)
    private View root;

    /**
     * Set in onResume and cleared in onPause, so it only points at an instance in the foreground.
     */
    private static PreviewActivity current;

    /**
     * Blocks further root taps from starting a fade until onAnimationEnd clears it.
     */
    private boolean animating;
    /**
     * The visibility the bar takes once the running fade ends.
     */
    private int buttonsVisibility;

    /**
     * Becomes true only after sharing; until then discarding or pressing back deletes the file
     * unless minimalistic is set.
     */
    private boolean saved;
    private boolean minimalistic;

    private String filename;
    /**
     * The path currently displayed and written to saved state, whereas filename keeps the last
     * intent extra.
     */
    String screenshotPath;

    public static Intent createIntent(final String filename, final boolean minimalistic) {
        final Intent intent = IntentUtils.newActivityIntent(PreviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        // FLAG_ACTIVITY_CLEAR_TASK exists only from Honeycomb on, so older platforms get just the
        // flags above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        // With no extra, handleIntent reads a null filename, and the screen shows the progress
        // view with no image.
        if (!StrUtils.isEmpty(filename)) {
            intent.putExtra("filename", filename);
        }

        intent.putExtra("minimalistic", minimalistic);
        return intent;
    }

    public static void finishCurrent() {
        if (current != null) {
            current.finish();
            current = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the preview window appear over the lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        // After recreation the stored path is used rather than the intent, and minimalistic keeps
        // its default false on this path.
        if (savedInstanceState != null) {
            setScreenshot(savedInstanceState.getString("filename"));
        } else {
            handleIntent(getIntent());
        }
    }

    @Override
    public void onBackPressed() {
        deleteUnsavedScreenshot();
        if (minimalistic) {
            // Minimalistic mode reports a result: Done when a filename arrived in the intent,
            // Failed when it was null.
            new ScreenshotPreview(minimalistic).onResult(filename != null ? CaptureStage.Done : CaptureStage.Failed, filename);
        }
        super.onBackPressed();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        // Cleared before super so finishCurrent cannot reach a paused instance.
        current = null;
        super.onPause();

    }

    @Override
    protected void onResume() {
        current = this;
        super.onResume();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filename", screenshotPath);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The analytics session opened here is closed in onStop, so it covers the visible period.
        FlurryAgent.onStartSession(this, ExFactory.get(AppInfo.class).name());

    }

    @Override
    protected void onStop() {
        FlurryAgent.onEndSession(this);

        super.onStop();
    }

    private void deleteUnsavedScreenshot() {
        // The file is kept once it has been shared, in minimalistic mode, or when there is no
        // path; the result of delete is ignored.
        if (!saved && !minimalistic && !StrUtils.isEmpty(screenshotPath)) {
            final File file = new File(screenshotPath);
            file.delete();
        }
    }

    private void handleIntent(Intent intent) {
        filename = (intent != null ? intent.getStringExtra("filename") : null);
        minimalistic = getBooleanExtra("minimalistic");
        setScreenshot(filename);
    }

    final void updateViews() {
        final boolean hasScreenshot = !StrUtils.isEmpty(screenshotPath);
        // Until the screenshot is shared the bar stays hidden, and it appears only through the
        // root-tap fade.
        if (!saved) {
            mButtonsBar.setVisibility(View.GONE);
        }
        // The cancel button reads "close" after sharing and "discard" before.
        btnCancel.setText(saved ? R.string.close : R.string.discard);
        // The progress view shows whenever no path is set.
        mProgress.setVisibility(hasScreenshot ? View.GONE : View.VISIBLE);
        mMessage.setVisibility(hasScreenshot && !saved ? View.VISIBLE : View.GONE);
        btnSaveLocal.setEnabled(hasScreenshot);
        btnShare.setEnabled(hasScreenshot);

    }

    private void setScreenshot(String filename) {
        TinyLog.logDebugFormat("PreviewActivity.setScreenshot(%s)", filename);

        // Re-delivering the same path, for example through onNewIntent, does not reload the image
        // or reset saved.
        if (StrUtils.equal(filename, screenshotPath)) {
            return;
        }

        screenshotPath = filename;
        saved = false;
        // A new path starts unsaved, with the bar hidden.
        mButtonsBar.setVisibility(View.GONE);

        if (StrUtils.isEmpty(screenshotPath)) {
            mPreview.setImageBitmap(null);
            updateViews();
        } else {
            // Decoding runs off the UI thread; the runnable gets this activity to publish the
            // result.
            TaskExecutor.execute(new LoadScreenshotRunnable(this));
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A fade-out keeps the bar visible while it runs, and the bar becomes GONE only here.
        mButtonsBar.setVisibility(buttonsVisibility);
        animating = false;
    }

// ------------------------------ INTERFACE METHODS ------------------------------
// --------------------- Interface AnimationListener ---------------------

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

// --------------------- Interface OnClickListener ---------------------

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.btn_cancel) {
            deleteUnsavedScreenshot();
            // The screen is visible when the button is tapped, so current refers to this instance
            // and it finishes.
            finishCurrent();
        } else if (id == R.id.btn_save_local) {
            // Clearing the path means no later deleteUnsavedScreenshot call can remove the file,
            // and saved state stores no path.
            screenshotPath = null;
            finish();
        } else if (id == R.id.btn_save_remote) {
            // Sharing marks the file saved before handing it to the share helper, which keeps it
            // from being deleted later.
            if (!StrUtils.isEmpty(screenshotPath)) {
                saved = true;
                updateViews();
                ScreenshotHelper.shareScreenshot(this, screenshotPath);
            }
        } else if (id == R.id.root) {
            // Taps are ignored while no screenshot is loaded or while a fade is still running.
            if (StrUtils.isEmpty(screenshotPath) || animating) {
                return;
            }
            animating = true;
            final View tip = findViewById(R.id.message);
            if (tip.getVisibility() == View.VISIBLE) {
                // INVISIBLE hides the hint but keeps its layout space, so the image does not
                // shift.
                tip.setVisibility(View.INVISIBLE);
            }

            Animation animation;
            // A fade-in makes the bar visible before animating from alpha 0 to 1, and a fade-out
            // leaves it visible until onAnimationEnd applies GONE.
            if (mButtonsBar.getVisibility() == View.GONE) {
                animation = new AlphaAnimation(0, 1);
                buttonsVisibility = View.VISIBLE;
                mButtonsBar.setVisibility(View.VISIBLE);
            } else {
                animation = new AlphaAnimation(1, 0);
                buttonsVisibility = View.GONE;
            }
            animation.setFillBefore(true);
            // No fill after the end, so alpha returns to normal and the visibility set in
            // onAnimationEnd decides what shows; each fade lasts 300 ms.
            animation.setFillAfter(false);
            animation.setDuration(300);

            animation.setAnimationListener(this);

            mButtonsBar.startAnimation(animation);

        } else {
            // Any other view id is handled by the base class.
            super.onClick(view);
        }
    }

}
