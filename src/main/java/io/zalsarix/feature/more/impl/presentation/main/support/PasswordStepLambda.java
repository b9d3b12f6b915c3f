/*
 * Supplies the bodies of the two change-password step destinations. Index 0 shows the start step
 * screen, and any other index shows the code step screen. Each screen gets two things: a
 * remembered NavigationActionLambda over the stored NavHostController as its no-argument action,
 * and the Function1 currently held in the callback MutableState. The action is rebuilt only on
 * first composition or when the controller instance changes.
 */
package io.zalsarix.feature.more.impl.presentation.main.support;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import io.zalsarix.feature.more.impl.presentation.change.password.code.CodeStepScreenKt;
import io.zalsarix.feature.more.impl.presentation.change.password.start.StartStepScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PasswordStepLambda implements Function4 {
   public final NavHostController navController;
public final MutableState callback ;
public final int index;
public PasswordStepLambda(NavHostController navController,MutableState callback,int index) {
	  this.index=index;
      this.navController = navController;
      this.callback = callback;
   }

   public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
      int lambdaIndex = this.index;
      AnimatedContentScope scope = (AnimatedContentScope)scopeArg;
      NavBackStackEntry entry = (NavBackStackEntry)entryArg;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      switch(lambdaIndex){
      case 0: {
	      NavHostController navController = this.navController;
	      // changedInstance must run before rememberedValue so both read their slots in the same
	      // order on every composition.
	      boolean changed = composer.changedInstance(navController);
	      Object onStep = composer.rememberedValue();
	      if (!changed) {
	         Composer.Companion.getClass();
	         // An unchanged controller and a stored value other than Empty let the screen reuse
	         // the action and return early.
	         if (onStep != Composer.Companion.getEmpty()) {
	            // The callback is read on each composition, so a new Function1 stored in the
	            // MutableState reaches the screen on the next recomposition.
	            StartStepScreenKt.StartStepScreen((Function0)onStep, (Function1)this.callback.getValue(), composer, 0);
	            return Unit.INSTANCE;
	         }
	      }

	      // NavigationActionLambda index 0 pops ChangePasswordFlowRoute inclusively, so the start
	      // step's action leaves the whole flow.
	      onStep = new NavigationActionLambda(navController, 0);
	      composer.updateRememberedValue(onStep);
	      StartStepScreenKt.StartStepScreen((Function0)onStep, (Function1)this.callback.getValue(), composer, 0);
	      return Unit.INSTANCE;
      }
      default: {
    	    NavHostController navController = this.navController;
    	    boolean changed = composer.changedInstance(navController);
    	    Object onStep = composer.rememberedValue();
    	    if (!changed) {
    	       Composer.Companion.getClass();
    	       if (onStep != Composer.Companion.getEmpty()) {
    	    		CodeStepScreenKt.CodeStepScreen((Function0)onStep, (Function1)this.callback.getValue(), composer, 0);
    	    		return Unit.INSTANCE;
    	       }
    	    }

    	   // Index 1 pops the flow the same way as index 0, so both steps leave it alike.
    	   onStep = new NavigationActionLambda(navController, 1);
    	   composer.updateRememberedValue(onStep);
    	   CodeStepScreenKt.CodeStepScreen((Function0)onStep, (Function1)this.callback.getValue(), composer, 0);
    	   return Unit.INSTANCE;
      }
      }
   }
}
