package io.zalsarix.feature.more.impl.presentation.main.composable;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.VectorResources_androidKt;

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

/**
 * Each index picks one body in invoke, and each body casts the state value to its own type: Number
 * for 0, 1, 8 and above, SecurityModel for 2, SettingsModel for 3 and 4, MainTwoFaModel for 5 and
 * 6. A State holding any other type throws ClassCastException on first use.
 */
public final class MoreComposableLambda implements Function2 {
   public final int index;
   public final State state;

   // Always selects the toolbar recomposition case; the int is not used.
   public MoreComposableLambda(State state, int ignored) {
      this.index = 7;
      this.state = state;
   }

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
         // The second argument is false only when the low two bits of $changed are exactly 2. For
         // example, 2 gives false, while 0, 1 and 3 give true.
         if ($composer.r($changed & 1, ($changed & 3) != 2)) {
            // The state value is read as an int resource id for the icon. Indices 0, 1, 8 and the
            // default all draw the same icon this way.
            IconKt.b(VectorResources_androidKt.b(((Number) modelState.getValue()).intValue(), $composer, 6), null, null, Color.m, $composer, 3120, 4);
         } else {
            $composer.H();
         }

         return Unit.a;
      }
      case 1: {
         Composer $composer1 = (Composer) composerArg;
         int $changed1 = ((Integer) changedArg).intValue();
         if ($composer1.r($changed1 & 1, ($changed1 & 3) != 2)) {
            IconKt.b(VectorResources_androidKt.b(((Number) modelState.getValue()).intValue(), $composer1, 6), null, null, Color.m, $composer1, 3120, 4);
         } else {
            $composer1.H();
         }

         return Unit.a;
      }
      case 2: {
         Composer $composer2 = (Composer) composerArg;
         int $changed2 = ((Integer) changedArg).intValue();
         if ($composer2.r($changed2 & 1, ($changed2 & 3) != 2)) {
            // The test id string is the key attached to this switch. Renaming it changes what
            // anything looking the switch up by that id will find.
            SwitchComponentKt.SwitchComponent(((SecurityModel) modelState.getValue()).isPinProtectionEnabled, null, ComposeToolsKt.withTestId(Modifier.q0, "securityPinProtectionSwitch"), false, $composer2, 432, 8);
         } else {
            $composer2.H();
         }
         return Unit.a;
      }
      case 3: {
         Composer $composer = (Composer) composerArg;
         int $changed2 = ((Integer) changedArg).intValue();
         if ($composer.r($changed2 & 1, ($changed2 & 3) != 2)) {
            SettingsScreenKt.SettingsBadge(((SettingsModel) modelState.getValue()).fiatCode, $composer, 0);
         } else {
            $composer.H();
         }

         return Unit.a;
      }
      case 4: {
         Composer $composer = (Composer) composerArg;
         int $changed2 = ((Integer) changedArg).intValue();
         if ($composer.r($changed2 & 1, ($changed2 & 3) != 2)) {
            // Same test-id rule as the pin switch: keep "marketingNotificationsSwitch" unchanged
            // unless its users change too.
            SwitchComponentKt.SwitchComponent(((SettingsModel) modelState.getValue()).marketingNotificationsEnabled, null, ComposeToolsKt.withTestId(Modifier.q0, "marketingNotificationsSwitch"), false, $composer, 432, 8);
         } else {
            $composer.H();
         }
         return Unit.a;
      }
      case 5: {
         Composer $composer = (Composer) composerArg;
         int $changed2 = ((Integer) changedArg).intValue();
         if ($composer.r($changed2 & 1, ($changed2 & 3) != 2)) {
            // type may be null, and then no check mark is drawn.
            Integer type = ((MainTwoFaModel) modelState.getValue()).type;
            // The check mark shows only for type 3. Each branch passes its own key to P, and the
            // single J below follows either branch, so every P is paired with one J.
            if (type == null || type.intValue() != 3) {
               $composer.P(-419063864);
            } else {
               $composer.P(-412204153);
               IconsKt.check(null, 0L, $composer, 0);
            }
            $composer.J();
         } else {
            $composer.H();
         }

         return Unit.a;
      }
      case 6: {
         Composer $composer = (Composer) composerArg;
         int $changed2 = ((Integer) changedArg).intValue();
         if ($composer.r($changed2 & 1, ($changed2 & 3) != 2)) {
            Integer type = ((MainTwoFaModel) modelState.getValue()).type;
            // This is the same pattern as case 5, but the check mark shows only for type 2, under
            // a different pair of keys.
            if (type == null || type.intValue() != 2) {
               $composer.P(1563920287);
            } else {
               $composer.P(1570002270);
               IconsKt.check(null, 0L, $composer, 0);
            }
            $composer.J();
         } else {
            $composer.H();
         }
         return Unit.a;
      }
      case 7: {
         Composer $composer = (Composer) composerArg;
         ((Integer) changedArg).intValue();
         // changedArg is ignored here. The state is handed on whole, whatever type it holds, so
         // this is the one case with no cast.
         ToolbarComponentKt.observeInternetState(modelState, $composer, RecomposeScopeImplKt.a(1));
         return Unit.a;
      }
      case 8: {
         Composer $composer = (Composer) composerArg;
         int $changed2 = ((Integer) changedArg).intValue();
         // fallback is always false, so this condition matches the other cases.
         if ($composer.r($changed2 & 1, ($changed2 & 3) != 2 ? true : fallback)) {
            IconKt.b(VectorResources_androidKt.b(((Number) modelState.getValue()).intValue(), $composer, 6), null, null, Color.m, $composer, 3120, 4);
         } else {
            $composer.H();
         }
         return Unit.a;
      }
      default: {
         Composer $composer = (Composer) composerArg;
         int $changed2 = ((Integer) changedArg).intValue();
         if ($composer.r($changed2 & 1, ($changed2 & 3) != 2 ? true : fallback)) {
            IconKt.b(VectorResources_androidKt.b(((Number) modelState.getValue()).intValue(), $composer, 6), null, null, Color.m, $composer, 3120, 4);
         } else {
            $composer.H();
         }
         return Unit.a;
      }
      }
   }

   // The byte only tells this overload apart; it keeps the given index.
   public MoreComposableLambda(State state, int index, byte overload) {
      this.index = index;
      this.state = state;
   }
}
