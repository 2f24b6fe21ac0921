/*
 * Base activity that shows itself as an alert dialog, with each annotated field bound to a layout
 * view id. Callers fill the title through setTitle and the body through setContent. A click
 * reaches onClick, which recognizes the three buttons by view id, and the activity then finishes
 * unless the subclass's shouldStayOpen returns true.
 */
package tiny.lib.ui.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tiny.lib.misc.app.ExActivity;
import tiny.lib.misc.app.helpers.ViewInjector;

import unnamed.FieldOption;
import unnamed.TypeConfig;
import unnamed.ViewIds;

@TypeConfig(value = "R.layout.alert_dialog")
public abstract class AlertDialog extends ExActivity {

    @FieldOption(value = "R.id.dialog_layout")
    protected View dialogLayout;

    @FieldOption(value = "R.id.dialog_title")
    private LinearLayout dialogTitle;

    @FieldOption(value = "R.id.dialog_title_icon")
    private ImageView dialogTitleIcon;

    @FieldOption(value = "R.id.dialog_title_text")
    private TextView dialogTitleText;

    @FieldOption(value = "R.id.dialog_content")
    private LinearLayout dialogContent;

    @FieldOption(value = "R.id.dialog_message")
    private TextView dialogMessage;

    @FieldOption(value = "R.id.dialog_button_positive")
    private Button positiveButton;

    @FieldOption(value = "R.id.dialog_button_neutral")
    private Button neutralButton;

    @FieldOption(value = "R.id.dialog_button_negative")
    private Button negativeButton;

    /**
     * Asked after every click on the positive, neutral or negative button; returning true keeps
     * the activity open.
     */
    protected abstract boolean shouldStayOpen();

    public AlertDialog() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A null content hides the content area and removes every view in it. A non-null view is added
     * after any earlier ones, since nothing is removed first. View binding then runs again,
     * limited to the content area.
     */
    public void setContent(View content) {
        if (content == null) {
            dialogContent.setVisibility(View.GONE);
            dialogContent.removeAllViews();
        } else {
            dialogContent.addView(content);
            dialogContent.setVisibility(View.VISIBLE);
        }
        ViewInjector.injectViews(this, dialogContent, AlertDialog.class);
    }

    @Override
    public void setTitle(int resId) {
        // A title is shown only when the resource lookup yields a non-null string; a resource id
        // of 0 gives none, and the whole title row is hidden.
        String title = resId == 0 ? null : getString(resId);
        if (title != null) {
            dialogTitle.setVisibility(View.VISIBLE);
            dialogTitleText.setText(title);
        } else {
            dialogTitle.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        // The DialogInterface button constants are nonzero, so zero marks a click that came from
        // no known button, such as a null view or a view with another id. Such a click never
        // closes the dialog.
        int which = 0;
        if (view != null) {
            int viewId = view.getId();
            if (viewId == ViewIds.dialog_button_positive) {
                which = DialogInterface.BUTTON_POSITIVE;
            } else if (viewId == ViewIds.dialog_button_neutral) {
                which = DialogInterface.BUTTON_NEUTRAL;
            } else if (viewId == ViewIds.dialog_button_negative) {
                which = DialogInterface.BUTTON_NEGATIVE;
            }
        }
        if (which != 0 && !shouldStayOpen()) {
            this.finish();
        }
    }
}
