/*
 * Dialog preference that stores a Gravity bit combination as an int. The value is edited on a
 * GravityBoard in the dialog and previewed by applying it to a small board layout in the row's
 * widget. mode is set to 3 in initialize and picks the preview: 1 forces vertical centering, 2
 * forces horizontal centering, any other value shows the full board. The dialog board is loaded
 * from gravity when bound and read back on a positive close.
 */
package tiny.lib.ui.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import tiny.lib.ui.preference.widgets.GravityBoard;

import unnamed.DrawableIds;
import unnamed.LayoutResIds;
import unnamed.StringResIds;
import unnamed.ViewIds;

public class GravityPreference extends DialogPreference {

    private int mode;
    private int gravity;
    private int defaultGravity;

    private GravityBoard gravityBoard;
    private LinearLayout boardLayout;

    public GravityPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public GravityPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        setDialogLayoutResource(LayoutResIds.preference_gravity_dialog);
        setWidgetLayoutResource(LayoutResIds.preference_gravity_widget);
        setDialogTitle(StringResIds.select_alignment);
        mode = 3;
        defaultGravity = Gravity.TOP | Gravity.LEFT;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);

        gravityBoard = (GravityBoard) view.findViewById(ViewIds.gravity_board);
        gravityBoard.setMode(mode);
        gravityBoard.setGravityValue(gravity);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        boardLayout = (LinearLayout) view.findViewById(ViewIds.library_widget_gravity_board);
        if (boardLayout != null) {
            int actualGravity = gravity;
            if (mode == 1) {
                // Clears the vertical bits and substitutes center-vertical, so TOP|LEFT previews
                // as CENTER_VERTICAL|LEFT and only the horizontal choice shows.
                actualGravity = actualGravity & ~Gravity.VERTICAL_GRAVITY_MASK | Gravity.CENTER_VERTICAL;
                boardLayout.setBackgroundResource(DrawableIds.ic_gravity_board_vertical);
            }

            else if (mode == 2) {
                // Mirror case: the horizontal bits are replaced, so TOP|LEFT previews as
                // TOP|CENTER_HORIZONTAL.
                actualGravity = actualGravity & ~Gravity.HORIZONTAL_GRAVITY_MASK | Gravity.CENTER_HORIZONTAL;
                boardLayout.setBackgroundResource(DrawableIds.ic_gravity_board_horizontal);
            }
            else {
                boardLayout.setBackgroundResource(DrawableIds.ic_gravity_board);
            }

            boardLayout.setGravity(actualGravity);
        }

        View disabledFrame = view.findViewById(ViewIds.library_widget_gravity_board_disabler);
        // The disabler overlay covers the preview only while the preference is disabled.
        disabledFrame.setVisibility(isEnabled() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            // The new gravity is kept only when the change listener accepts it.
            if (callChangeListener(gravityBoard.getGravityValue())) {
                gravity = gravityBoard.getGravityValue();
                if (isPersistent()) {
                    persistInt(gravity);
                }
                notifyChanged();
            }
        }

        super.onDialogClosed(positiveResult);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // The XML default is read as an int, and 0 is used if it cannot be read.
        return a.getInt(index, 0);
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        if (restoreValue) {
            try {
                // Falls back to TOP|LEFT when nothing is stored. If a non-int is stored under the
                // key, getPersistedInt throws ClassCastException and the catch resets to the same
                // default.
                gravity = getPersistedInt(defaultGravity);

            }
            catch (Exception e) {
                gravity = defaultGravity;
            }
        }
        else {
            // Unboxes the Integer produced by onGetDefaultValue.
            gravity = (Integer) defaultValue;
        }

        super.onSetInitialValue(restoreValue, defaultValue);
    }
}
