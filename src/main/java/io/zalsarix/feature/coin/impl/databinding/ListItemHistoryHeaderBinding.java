/*
 * Holds an expandable header list item whose root is itself an ExpandableHeaderView, with a second
 * field of the same type for the header.
 */
package io.zalsarix.feature.coin.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.zalsarix.lib.design.system.presentation.custom.view.ExpandableHeaderView;

public final class ListItemHistoryHeaderBinding implements ViewBinding {
  @NonNull
  public final ExpandableHeaderView rootView;

  @NonNull
  public final ExpandableHeaderView headerView;

  /**
   * Root and header are separate arguments; nothing here checks whether they are the same view.
   */
  public ListItemHistoryHeaderBinding(@NonNull ExpandableHeaderView rootView,
      @NonNull ExpandableHeaderView headerView) {
    this.rootView = rootView;
    this.headerView = headerView;
  }

  /**
   * Returns rootView typed as View, not headerView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
