/*
 * Arranges arbitrary child views in a grid of styled rows stacked in this container: each non-row
 * child goes into the last row if it has room, otherwise into a new row appended at the end. A row
 * holds three items in landscape and two in portrait, taken from the configuration unless
 * setLandscape has overridden it. On a configuration change or an override, every item is pulled
 * out of its row, all rows are dropped, and the items are re-added in their original order, so the
 * grid reflows to the new width.
 */
package tiny.lib.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.AttrIds;

public class ExActionScreen extends LinearLayout {
  /**
   * Rows in display order; only the last one ever receives new items.
   */
  ArrayList<ExActionScreenRow> rows = new ArrayList<ExActionScreenRow>();
  public boolean landscape;
  public boolean landscapeOverride;
  /**
   * Scratch list reused by each reflow, holding the items in order between collecting and
   * re-adding them.
   */
  ArrayList<View> pendingViews = new ArrayList<View>();

  public ExActionScreen(Context context) {
    this(context, null);
    applyStyle();
  }

  public ExActionScreen(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyStyle();
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    // Rows pass straight through; getFreeRow adds its new rows through this same method, so
    // without this check it would recurse without end.
    if (child instanceof ExActionScreenRow) {
      super.addView(child, index, params);
    } else {
      getFreeRow().addItem(child);
    }
  }

  protected int getColumnCount() {
    return isLandscape() ? 3 : 2;
  }

  private boolean isLandscape() {
    // Once setLandscape has been called, the flag wins over the real orientation for the rest of
    // this view's life.
    return landscapeOverride ? landscape : getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  public void setLandscape(boolean landscape) {
    landscapeOverride = true;
    this.landscape = landscape;
    // Items must be gathered before the rows are removed, or they would be lost with them.
    collectPendingViews();
    removeAllViews();
    for (View v : pendingViews) {
      getFreeRow().addItem(v);
    }
  }

  @Override
  @TargetApi(Build.VERSION_CODES.FROYO)
  protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    collectPendingViews();
    removeAllViews();
    for (View v : pendingViews) {
      getFreeRow().addItem(v);
    }
  }

  private void applyStyle() {
    StyleHelper.initLayoutFromStyle(getContext(), AttrIds.actionScreenStyle, this);
  }

  private void collectPendingViews() {
    pendingViews.clear();
    for (ExActionScreenRow row : rows) {
      pendingViews.addAll(row.getChilds());
      // Detaches each item from its column, because a view that still has a parent cannot be added
      // to a new row.
      row.removeAllViews();
    }
    rows.clear();
  }

  private ExActionScreenRow getFreeRow() {
    // Example: in portrait, with rows holding 2 and 1 items, the next item fills the last row; the
    // one after that starts a third row.
    int itemCount = isLandscape() ? 3 : 2;
    ExActionScreenRow row = null;
    if (rows.size() > 0) {
      row = rows.get(rows.size() - 1);
      if (row.getItemCount() < itemCount) {
        return row;
      }
    }
    row = new ExActionScreenRow(getContext(), getColumnCount());
    StyleHelper.initLayoutFromStyle(getContext(), AttrIds.actionScreenRowStyle, row);
    addView(row, StyleHelper.createLayoutParamsFromStyle(getContext(), AttrIds.actionScreenRowStyle));
    rows.add(row);
    return row;
  }
}
