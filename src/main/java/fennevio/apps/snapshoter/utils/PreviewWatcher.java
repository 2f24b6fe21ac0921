/*
 * Refreshes an edit dialog's preview after each text change: it copies the input text into the
 * dialog, builds a UserFormatter from it, and shows the current time formatted with that
 * formatter, prefixed by '=> '.
 */
package fennevio.apps.snapshoter.utils;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Calendar;

final class PreviewWatcher implements TextWatcher {
    final UserFormatter.EditDialog dialog;

    PreviewWatcher(final UserFormatter.EditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        ;
    }


    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        ;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        dialog.text = dialog.input.getText().toString();
        UserFormatter formatter = new UserFormatter(dialog.text);
        dialog.preview.setText("=> " + formatter.format(Calendar.getInstance(), 34));
    }
}
