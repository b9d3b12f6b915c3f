/*
 * Stores the arguments of a More screen content call and repeats that exact call whenever invoke
 * runs. Index 0 calls the restyled moreScreenContent, and any other index calls
 * MoreScreenKt.MoreScreenContent.
 */
package io.zalsarix.feature.more.impl.presentation.main.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import io.zalsarix.feature.more.impl.presentation.main.support.MoreScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MoreScreenContentLambda implements Function2 {
   public final int index;
public final State state;
public final State secondState;
public final Function1 onPrimaryChange;
public final Function1 onSecondaryChange;
public final int changed;
/**
 * Both states and both callbacks are kept as given and forwarded unchanged. changed is the mask of
 * the call being repeated.
 */
public MoreScreenContentLambda(State state,  State uiState,Function1 onPrimaryChange,Function1 onSecondaryChange,int changed,int index) {
		this.index=index;
      this.state = state;
      this.secondState = uiState;
      this.onPrimaryChange = onPrimaryChange;
      this.onSecondaryChange = onSecondaryChange;
      this.changed = changed;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
	   Composer $composer=null;
	   int $changed=0;
	   switch(index){
	   case 0:
		 $composer = (Composer)composerArg;
	      ((Integer)changedArg).intValue();
	      // ORing 1 into the saved mask sets the lowest bit, which the other lambdas here pass to
	      // shouldExecute, so the repeated call is not skipped. The incoming mask is unboxed but
	      // not used.
	      $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
	      MoreScreenContentRestyleKt.moreScreenContent(state, secondState, onPrimaryChange, onSecondaryChange, (Composer)$composer, $changed);
	      return Unit.INSTANCE;
	   default:
		 $composer = (Composer)composerArg;
	      ((Integer)changedArg).intValue();
	      $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
	      MoreScreenKt.MoreScreenContent(state, secondState, onPrimaryChange, onSecondaryChange, (Composer)$composer, $changed);
	      return Unit.INSTANCE;
   }
   }
}
