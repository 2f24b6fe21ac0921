package tiny.lib.misc.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Turns touch gestures into pressed state, clicks, scrolling, flinging and edge glow pulls for the
 * list.
 */
final class ListGestureListener extends GestureDetector.SimpleOnGestureListener {
    private int pressedPosition;
    private View pressedView;
    private boolean scrollStarted;
    private int width;

    final HorizontalListView list;

    private ListGestureListener(HorizontalListView list) {
        this.list = list;
    }

    /**
     * The marker byte is ignored; it only selects this constructor.
     */
    ListGestureListener(HorizontalListView list, byte marker) {
        this(list);
    }

    /**
     * Clears the field before the click call so that call cannot see or reuse the pressed view.
     */
    private void clearPressedView(boolean click) {
        if (pressedView == null) return;

        View v = pressedView;
        pressedView = null;

        if (click) HorizontalListView.access$1600(list, pressedPosition);

        v.setPressed(false);
    }


    public final boolean handleTouch(MotionEvent event) {
        boolean res = list.gestureDetector.onTouchEvent(event);

        int action = event.getAction() & MotionEvent.ACTION_MASK;

        // Only UP counts as a click; CANCEL just drops the pressed state.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            clearPressedView(action == MotionEvent.ACTION_UP);

            // Non-short-circuit OR so both edges get released even when the first reports a
            // change.
            if (list.rightEdge.onRelease() | list.leftEdge.onRelease()) {
                list.postInvalidate();
            }
        }

        return res;
    }


    public final boolean onDown(MotionEvent event) {
        scrollStarted = false;
        // A touch stops any running fling at once.
        list.scroller.forceFinished(true);

        if (pressedView != null) {
            pressedView.setPressed(false);
            pressedPosition = AdapterView.INVALID_POSITION;
        }

        pressedPosition = findChildPosition(event);

        View v = HorizontalListView.access$2100(list, pressedPosition);

        // Width is cached for onScroll, which divides pull distances by it.
        width = list.getWidth();

        if (v != null) {
            pressedView = v;
            v.setPressed(true);
        }

        return true;
    }


    public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        clearPressedView(false);  // Click is not possible if something moved.
        HorizontalListView.access$1100(list);

        // Velocity is negated because a leftward finger fling moves the content position to the
        // right; X is unbounded and Y fixed at 0.
        list.scroller.fling(list.nextX, 0,  (int) -velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        list.requestLayoutUpdate();

        return true;
    }


    public final boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        clearPressedView(false);  // Click is not possible if something moved.

        boolean res = false;

        // Only the first scroll of a gesture is tested; if it is not clearly horizontal, with dx
        // more than twice dy, the gesture is not taken.
        if (!scrollStarted) {
            scrollStarted = true;

            if (Math.abs(distanceX) <= (Math.abs(distanceY) * 2)) return res;
        }

        HorizontalListView.access$1100(list);

        list.nextX += (int) distanceX;

        // When not past an edge the value is -1, so the pull is a small negative fraction; e.g. 50
        // px past minX on a 500 px list pulls 0.1.
        float left = list.nextX < list.minX ? list.minX - list.nextX : -1;

        list.leftEdge.onPull(left / width);

        float right = list.nextX > list.maxX ? list.nextX - list.maxX : -1;

        list.rightEdge.onPull(right / width);

        list.requestLayoutUpdate();

        return true;  // We consumed the event.
    }


    public final void onLongPress(MotionEvent event) {
        clearPressedView(false);

        int position = findChildPosition(event);

        // Negative means no child was under the touch.
        if (position >= 0) {
            View child = HorizontalListView.access$2100(list, position);

            HorizontalListView parent = list;

            HorizontalListView.access$1600(list, position);

            if (list.onItemLongClickListener != null) {
                long id = list.adapter.getItemId(position);
                list.onItemLongClickListener.onItemLongClick(parent, child, position, id);
            }
        }
    }

    /**
     * Matches by screen coordinates, since the event's raw X and Y are screen based; returns -1 if
     * no child is hit.
     */
    private int findChildPosition(MotionEvent event) {
        // Find the adapter position of the child under the touch point.
        int childCount = list.getChildCount();

        int position = -1;

        for (int i = 0; i < childCount; i++) {
            View child = list.getChildAt(i);

            Rect rect = new Rect();

            int[] location = new int[2];

            child.getLocationOnScreen(location);

            int x = location[0];

            rect.set(x, location[1], x + child.getWidth(), location[1] + child.getHeight());

            if (rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                position = i;
                break;
            }
        }

        // Child index i maps to adapter position leftViewIndex + 1 + i.
        return position < 0 ? -1 : list.leftViewIndex + 1 + position;
    }
}
