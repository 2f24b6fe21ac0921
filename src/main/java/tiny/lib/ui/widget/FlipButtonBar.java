/*
 * Reports the children of a horizontal bar in reverse index order on Ice Cream Sandwich and later,
 * so code that walks children by index, such as drawing, meets the last child first. On older
 * versions children are returned as added.
 */
package tiny.lib.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class FlipButtonBar extends LinearLayout {

  public FlipButtonBar(Context context) {
    super(context);
  }

  public FlipButtonBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public FlipButtonBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public View getChildAt(int index) {
    final boolean needFlip =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    if (needFlip) {
      int lastIndex = getChildCount() - 1;
      // Example: with three children, index 0 returns the child at 2 and index 2 returns the child
      // at 0.
      int actualIndex = lastIndex - index;//реверсируем порядок рисования кнопок.
      return super.getChildAt(actualIndex);
    } else {
      return super.getChildAt(index);
    }
  }
}
