/*
 * Gives typed access to the views of the bottom dialog layout, so callers do not have to look them
 * up again. inflate creates the layout detached and adds it to the parent only when asked. It then
 * hands the root to bind, which looks up each child by id and passes them to the constructor in
 * its frame, title, content, divider order.
 */
package io.zalsarix.lib.design.system.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogBottomRestyleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView title;

  /** The line under the content (gone unless a sheet shows it, e.g. a filter sheet's clear action). */
  @NonNull
  public final TextView clearButton;

  public DialogBottomRestyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frame, @NonNull TextView title, @NonNull TextView content,
      @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
    this.frame = frame;
    this.title = title;
    this.clearButton = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomRestyleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and calling addView separately makes the inflated layout
    // itself the root handed to bind. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(com.casheron.R.layout.dialog_bottom_restyle, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogBottomRestyleBinding bind(@NonNull View root) {
    // The root must be the layout's ConstraintLayout or the cast throws ClassCastException. The
    // view with id content is the one stored as clearButton.
    return new DialogBottomRestyleBinding((ConstraintLayout) root,
        root.findViewById(com.casheron.R.id.frame), root.findViewById(com.casheron.R.id.title),
        root.findViewById(com.casheron.R.id.content), root.findViewById(com.casheron.R.id.divider));
  }
}
