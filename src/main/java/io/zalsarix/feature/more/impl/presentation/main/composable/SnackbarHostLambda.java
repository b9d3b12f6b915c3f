/*
 * Draws a Material 3 SnackbarHost bound to the stored SnackbarHostState, so snackbars shown
 * through that state appear where this lambda is composed. Every index (0, 1, 2 or any other) runs
 * the same body, so the index changes nothing visible.
 */
package io.zalsarix.feature.more.impl.presentation.main.composable;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostLambda implements Function2 {
   public final SnackbarHostState snackbarHostState;
public final int index;
/**
 * Any int is accepted. The index only picks a branch in invoke, and all branches behave alike.
 */
public SnackbarHostLambda(SnackbarHostState snackbarHostState,int index) {
		this.index=index;
      this.snackbarHostState = snackbarHostState;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
	  Composer $composer=null;
	  int $changed ;
	  switch(index){
	  case 0:
		  $composer=(Composer) composerArg;
	      $changed = ((Integer) changedArg).intValue();
	      RoundedCornerShape shape = MoreScreenContentRestyleKt.roundedShape;
	      // The body runs unless shouldExecute, given whether the mask's low two bits differ from
	      // 2 and given its lowest bit, allows a skip. In that case skipToGroupEnd reuses the last
	      // output.
	      if ($composer.shouldExecute(($changed & 3) != 2 ? true : false, $changed & 1)) {
	         // The two nulls leave SnackbarHost's optional modifier and snackbar arguments at
	         // their defaults.
	         SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, $composer, 6, 6);
	      } else {
	         $composer.skipToGroupEnd();
	      }

	      return Unit.INSTANCE;
	  case 1:
		  $composer=(Composer) composerArg;
	      $changed = ((Integer) changedArg).intValue();
	      if ($composer.shouldExecute(($changed & 3) != 2 ? true : false, $changed & 1)) {
	         SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, $composer, 6, 6);
	      } else {
	         $composer.skipToGroupEnd();
	      }

	      return Unit.INSTANCE;
	  case 2:
		  $composer=(Composer) composerArg;
	      $changed = ((Integer) changedArg).intValue();
	      if ($composer.shouldExecute(($changed & 3) != 2 ? true : false, $changed & 1)) {
	         SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, $composer, 6, 6);
	      } else {
	         $composer.skipToGroupEnd();
	      }

	      return Unit.INSTANCE;
	  default:
		  $composer=(Composer) composerArg;
		  $changed=((Integer) changedArg).intValue();
		  if ($composer.shouldExecute(($changed & 3) != 2 ? true : false, $changed & 1)) {
	         SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, $composer, 6, 6);
	      } else {
	         $composer.skipToGroupEnd();
	      }

	      return Unit.INSTANCE;
	  }
   }
}
