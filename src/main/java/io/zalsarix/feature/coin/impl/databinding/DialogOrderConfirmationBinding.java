/*
 * Implements ViewBinding for the order confirmation dialog with no fields, constructor arguments
 * or factory methods.
 */
package io.zalsarix.feature.coin.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Диалоговое окно для подтверждения заявки
 */
public final class DialogOrderConfirmationBinding implements ViewBinding {

  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }

}
