/*
 * Supplies two navigation destination bodies chosen by index. Index 0 shows the security screen
 * with the Function1 held in a MutableState, and any other index opens the debug screen through
 * the debug feature's launcher. The target field holds the MutableState for index 0 and the
 * NavHostController otherwise, so the index must match what was passed or the cast throws.
 */
package io.zalsarix.feature.more.impl.presentation.main.support;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import io.zalsarix.feature.debug.api.di.DebugFeatureApi;
import io.zalsarix.feature.debug.api.launcher.DebugFeatureLauncher;
import io.zalsarix.feature.more.impl.presentation.security.SecurityScreenKt;
import io.zalsarix.lib.android.ServiceLocator;
import io.zalsarix.wallet.WalletApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SecurityOrDebugLambda implements Function4 {
   public final Object target;
public final int index;
public SecurityOrDebugLambda(Object target ,int index) {
	  this.index=index;
      this.target = target;
   }

   public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
	   switch(index){
	   case 0: {
		   // This cast needs target to be a MutableState. Its callback is read again on each
		   // composition.
		   State callbackState = (MutableState)this.target;
		   AnimatedContentScope scope = (AnimatedContentScope)scopeArg;
		      NavBackStackEntry entry = (NavBackStackEntry)entryArg;
		      Composer $composer = (Composer)composerArg;
		      ((Integer)changedArg).intValue();
		      SecurityScreenKt.SecurityScreen((Function1)callbackState.getValue(), $composer, 0);
		      return Unit.INSTANCE;
	   }
	   default: {
	      NavHostController navController = (NavHostController)this.target;
	      AnimatedContentScope scope = (AnimatedContentScope)scopeArg;
	      NavBackStackEntry entry = (NavBackStackEntry)entryArg;
	      Composer composer = (Composer)composerArg;
	      ((Integer)changedArg).intValue();
	      WalletApplication application = ServiceLocator.application;
	      // The launcher is looked up from the application's DebugFeatureApi on every composition
	      // rather than remembered.
	      DebugFeatureLauncher launcher = (application == null ? null : application).getFeature(DebugFeatureApi.class).getLauncher();
	      // As in PasswordStepLambda, the back action is remembered and rebuilt only on first
	      // composition or for a new controller instance.
	      boolean changed = composer.changedInstance(navController);
	      Object onBack = composer.rememberedValue();
	      if (!changed) {
	         Composer.Companion.getClass();
	         if (onBack != Composer.Companion.getEmpty()) {
	            launcher.showDebugScreen((Function0)onBack, composer, 0);
	            return Unit.INSTANCE;
	         }
	      }

	      // Index 3 makes the action pop only the top back-stack entry, so leaving the debug
	      // screen returns to the destination below it.
	      onBack = new NavigationActionLambda(navController, 3);
	      composer.updateRememberedValue(onBack);
	      launcher.showDebugScreen((Function0)onBack, composer, 0);
	      return Unit.INSTANCE;
	   }
	   }
   }
}
