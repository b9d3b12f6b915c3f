/*
 * Wraps the asset history screen's views: a LinearLayout root, four filter chips, a list, a
 * SwipeRefreshLayout and a toolbar. inflate builds the view tree and passes each looked-up view to
 * the constructor.
 */
package io.zalsarix.feature.coin.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;

public final class ActivityAssetHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Chip firstChip;

  @NonNull
  public final Chip secondChip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Chip thirdChip;

  @NonNull
  public final Chip fourthChip;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * recyclerView sits between secondChip and thirdChip in the parameter list, and all four chips
   * share one type. A reordered call still compiles, with chips silently swapped.
   */
  public ActivityAssetHistoryBinding(@NonNull LinearLayout rootView, @NonNull Chip firstChip,
      @NonNull Chip secondChip, @NonNull RecyclerView recyclerView, @NonNull Chip thirdChip,
      @NonNull Chip fourthChip, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.firstChip = firstChip;
    this.secondChip = secondChip;
    this.recyclerView = recyclerView;
    this.thirdChip = thirdChip;
    this.fourthChip = fourthChip;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Inflates activity_asset_history; the chips are group, direction, status and period, in that order. */
  @NonNull
  public static ActivityAssetHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML are not applied against any
    // container. The caller attaches the root itself.
    View root = inflater.inflate(com.casheron.R.layout.activity_asset_history, null, false);
    // findViewById results go through unchecked. Every id must exist in the layout with the
    // matching view class; otherwise the field ends up null, or the call fails with
    // ClassCastException.
    return new ActivityAssetHistoryBinding((LinearLayout) root, root.findViewById(com.casheron.R.id.groupFilterChip),
        root.findViewById(com.casheron.R.id.directionFilterChip), root.findViewById(com.casheron.R.id.historyRecyclerView),
        root.findViewById(com.casheron.R.id.statusFilterChip), root.findViewById(com.casheron.R.id.periodFilterChip),
        root.findViewById(com.casheron.R.id.swipeRefreshLayout), root.findViewById(com.casheron.R.id.toolbar));
  }

}
