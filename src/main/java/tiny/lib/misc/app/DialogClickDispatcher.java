/*
 * Passes a dialog button click to its owner, together with the view that DialogUtils.dialogViews
 * recorded for that dialog. The entry is removed, so a view is delivered at most once.
 */
package tiny.lib.misc.app;

import android.content.DialogInterface;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Обработчик нажатия на кнопки диалогов.
 */
final class DialogClickDispatcher implements DialogInterface.OnClickListener
{
	final DialogViewClickListener owner;

	DialogClickDispatcher(DialogViewClickListener owner)
	{
		this.owner = owner;
	}

	@Override public final void onClick(DialogInterface dialog, int which)
	{
		WeakReference<View> ref = DialogUtils.dialogViews.get(dialog);
		// The reference may be missing or cleared, in which case the owner receives null.
		View view = ref != null ? ref.get() : null;
		DialogUtils.dialogViews.remove(dialog);

		if(owner != null)
			owner.onClick(dialog, which, view);
	}
}
