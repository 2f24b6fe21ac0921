/*
 * Builds a horizontal row of a fixed number of styled column containers, each taking at most one
 * item, filled left to right. It also keeps the added items in order, so the owner can take them
 * back out and place them in new rows.
 */
package tiny.lib.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttrIds;

public class ExActionScreenRow extends LinearLayout {

  private ArrayList<View> childViews = new ArrayList<View>();
  /**
   * Index of the last filled column; -1 means the row is empty, so the item count is this plus
   * one.
   */
  private int lastColumnIndex = -1;
  private ArrayList<LinearLayout> columns = new ArrayList<LinearLayout>();

  public ExActionScreenRow(Context context, int columnCount) {
    super(context);
    for (int c = 0; c < columnCount; ++c) {
      LinearLayout column = new LinearLayout(getContext());
      StyleHelper.initLayoutFromStyle(getContext(), AttrIds.actionScreenRowColumnStyle, column);
      addView(column, StyleHelper.createLayoutParamsFromStyle(getContext(), AttrIds.actionScreenRowColumnStyle));
      columns.add(column);
    }
  }

  public final boolean addItem(final View view) {
    // Example: with 2 columns, the third call finds 1 + 1 < 2 false and returns false without
    // adding the view.
    if (lastColumnIndex + 1 < columns.size()) {
      columns.get(++lastColumnIndex).addView(view, StyleHelper.createLayoutParamsFromStyle(getContext(), AttrIds.actionScreenRowColumnItemStyle));
      childViews.add(view);
      return true;
    }
    return false;
  }

  public final int getItemCount() {
    return lastColumnIndex + 1;
  }

  public List<View> getChilds() {
    // Returns the live list, not a copy, so the caller must read it before changing the row.
    return childViews;
  }

  @Override
  public void removeAllViews() {
    for (ViewGroup vg : columns) {
      vg.removeAllViews();
    }
    super.removeAllViews();
  }
}
