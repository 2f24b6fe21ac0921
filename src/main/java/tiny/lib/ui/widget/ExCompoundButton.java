package tiny.lib.ui.widget;

import android.content.Context;
import android.widget.CompoundButton;

/**
 * A compound button styled by a theme attribute, whose checked state is only set from code: a
 * click does not toggle it.
 */
public class ExCompoundButton extends CompoundButton {
    /**
     * Stored on construction; nothing shown here reads it.
     */
    final boolean checkable;

    public ExCompoundButton(Context context, int defStyleAttr, boolean checkable) {
        super(context, null, defStyleAttr);
        this.checkable = checkable;
    }

    /**
     * Left empty, so a click never flips the checked state; only setChecked changes it.
     */
    @Override
    public void toggle() {
    }
}
