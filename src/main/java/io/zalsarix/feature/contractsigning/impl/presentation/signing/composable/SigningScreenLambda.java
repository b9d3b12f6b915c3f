/*
 * Holds a modifier, a callback and an enabled flag. On invoke it re-renders either the agreement
 * row or the design-system checkbox with them and returns Unit.
 */
package io.zalsarix.feature.contractsigning.impl.presentation.signing.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.lib.design.system.presentation.compose.shared.ZalsarixComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recompose lambda shared by two composables; the first field selects which one is called.
public final class SigningScreenLambda implements Function2 {
  /**
   * Selects the composable: 0 calls AgreementRow, and any other value calls ZalsarixCheckbox with
   * the same arguments.
   */
  public final int $$default;
  public final boolean enabled;
  /**
   * Passed unchanged to whichever composable is selected; invoke never calls it itself.
   */
  public final Function0 onOpenBlockExplorer;
  public final Modifier modifier;

  /**
   * The parameter order here differs from the call order in invoke. There the flags and composer
   * come first, followed by the modifier, callback and enabled flag.
   */
  public SigningScreenLambda(int flags, int $$default, Modifier modifier, Function0 onOpenBlockExplorer, boolean enabled) {
    this.$$default = $$default;
    this.enabled = enabled;
    this.onOpenBlockExplorer = onOpenBlockExplorer;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composerObject, Object changed) {
    int variant = $$default;
    // The composer is cast from Object, so a non-Composer argument throws ClassCastException.
    Composer composer = (Composer) composerObject;
    switch (variant) {
      case 0:
        // AgreementRow gets flags derived from the constant 385 and ZalsarixCheckbox from 55,
        // fixed per branch. The incoming changed argument is not read.
        ContractSigningScreenKt.AgreementRow(RecomposeScopeImplKt.updateChangedFlags(385), composer, modifier, onOpenBlockExplorer, enabled);
        return Unit.INSTANCE;
      default:
        ZalsarixComponentKt.ZalsarixCheckbox(RecomposeScopeImplKt.updateChangedFlags(55), composer, modifier, onOpenBlockExplorer, enabled);
        return Unit.INSTANCE;
    }
  }
}
