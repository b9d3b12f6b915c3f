package io.zalsarix.feature.coin.impl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.zalsarix.lib.design.system.presentation.custom.view.CircleIconView;

/**
 * Диалоговое окно комиссии за неактивность
 */
public final class DialogOrderInactivityFeeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTextView;

  /**
   * titleTextView is the fifth argument among four TextView parameters, so passing them in another
   * order still compiles.
   */
  public DialogOrderInactivityFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitleTextView,
      @NonNull TextView descriptionTextView, @NonNull CircleIconView iconViewView,
      @NonNull TextView titleTextView, @NonNull TextView footerTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
