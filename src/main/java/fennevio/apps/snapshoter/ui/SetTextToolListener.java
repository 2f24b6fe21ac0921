/*
 * Dialog click listener that copies the EditText's current contents into the board's defaultText
 * and then selects the Text tool. The text is stored before the tool changes, whichever button was
 * pressed.
 */
package fennevio.apps.snapshoter.ui;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

final class SetTextToolListener implements DialogInterface.OnClickListener {
	final DrawingBoard board;
	final EditText text;

	SetTextToolListener(DrawingBoard board, EditText text) {
		super();
		this.board = board;
		this.text = text;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Editable editable = this.text.getText();
		this.board.defaultText = editable.toString();
		this.board.currentTool = ToolType.Text;
	}
}
