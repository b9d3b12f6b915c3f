/*
 * Pairs one inflated row with its button so the button can be reached later without searching the
 * view tree again.
 */
package io.zalsarix.feature.aml.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the go-to-verification row: its root and the button that opens the check.
 */
public final class ListItemGoToVerificationBinding implements ViewBinding {
  /**
   * Kept as a plain View, unlike the other row bindings in this package, so the layout's root
   * element may be of any type and no cast is made on it.
   */
  @NonNull private final View rootView;

  @NonNull public final MaterialButton goToVerificationButton;

  public ListItemGoToVerificationBinding(@NonNull View rootView, @NonNull MaterialButton goToVerificationButton) {
    this.rootView = rootView;
    this.goToVerificationButton = goToVerificationButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGoToVerificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params for the root; with attachToParent true the returned view
    // is parent itself, and the button is then searched for under parent.
    View root = inflater.inflate(com.casheron.R.layout.list_item_go_to_verification, parent, attachToParent);
    return new ListItemGoToVerificationBinding(root, root.findViewById(com.casheron.R.id.goToVerificationButton));
  }
}
