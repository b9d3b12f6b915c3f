/*
 * Navigates the stored NavHostController to the destination passed to invoke and returns Unit, so
 * it fits where a one-argument callback is expected.
 */
package io.zalsarix.feature.more.impl.presentation.main.support;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import io.zalsarix.feature.root.impl.presentation.GlobalNavigationActivity;
import io.zalsarix.lib.design.system.models.BottomScreenRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomRouteNavigationLambda implements Function1 {
   public final NavHostController navController;
public final int index;
public BottomRouteNavigationLambda(NavHostController navController,int index) {
      this.index=index;
	  this.navController = navController;
   }

   public final Object invoke(Object destination) {
	  int lambdaIndex = this.index;
	  NavHostController navController = this.navController;
      switch(lambdaIndex){
      case 0:
		  // Index 0 hands the destination to navigate as is, whatever its type.
		  navController.navigate(destination);
		  break;
      default:
		  // Every other index requires a BottomScreenRoute. Any other object makes this cast throw
		  // ClassCastException before navigation happens.
		  BottomScreenRoute route = (BottomScreenRoute)destination;
		  GlobalNavigationActivity.Companion companion = GlobalNavigationActivity.Companion;
		  navController.navigate(route);
		  break;
      }

      return Unit.INSTANCE;
   }
}
