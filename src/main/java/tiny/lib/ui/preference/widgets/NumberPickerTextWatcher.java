package tiny.lib.ui.preference.widgets;

import android.text.Editable;
import android.text.TextWatcher;

final class NumberPickerTextWatcher implements TextWatcher {
    final NumberPicker picker;

    NumberPickerTextWatcher(NumberPicker numberPicker) {
        this.picker = numberPicker;
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public final void afterTextChanged(Editable s) {
        // Text longer than two characters is not applied but reset to the current value, so only
        // one- or two-digit entries take effect while typing.
        if (this.picker.editText.getText().length() > 2) {
            this.picker.updateText();
            return;
        }
        // Empty or non-numeric text is ignored; the picker keeps its previous value.
        try {
            this.picker.applyCurrent(Integer.parseInt(this.picker.editText.getText().toString()));
        } catch (final java.lang.NumberFormatException e) {
        }
    }
}
