/*
 * Binds one entry of the verification history list: a circular icon plus title, date and status
 * texts in a ConstraintLayout row. The constructor only stores the views, and inflate resolves all
 * four children by id in the constructor's parameter order. The three TextViews share one type, so
 * swapping two of the lookup arguments below would still compile and silently show, say, the date
 * where the title belongs.
 */
package io.zalsarix.feature.aml.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.zalsarix.lib.design.system.presentation.custom.view.CircleIconView;

public final class ListItemHistoryVerificationBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final CircleIconView iconView;

  @NonNull public final TextView titleText;
  @NonNull public final TextView dateText;

  @NonNull public final TextView statusText;

  public ListItemHistoryVerificationBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CircleIconView iconView,
      @NonNull TextView titleText,
      @NonNull TextView dateText,
      @NonNull TextView statusText) {
    this.rootLayout = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListItemHistoryVerificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // findViewById returns null for an id absent from this layout, so the @NonNull fields hold
    // only when the layout defines every id used below.
    View root = inflater.inflate(com.casheron.R.layout.list_item_history_verification, parent, attachToParent);
    return new ListItemHistoryVerificationBinding((ConstraintLayout) root, root.findViewById(com.casheron.R.id.iconView),
        root.findViewById(com.casheron.R.id.titleText), root.findViewById(com.casheron.R.id.dateText), root.findViewById(com.casheron.R.id.statusText));
  }
}
