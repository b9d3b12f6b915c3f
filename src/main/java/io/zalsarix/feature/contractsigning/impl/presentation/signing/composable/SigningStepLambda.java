/*
 * Captures a state, a no-argument callback, a text-change callback and a changed-bits value. On
 * invoke it renders either the signing content or the code-step content with them. The
 * five-argument constructor gives variant 1, and the four-argument constructor, which takes the
 * callbacks as Function1 then Function0, gives variant 0.
 */
package io.zalsarix.feature.contractsigning.impl.presentation.signing.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import io.zalsarix.feature.more.impl.presentation.change.password.code.CodeStepScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recompose lambda shared by two composables; the constructor used sets the variant.
public final class SigningStepLambda implements Function2 {
  /**
   * A value of 0 renders ContractSigningContent; any other value renders CodeStepContent.
   */
  public final int variant;
  public final State stateProvider;
  public final Function0 stateStore;
  public final Function1 onTextChange;
  /**
   * In variant 0 this value is ORed with 1 before updateChangedFlags. In variant 1 it is passed to
   * CodeStepContent as an ordinary argument, while the flags come from the constant 1.
   */
  public final int $$changed;

  /**
   * Sets variant 1, so invoke renders CodeStepContent.
   */
  public SigningStepLambda(State stateProvider, Function0 stateStore, Function1 onTextChange,
      int $$changed, int flags) {
    this.variant = 1;
    this.stateProvider = stateProvider;
    this.stateStore = stateStore;
    this.onTextChange = onTextChange;
    this.$$changed = $$changed;
  }

  @Override
  public final Object invoke(Object composerObject, Object changed) {
    switch (variant) {
      case 0:
        {
          Composer composer = (Composer) composerObject;
          // Example: with $$changed set to 6, the flags are computed from 6 | 1 = 7.
          ContractSigningScreenKt.ContractSigningContent(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer, stateProvider, stateStore, onTextChange);
          return Unit.INSTANCE;
        }
      default:
        {
          Composer composer = (Composer) composerObject;
          int flags = RecomposeScopeImplKt.updateChangedFlags(1);
          CodeStepScreenKt.CodeStepContent(stateProvider, stateStore, onTextChange, $$changed, composer, flags);
          return Unit.INSTANCE;
        }
    }
  }

  /**
   * Sets variant 0. The callbacks arrive in the opposite order to the other constructor but are
   * stored in the same fields.
   */
  public SigningStepLambda(State stateProvider, Function1 onTextChange,
      Function0 stateStore, int $$changed) {
    this.variant = 0;
    this.stateProvider = stateProvider;
    this.onTextChange = onTextChange;
    this.stateStore = stateStore;
    this.$$changed = $$changed;
  }
}
