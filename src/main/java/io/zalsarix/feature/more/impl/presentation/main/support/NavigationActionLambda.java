/*
 * Returns to an earlier screen through the stored NavHostController when invoked as a no-argument
 * callback, either leaving the ChangePasswordFlowRoute or popping a single entry.
 */
package io.zalsarix.feature.more.impl.presentation.main.support;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import io.zalsarix.feature.more.impl.presentation.ChangePasswordFlowRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Indices 0 to 2 all leave the ChangePasswordFlowRoute flow. Any other index calls e() on the
 * controller; SecurityOrDebugLambda uses index 3 for this.
 */
public final class NavigationActionLambda implements Function0 {
   public final NavHostController navController;
public final int index;
public NavigationActionLambda(NavHostController navController,int index) {
		this.index=index;
      this.navController = navController;
   }

   public final Object invoke() {
	  switch(index){
	  case 0:
		  // With inclusive set to true, the ChangePasswordFlowRoute entry itself is popped along
		  // with every entry above it. The Boolean result of popBackStack is not used.
		  this.navController.popBackStack(ChangePasswordFlowRoute.INSTANCE, true);
		  break;
	  case 1:
		  this.navController.popBackStack(ChangePasswordFlowRoute.INSTANCE, true);
		  break;
	  case 2:
		  this.navController.popBackStack(ChangePasswordFlowRoute.INSTANCE, true);
		  break;
	  default:
		  // Any other index pops only the top back-stack entry, as index 3 from
		  // SecurityOrDebugLambda does.
		  this.navController.popBackStack();
		  break;
	  }

      return Unit.INSTANCE;
   }
}
