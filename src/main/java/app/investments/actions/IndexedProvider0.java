/*
 * Acts as a zero-argument supplier whose index, fixed at construction, chooses one of 24
 * behaviors. These are touching static members and returning Unit, returning a fixed default such
 * as Boolean.TRUE or a palette, returning a view-model factory, a fragment or an SDK instance, or
 * throwing IllegalStateException. No state is kept between calls apart from the index, and the
 * cases that use new create a fresh object on each call.
 */
package app.investments.actions;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.zalsarix.feature.aml.impl.presentation.order.AmlOrderActivity;
import io.zalsarix.feature.aml.impl.presentation.order.AmlOrderViewModel;
import io.zalsarix.feature.analytics.impl.engine.CrashlyticsAnalyticsEngine;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetBuyDialogFragment;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetSellDialogFragment;
import io.zalsarix.feature.dashboard.impl.presentation.support.ComposableSingletons$DashboardScreenKt;
import io.zalsarix.feature.dashboard.impl.presentation.support.ComposableSingletons$EnableTwoFaSuggestionDialogKt;
import io.zalsarix.feature.dashboard.impl.presentation.support.ComposableSingletons$SuccessAddWalletDialogKt;
import io.zalsarix.feature.language.impl.presentation.ComposableSingletons$LanguageDialogKt;
import io.zalsarix.feature.lokalise.api.utils.LokaliseExtKt;
import io.zalsarix.feature.splash.impl.presentation.language.TeldaTixActivity;
import io.zalsarix.feature.splash.impl.presentation.language.TeldaTixViewModel;
import io.zalsarix.lib.design.system.presentation.compose.shared.ComposableSingletons$ZalsarixComponentKt;
import io.zalsarix.lib.design.system.presentation.theme.CustomColorsPalette;
import io.zalsarix.lib.design.system.presentation.theme.TextColorsPalette;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;
import io.intercom.android.sdk.m5.conversation.reducers.ConversationReducer;
import io.intercom.android.sdk.m5.home.reducers.HomeReducer;
import io.intercom.android.sdk.tickets.list.reducers.TicketsListReducerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedProvider0 implements Function0 {
   /**
    * Read only by the switch. Any value outside 0 to 22, including a negative one, falls to the
    * default branch.
    */
   public final int aIndex;

   public IndexedProvider0(int aIndex) {
      this.aIndex = aIndex;
   }

   // The static reads below only trigger initialization of the owning classes
   @Override
   public final Object invoke() {
      switch(this.aIndex) {
      case 0: {
         ComposableSingletons$DashboardScreenKt instance = ComposableSingletons$DashboardScreenKt.INSTANCE;
         return Unit.INSTANCE;
      }
      case 1: {
         int stable = ComposableSingletons$EnableTwoFaSuggestionDialogKt.$stable;
         return Unit.INSTANCE;
      }
      case 2: {
         int stable = ComposableSingletons$SuccessAddWalletDialogKt.$stable;
         return Unit.INSTANCE;
      }
      case 3:
         return Unit.INSTANCE;
      case 4: {
         int stable = ComposableSingletons$ZalsarixComponentKt.$stable;
         return Unit.INSTANCE;
      }
      case 5: {
         float defaultSpacing = ThemeKt.defaultSpacing;
         // Returns the constant Boolean.TRUE itself, while case 6 passes the same value to
         // SnapshotStateKt.g and returns that call's result instead.
         return Boolean.TRUE;
      }
      case 6: {
         float defaultSpacing = ThemeKt.defaultSpacing;
         return SnapshotStateKt.g(Boolean.TRUE);
      }
      case 7: {
         float defaultSpacing = ThemeKt.defaultSpacing;
         // The getClass call on the companion does not affect the result. The palette is built
         // with the same Color.m value for both arguments.
         Color.b.getClass();
         long m = Color.m;
         return new TextColorsPalette(m, m);
      }
      case 8: {
         float defaultSpacing = ThemeKt.defaultSpacing;
         // Never returns: the theme read is followed by an unconditional throw whose message names
         // the missing value, the same pattern as cases 18 and 22.
         throw new IllegalStateException("LocalBrandGradient");
      }
      case 9: {
         float defaultSpacing = ThemeKt.defaultSpacing;
         Color.b.getClass();
         long m = Color.m;
         // Every argument of the palette receives the same Color.m value.
         return new CustomColorsPalette(m, m, m, m, m, m, m, m, m, m, m, m, m, m, m, m, m, m, m, m, m, m, m,
                 m, m, m, m, m, m, m, m);
      }
      case 10: {
         AmlOrderActivity.Companion amlOrderActivity = AmlOrderActivity.Companion;
         AmlOrderViewModel.Companion.getClass();
         // The Companion reads load the activity and view-model classes before the shared FACTORY
         // is returned. Case 14 follows the same steps for TeldaTixViewModel.
         return AmlOrderViewModel.FACTORY;
      }
      case 11:
         return AppsFlyerLib.getInstance();
      case 12: {
         int defaultValue = CrashlyticsAnalyticsEngine.DEFAULT_VALUE;
         // Looks up Crashlytics as a component of the default FirebaseApp, so FirebaseApp must
         // already be initialized. A missing component becomes a NullPointerException with a
         // message rather than a null return.
         FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
         if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
         }
         return crashlytics;
      }
      case 13:
         return Unit.INSTANCE;
      case 14: {
         TeldaTixActivity.Companion teldaTixActivity = TeldaTixActivity.Companion;
         TeldaTixViewModel.Companion.getClass();
         return TeldaTixViewModel.FACTORY;
      }
      case 15:
         // Cases 15 to 17 and the default branch delegate to static calls on Intercom reducer
         // classes and return whatever those calls produce.
         return ConversationReducer.a();
      case 16:
         return ConversationReducer.b();
      case 17:
         return HomeReducer.a();
      case 18: {
         ProvidableCompositionLocal<SavedStateRegistryOwner> local = LocalSavedStateRegistryOwnerKt.getLocalSavedStateRegistryOwner();
         // The lookup result is discarded and the case always throws, so index 18 never yields a
         // value.
         throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
      }
      case 19:
         // Each call creates a new fragment. Case 20 does the same with the sell dialog.
         return new AssetBuyDialogFragment();
      case 20:
         return new AssetSellDialogFragment();
      case 21: {
         int stable = ComposableSingletons$LanguageDialogKt.$stable;
         return Unit.INSTANCE;
      }
      case 22: {
         StaticProvidableCompositionLocal local = LokaliseExtKt.LocalLokaliseResources;
         throw new IllegalStateException("LokaliseResources");
      }
      default:
         return TicketsListReducerKt.a();
      }
   }
}
