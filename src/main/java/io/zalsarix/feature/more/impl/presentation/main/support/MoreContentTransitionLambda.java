/*
 * Supplies the body of an animated navigation destination for the More screen. On each composition
 * it checks the restyle feature toggle and draws either the restyled or the classic screen
 * content. Both branches get the same inputs: the More view model's state, the bottom navigation
 * state collected with lifecycle awareness, and two Function1 callbacks read out of the
 * MutableState fields.
 */
package io.zalsarix.feature.more.impl.presentation.main.support;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import io.zalsarix.feature.more.impl.presentation.main.MoreViewModel;
import io.zalsarix.feature.more.impl.presentation.main.composable.MoreScreenContentRestyleKt;
import io.zalsarix.feature.more.impl.toggle.MoreScreenRestyleToggle;
import io.zalsarix.feature.toggle.api.utils.FeatureToggleUtilsKt;
import io.zalsarix.lib.bottom.navigation.presentation.BottomNavigationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class MoreContentTransitionLambda implements Function4 {
   public final MoreViewModel viewModel;
   public final BottomNavigationViewModel bottomViewModel;
   public final MutableState moreState;
   public final MutableState restyleState;

   public MoreContentTransitionLambda(MoreViewModel viewModel,BottomNavigationViewModel bottomViewModel,  MutableState moreState,  MutableState restyleState) {
      this.viewModel = viewModel;
      this.bottomViewModel = bottomViewModel;
      this.moreState = moreState;
      this.restyleState = restyleState;
   }

   /**
    * The changed mask is unboxed and ignored, so this body never skips and always draws one of the
    * two layouts.
    */
   public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
	  AnimatedContentScope scope = (AnimatedContentScope)scopeArg;
      NavBackStackEntry entry = (NavBackStackEntry)entryArg;
      Composer $composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The toggle is read on every composition, so when its value flips the other replace group
      // opens and the content switches style.
      if (FeatureToggleUtilsKt.isToggleEnabled(MoreScreenRestyleToggle.INSTANCE)) {
         // Separate group keys keep the two layouts' remembered slots apart, so switching styles
         // starts the new branch fresh instead of reusing the old one's slots.
         $composer.startReplaceGroup(367559439);
         // Reading the MutableState values here ties this composition to them, so storing a new
         // callback recomposes the content with it.
         MoreScreenContentRestyleKt.moreScreenContent(this.viewModel.getState(), FlowExtKt.collectAsStateWithLifecycle(this.bottomViewModel.getState(), (LifecycleOwner) null, null, null, $composer, 0, 7), (Function1)this.moreState.getValue(), (Function1)this.restyleState.getValue(), $composer, 0);
         $composer.endReplaceGroup();
      } else {
         $composer.startReplaceGroup(367876662);
         MoreScreenKt.MoreScreenContent(this.viewModel.getState(), FlowExtKt.collectAsStateWithLifecycle(this.bottomViewModel.getState(), (LifecycleOwner) null, null, null, $composer, 0, 7), (Function1)this.moreState.getValue(), (Function1)this.restyleState.getValue(), $composer, 0);
         $composer.endReplaceGroup();
      }

      return Unit.INSTANCE;
   }
}
