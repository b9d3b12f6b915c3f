/*
 * Holds typed references to the views of the AML history screen: a ConstraintLayout root with a
 * toolbar, a swipe-to-refresh container and a list. inflate builds the whole hierarchy once and
 * looks each child up by id, so callers read these fields instead of calling findViewById
 * themselves.
 */
package io.zalsarix.feature.aml.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityAmlHistoryBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SwipeRefreshLayout swipeRefresh;

  @NonNull public final MaterialToolbar toolbar;

  public ActivityAmlHistoryBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar toolbar) {
    this.rootLayout = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAmlHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root is attached to nothing and gets no layout
    // params from a container until the caller adds it somewhere, for example through getRoot().
    View root = inflater.inflate(com.casheron.R.layout.activity_aml_history, null, false);
    return new ActivityAmlHistoryBinding((ConstraintLayout) root, root.findViewById(com.casheron.R.id.recyclerView),
        root.findViewById(com.casheron.R.id.swipeRefresh), root.findViewById(com.casheron.R.id.toolbar));
  }
}
