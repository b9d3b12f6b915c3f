/*
 * Holds several small Compose content bodies in one class and picks one by index on each invoke
 * call. Each body reads the shared State and draws one piece of the More, security or settings UI:
 * an icon, a switch, a badge, a check mark, or the toolbar's internet-state observer. Each branch
 * casts the State value to its own type, so the index and the State given to the constructor must
 * match or the cast throws. MoreToolbarLambda wraps instances in rememberComposableLambda, and
 * Compose then invokes them with a Composer and a changed mask.
 */
package io.zalsarix.feature.more.impl.presentation.main.composable;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import io.zalsarix.feature.more.impl.presentation.security.SecurityModel;
import io.zalsarix.feature.more.impl.presentation.settings.SettingsModel;
import io.zalsarix.feature.more.impl.presentation.settings.SettingsScreenKt;
import io.zalsarix.feature.twofa.impl.presentation.more.main.MainTwoFaModel;
import io.zalsarix.lib.design.system.presentation.ComposeToolsKt;
import io.zalsarix.lib.design.system.presentation.compose.SwitchComponentKt;
import io.zalsarix.lib.design.system.presentation.compose.ToolbarComponentKt;
import io.zalsarix.lib.design.system.presentation.theme.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MoreComposableLambda implements Function2 {
   /**
    * Picks the branch in invoke. Indices 0, 1, 8 and any value not listed all draw moreIcon from a
    * numeric state, and 7 runs the internet-state observer.
    */
   public final int index;
   /**
    * Read through getValue on every invoke, so Compose records the read and recomposes this body
    * when the value changes.
    */
   public final State state;

   // Always selects the toolbar recomposition case; the int is not used.
   public MoreComposableLambda(State state, int ignored) {
      this.index = 7;
      this.state = state;
   }

   /**
    * Compose passes the Composer and a boxed int mask. Each branch unboxes the mask, and every
    * branch except case 7 asks shouldExecute whether to draw or skip.
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      int lambdaIndex = this.index;
      boolean fallback = false;
      State modelState = this.state;
      RoundedCornerShape shape;
      switch(lambdaIndex) {
      case 0: {
         Composer $composer = (Composer) composerArg;
         int $changed = ((Integer) changedArg).intValue();
         shape = MoreScreenContentRestyleKt.roundedShape;
         // shouldExecute is told whether the mask's low two bits differ from 2, plus the mask's
         // lowest bit. When it returns false, skipToGroupEnd keeps what this group drew last time.
         if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // The state must hold a Number, and intValue truncates it, so a stored 2.7 would reach
            // moreIcon as 2.
            MoreIconKt.moreIcon(((Number) modelState.getValue()).intValue(), $composer, 0);
         } else {
            $composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 1: {
         Composer $composer1 = (Composer) composerArg;
         int $changed1 = ((Integer) changedArg).intValue();
         if ($composer1.shouldExecute(($changed1 & 3) != 2, $changed1 & 1)) {
            MoreIconKt.moreIcon(((Number) modelState.getValue()).intValue(), $composer1, 0);
         } else {
            $composer1.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 2: {
         Composer $composer2 = (Composer) composerArg;
         int $changed2 = ((Integer) changedArg).intValue();
         if ($composer2.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
            // Draws the switch from isPinProtectionEnabled and tags its modifier with
            // securityPinProtectionSwitch through withTestId.
            SwitchComponentKt.SwitchComponent(((SecurityModel) modelState.getValue()).isPinProtectionEnabled(), null, ComposeToolsKt.withTestId(Modifier.Companion, "securityPinProtectionSwitch"), false, $composer2, 432, 8);
         } else {
            $composer2.skipToGroupEnd();
         }
         return Unit.INSTANCE;
      }
      case 3: {
         Composer $composer = (Composer) composerArg;
         int $changed2 = ((Integer) changedArg).intValue();
         if ($composer.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
            // Passes the current SettingsModel's fiat code to SettingsBadge, so a new code in the
            // state recomposes only this body.
            SettingsScreenKt.SettingsBadge(((SettingsModel) modelState.getValue()).getFiatCode(), $composer, 0);
         } else {
            $composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 4: {
         Composer $composer = (Composer) composerArg;
         int $changed2 = ((Integer) changedArg).intValue();
         if ($composer.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
            // Same switch pattern as case 2, driven by getMarketingNotificationsEnabled and tagged
            // marketingNotificationsSwitch.
            SwitchComponentKt.SwitchComponent(((SettingsModel) modelState.getValue()).getMarketingNotificationsEnabled(), null, ComposeToolsKt.withTestId(Modifier.Companion, "marketingNotificationsSwitch"), false, $composer, 432, 8);
         } else {
            $composer.skipToGroupEnd();
         }
         return Unit.INSTANCE;
      }
      case 5: {
         Composer $composer = (Composer) composerArg;
         int $changed2 = ((Integer) changedArg).intValue();
         if ($composer.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
            // type is nullable. Null and any value other than 3 take the empty group.
            Integer type = ((MainTwoFaModel) modelState.getValue()).type;
            if (type == null || type.intValue() != 3) {
               // Each branch opens a replace group with its own key, so toggling between showing
               // and hiding the check swaps whole groups. For example, type 3 draws the check,
               // while null or 2 leaves the group empty.
               $composer.startReplaceGroup(-419063864);
            } else {
               $composer.startReplaceGroup(-412204153);
               MoreIconKt.moreCheck($composer, 0);
            }
            $composer.endReplaceGroup();
         } else {
            $composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 6: {
         Composer $composer = (Composer) composerArg;
         int $changed2 = ((Integer) changedArg).intValue();
         if ($composer.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
            Integer type = ((MainTwoFaModel) modelState.getValue()).type;
            // Same as case 5 but keyed on type 2: type 2 shows the check, while type 3 or null
            // leaves the group empty.
            if (type == null || type.intValue() != 2) {
               $composer.startReplaceGroup(1563920287);
            } else {
               $composer.startReplaceGroup(1570002270);
               MoreIconKt.moreCheck($composer, 0);
            }
            $composer.endReplaceGroup();
         } else {
            $composer.skipToGroupEnd();
         }
         return Unit.INSTANCE;
      }
      case 7: {
         Composer $composer = (Composer) composerArg;
         ((Integer) changedArg).intValue();
         // This branch has no skip check. It always calls observeInternetState, and
         // updateChangedFlags(1) sets the lowest bit, the one the other branches hand to
         // shouldExecute.
         ToolbarComponentKt.observeInternetState(modelState, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
         return Unit.INSTANCE;
      }
      case 8: {
         Composer $composer = (Composer) composerArg;
         int $changed2 = ((Integer) changedArg).intValue();
         if ($composer.shouldExecute(($changed2 & 3) != 2 ? true : fallback, $changed2 & 1)) {
            MoreIconKt.moreIcon(((Number) modelState.getValue()).intValue(), $composer, 0);
         } else {
            $composer.skipToGroupEnd();
         }
         return Unit.INSTANCE;
      }
      // Any index not matched above, such as the 9 that MoreToolbarLambda passes, draws moreIcon
      // just like case 0.
      default: {
         Composer $composer = (Composer) composerArg;
         int $changed2 = ((Integer) changedArg).intValue();
         if ($composer.shouldExecute(($changed2 & 3) != 2 ? true : fallback, $changed2 & 1)) {
            MoreIconKt.moreIcon(((Number) modelState.getValue()).intValue(), $composer, 0);
         } else {
            $composer.skipToGroupEnd();
         }
         return Unit.INSTANCE;
      }
      }
   }

   // The byte only tells this overload apart; it keeps the given index.
   public MoreComposableLambda(State state, int index, byte overload) {
      this.index = index;
      this.state = state;
   }
}
