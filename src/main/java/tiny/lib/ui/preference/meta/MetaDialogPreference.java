/*
 * Base for meta preferences that open an OK/Cancel dialog when their view is clicked. showDialog
 * builds the dialog once and reuses it unless shouldRecreateDialog returns true. Subclasses supply
 * the content view, keep its widgets current in refreshDecorators and receive the outcome in
 * onDialogResult. Title and message come from the dialogTitle and dialogMessage XML attributes or
 * setters, falling back to the preference's title and summary. On creation the hooks run as
 * onBuildDialog, onDialogShowing, then onDialogPrepared before show.
 */
package tiny.lib.ui.preference.meta;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import tiny.lib.misc.ExFactory;
import tiny.lib.misc.utils.StrUtils;
import tiny.lib.ui.widget.StyleHelper;

public abstract class MetaDialogPreference extends MetaPreference implements DialogInterface.OnClickListener {

    private View dialogView;
    private AlertDialog.Builder dialogBuilder;
    private String dialogTitle, dialogMessage;

    AlertDialog dialog;

    private boolean showDialogTitle = true;
    private boolean showDialogMessage = true;

    public MetaDialogPreference(final Context context) {
        super(context);
    }

    public MetaDialogPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaDialogPreference(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDialogMessage(final String m) {
        dialogMessage = m;
    }

    public void setDialogMessage(final int resId) {
        // A resId of 0 clears the message, so showDialog falls back to the summary.
        setDialogMessage((resId != 0) ? getContext().getString(resId) : null);
    }

    /**
     * Tells to show (or not) dialog message. Default is true
     */
    public void setShowDialogMessage(final boolean showDialogMessage) {
        this.showDialogMessage = showDialogMessage;
    }

    public final boolean isShowDialogMessage() {
        return showDialogMessage;
    }

    public void setDialogTitle(final String t) {
        dialogTitle = t;
    }

    public void setDialogTitle(final int resId) {
        setDialogTitle((resId != 0) ? getContext().getString(resId) : null);
    }

    /**
     * Tells to show (or not) dialog title. Default is true
     */
    public void setShowDialogTitle(final boolean showDialogTitle) {
        this.showDialogTitle = showDialogTitle;
    }

    protected void onDialogCreated(final AlertDialog dialog) {
        // Stub
    }

    protected void onDialogShowing(final AlertDialog dialog) {
        // Stub
    }

    protected void onBuildDialog(final AlertDialog.Builder dialogBuilder) {
        // Stub
    }

    /**
     * Return true to build a fresh dialog, with a fresh createDialogView result, on every click.
     */
    protected boolean shouldRecreateDialog() {
        return false;
    }

    final void showDialog() {
        // Show an existing dialog
        if ((dialog != null) && !shouldRecreateDialog()) {
            refreshDecorators();
            // Create a new dialog
        } else {
            // Both buttons report to onClick, which turns the pressed button into the boolean
            // result.
            dialogBuilder = new AlertDialog.Builder(getContext()).setNegativeButton(android.R.string.cancel, this).setPositiveButton(
                    android.R.string.ok, this);

            if (showDialogMessage) {
                // A null or empty message falls back to getSummary; the title below does the same
                // with getTitle.
                if (!StrUtils.isEmpty(dialogMessage)) {
                    dialogBuilder.setMessage(dialogMessage);
                } else {
                    dialogBuilder.setMessage(getSummary());
                }
            }

            if (showDialogTitle) {
                if (!StrUtils.isEmpty(dialogTitle)) {
                    dialogBuilder.setTitle(dialogTitle);
                } else {
                    dialogBuilder.setTitle(getTitle());
                }
            }

            onBuildDialog(dialogBuilder);

            dialog = dialogBuilder.create();

            // Uses the dialog's context rather than the preference's. A null view leaves only the
            // title, message and buttons.
            dialogView = createDialogView(dialog.getContext());
            if (dialogView != null) {
                dialog.setView(dialogView);
            }

            // OnShow listener is available from API 8
            if (Build.VERSION.SDK_INT > 7) {
                dialog.setOnShowListener(new DialogShowListener(MetaDialogPreference.this));
            }

            onDialogShowing(dialog);

            refreshDecorators();
        }

        // Runs on every show, whether the dialog is new or reused, right before show.
        onDialogPrepared(dialog);

        dialog.show();

        if (Build.VERSION.SDK_INT < 8) {
            // For older API we use managed show runnable
            ExFactory.postDelayed(new DialogShowRunnable(MetaDialogPreference.this), 100L);
        }
    }

    protected abstract View createDialogView(Context c);

    protected void onDialogPrepared(final AlertDialog d) {
        // Stub
    }

    protected abstract void refreshDecorators();

    protected abstract void onDialogResult(final boolean result);

    @Override
    protected void readAttributes(final AttributeSet attrs, final int defStyle) {
        super.readAttributes(attrs, defStyle);
        // Each array holds one attribute, so index 0 is that attribute; each array is recycled
        // after reading.
        final TypedArray a = StyleHelper.obtainAttributeArray(getContext(), attrs, android.R.attr.dialogMessage);
        if (a != null) {
            if (a.hasValue(0)) {
                dialogMessage = a.getString(0);
            }

            a.recycle();
        }

        final TypedArray b = StyleHelper.obtainAttributeArray(getContext(), attrs, android.R.attr.dialogTitle);
        if (b != null) {
            if (b.hasValue(0)) {
                dialogTitle = b.getString(0);
            }

            b.recycle();
        }
    }

    @Override
    protected final void onViewClicked(final View v) {
        showDialog();
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Only the positive button yields true; cancel and any other button yield false.
        onDialogResult(DialogInterface.BUTTON_POSITIVE == which);
    }

    /**
     * Does nothing when no dialog was ever built; otherwise it dismisses the dialog and reports a
     * positive result, as if OK were pressed.
     */
    final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();

            onDialogResult(true);
        }
    }
}
