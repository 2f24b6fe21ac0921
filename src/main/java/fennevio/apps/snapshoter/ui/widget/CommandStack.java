/*
 * Undo and redo history of drawing commands, kept in two synchronized lists. undo moves the newest
 * command from undoList to redoList, redo moves it back, and drawAll replays undoList oldest
 * first.
 */
package fennevio.apps.snapshoter.ui.widget;

import android.graphics.Canvas;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import unnamed.DrawCommand;

public final class CommandStack {

	private final List<DrawCommand> undoList = Collections
			.synchronizedList(new LinkedList<DrawCommand>());

	private final List<DrawCommand> redoList = Collections
			.synchronizedList(new LinkedList<DrawCommand>());

	public final void push(DrawCommand command) {
		// A new command drops the redo history, so redo never brings back commands from before the
		// new one was pushed.
		redoList.clear();
		undoList.add(command);
	}

	public final void drawAll(Canvas canvas) {
		if (undoList != null) {
			// A synchronizedList must be locked by hand while iterating, or a concurrent push
			// could throw ConcurrentModificationException during a redraw.
			synchronized (undoList) {
				for (DrawCommand command : undoList)
					command.draw(canvas);
			}
		}
	}

	public final void redo() {
		// Size comes from a snapshot array; with three entries, index 2, the newest, is moved over
		// to undoList.
		final int currLength = redoList.toArray().length;
		if (currLength > 0) {
			DrawCommand lastRedone = redoList.get(currLength - 1);
			redoList.remove(currLength - 1);
			undoList.add(lastRedone);
		}
	}

	public final void undo() {
		// Same pattern as redo: with two entries, the one at index 1 moves to redoList.
		final int currLength = undoList.toArray().length;
		if (currLength > 0) {
			DrawCommand lastUndone = undoList.get(currLength - 1);
			undoList.remove(currLength - 1);
			redoList.add(lastUndone);
		}
	}

	public final boolean canRedo() {
		return redoList.toArray().length > 0;
	}

	public final boolean canUndo() {
		return undoList.toArray().length > 0;
	}
}
