/*
 * Binds a row that itself holds a nested list: a Chip, a NotificationView and an inner
 * RecyclerView under a ConstraintLayout root. inflate creates the row and resolves the three
 * children by id, and the final fields keep those views fixed for the binding's whole life.
 */
package io.zalsarix.feature.aml.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import io.zalsarix.lib.design.system.presentation.custom.view.NotificationView;

public final class ListItemVerificationsListBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final Chip chip;

  @NonNull public final NotificationView notificationView;

  /**
   * A RecyclerView draws nothing until a layout manager and an adapter are set on it, and this
   * binding sets neither.
   */
  @NonNull public final RecyclerView recyclerView;

  public ListItemVerificationsListBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Chip chip,
      @NonNull NotificationView notificationView,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootView;
    this.chip = chip;
    this.notificationView = notificationView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListItemVerificationsListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.casheron.R.layout.list_item_verifications_list, parent, attachToParent);
    return new ListItemVerificationsListBinding((ConstraintLayout) root, root.findViewById(com.casheron.R.id.chip),
        root.findViewById(com.casheron.R.id.notificationView), root.findViewById(com.casheron.R.id.recyclerView));
  }
}
