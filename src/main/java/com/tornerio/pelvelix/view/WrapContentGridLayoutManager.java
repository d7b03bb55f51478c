/*
 * Lays out RecyclerView children in a grid, as GridLayoutManager does, but catches an
 * IndexOutOfBoundsException thrown during layout and prints its stack trace. The three
 * constructors pass their arguments straight to the parent class.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * GridLayoutManager that swallows IndexOutOfBoundsException thrown while laying out children.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {

  /**
   * This signature is the one RecyclerView uses when the layout manager is named in XML.
   */
  public WrapContentGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public WrapContentGridLayoutManager(Context context, int spanCount) {
    super(context, spanCount);
  }

  public WrapContentGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
    super(context, spanCount, orientation, reverseLayout);
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    try {
      // If the exception occurs, this layout pass stops wherever the parent left it and no error
      // reaches the RecyclerView.
      super.onLayoutChildren(recycler, state);
    } catch (IndexOutOfBoundsException e) {
      e.printStackTrace();
    }
  }
}
