package io.zalsarix.feature.coin.impl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.zalsarix.lib.design.system.presentation.custom.view.CircleIconView;

/**
 * Диалоговое окно для внутреннего перевода
 */
public final class DialogOrderInnerTransferBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * firstTextView is the second argument, but secondTextView is the seventh. With six TextView
   * parameters, a misordered call still compiles.
   */
  public DialogOrderInnerTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView, @NonNull CircleIconView iconViewView,
      @NonNull TextView secondTextView, @NonNull Button confirmButton,
      @NonNull TextView footerTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
