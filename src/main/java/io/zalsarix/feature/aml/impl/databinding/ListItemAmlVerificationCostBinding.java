/*
 * Binds a list row that shows a verification cost in a single TextView inside a ConstraintLayout
 * root; inflate creates the row and resolves the text view by id.
 */
package io.zalsarix.feature.aml.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemAmlVerificationCostBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final TextView costText;

  public ListItemAmlVerificationCostBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView costText) {
    this.rootLayout = rootView;
    this.costText = costText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListItemAmlVerificationCostBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, LayoutInflater returns parent rather than the new row, so the
    // ConstraintLayout cast and the id lookup below then act on parent.
    View root = inflater.inflate(com.casheron.R.layout.list_item_aml_verification_cost, parent, attachToParent);
    return new ListItemAmlVerificationCostBinding((ConstraintLayout) root, root.findViewById(com.casheron.R.id.costText));
  }
}
