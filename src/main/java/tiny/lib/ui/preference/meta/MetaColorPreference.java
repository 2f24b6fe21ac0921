/*
 * Stores an ARGB colour as an Integer and edits it with an AlphaColorPicker built as the dialog's
 * view. The picker is seeded from the stored colour when it is created and again on
 * refreshDecorators. Its colour is written back only when the dialog closes with a positive
 * result.
 */
package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import tiny.lib.ui.preference.widgets.AlphaColorPicker;

/**
 * A colour (ARGB) picked in a dialog with a colour wheel and an alpha slider.
 */
public class MetaColorPreference extends MetaDialogPreference {
    private AlphaColorPicker picker;

    public MetaColorPreference(final Context context) {
        super(context);
    }

    public MetaColorPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object createInitialValue() {
        return Integer.valueOf(0xff000000);
    }

    public int getColor() {
        // A null value falls back to opaque black, the same colour createInitialValue gives a new
        // preference.
        final Integer color = getValue();
        return color != null ? color : 0xff000000;
    }

    @Override
    protected View createDialogView(final Context c) {
        picker = new AlphaColorPicker(c);
        picker.setColor(getColor());
        return picker;
    }

    @Override
    protected void refreshDecorators() {
        if (picker != null) {
            picker.setColor(getColor());
        }
    }

    @Override
    protected void onDialogResult(final boolean result) {
        // The picker is null until createDialogView has run, so there is then nothing to copy.
        if (result && picker != null) {
            changeValue(picker.getColor());
        }
    }
}
