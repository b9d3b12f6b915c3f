/*
 * Stores a modifier and a float. When invoked with a composer, it redraws one of two background
 * composables with them and returns Unit.
 */
package io.zalsarix.feature.contractsigning.impl.presentation.signing.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.more.impl.presentation.documents.composable.UserDocumentsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recompose lambda shared by two composables; the first field selects which one is called.
public final class SigningContentLambda implements Function2 {
  /**
   * A value of 0 selects GradientBackground; every other value selects DocumentsBackground.
   */
  public final int $$default;
  public final Modifier modifier;
  public final float payloadTotal;

  public SigningContentLambda(Modifier modifier, float payloadTotal, int flags, int $$default) {
    this.$$default = $$default;
    this.modifier = modifier;
    this.payloadTotal = payloadTotal;
  }

  @Override
  public final Object invoke(Object composerObject, Object changed) {
    int variant = this.$$default;
    // The composer arrives as Object through Function2 and is cast, so a non-Composer argument
    // throws ClassCastException.
    Composer composer = (Composer) composerObject;
    switch (variant) {
      case 0:
        {
          // The changed-flags value is derived from the constant 7, not from the changed argument,
          // which invoke never reads. Both branches use the same constant.
          int flags = RecomposeScopeImplKt.updateChangedFlags(7);
          ContractSigningScreenKt.GradientBackground(modifier, payloadTotal, composer, flags);
          return Unit.INSTANCE;
        }
      default:
        {
          int flags = RecomposeScopeImplKt.updateChangedFlags(7);
          UserDocumentsScreenKt.DocumentsBackground(modifier, payloadTotal, composer, flags);
          return Unit.INSTANCE;
        }
    }
  }
}
