/*
 * Implements many unrelated single-argument functions behind one Function1, choosing among them by
 * the integer id given at construction. Ids 1, 4 and 10 build view models from CreationExtras by
 * resolving repositories through the application's FeatureContainer. Ids 2 and 3 unwrap a KYC
 * response and then its token. Ids 0 and 5 to 8 accept their argument and return Unit, id 9 builds
 * a value from a LanguageModel code, and every other id handles a String. ScreenComposables stores
 * ids 5 to 8 as dialog callbacks.
 */
package teldatix;

import android.app.Application;
import android.content.Context;

import androidx.camera.camera2.internal.u;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import io.zalsarix.feature.coin.impl.models.AssetEvent;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.ComposableSingletons$AssetBuyDialogFragmentKt;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.ComposableSingletons$AssetSellDialogFragmentKt;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.ComposableSingletons$AssetSendDialogFragmentKt;
import io.zalsarix.feature.kyc.impl.models.KycTokenResponse;
import io.zalsarix.feature.language.api.di.LanguageFeatureApi;
import io.zalsarix.feature.language.impl.presentation.ComposableSingletons$LanguageDialogKt;
import io.zalsarix.feature.language.impl.presentation.LanguageViewModel;
import io.zalsarix.feature.network.api.models.ObjectWrapper;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.splash.impl.presentation.language.TeldaTixViewModel;
import io.zalsarix.feature.support.api.di.SupportFeatureApi;
import io.zalsarix.feature.system.message.impl.presentation.item.NoticeViewModel;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.entity.models.LanguageModel;
import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewModelFactories implements Function1 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ViewModelFactories(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Each case casts p1 to its own expected type, so passing the wrong argument for an id
        // throws ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                ((Boolean) p1).booleanValue();
                return Unit.INSTANCE;
            case 1:
                CreationExtras initializer = (CreationExtras) p1;
                CreationExtras.Key key = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;
                // Needs APPLICATION_KEY in the extras and an application context that implements
                // FeatureContainer, or the lookup or cast fails; createSavedStateHandle also needs
                // the owner entries that SavedStateHandleSupport reads from the same extras.
                return new TeldaTixViewModel(((FeatureContainer) ((Context) initializer.get(key)).getApplicationContext()).getFeature(LanguageFeatureApi.class).getLanguageRepository(), ((FeatureContainer) ((Context) initializer.get(key)).getApplicationContext()).getFeature(SupportFeatureApi.class).getSupportRepository(), SavedStateHandleSupport.createSavedStateHandle(initializer));
            case 2:
                // Unwraps the wrapper's value as a KycTokenResponse; id 3 then takes that
                // response's SumSub token string, so applying 2 and then 3 maps a wrapper to its
                // token.
                return (KycTokenResponse) ((ObjectWrapper) p1).getValue();
            case 3:
                return ((KycTokenResponse) p1).getSumSubToken().getToken();
            case 4:
                CreationExtras initializer2 = (CreationExtras) p1;
                NoticeViewModel.Companion companion = NoticeViewModel.Companion;
                // Unlike ids 1 and 10, the APPLICATION_KEY value is cast to Application directly
                // before its application context is taken.
                Application application = (Application) initializer2.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
                return new NoticeViewModel(((FeatureContainer) application.getApplicationContext()).getFeature(RemoteServiceFeatureApi.class).getNoticeRepository(), ((FeatureContainer) application.getApplicationContext()).getFeature(ReactiveApi.class).getEventBus(), SavedStateHandleSupport.createSavedStateHandle(initializer2));
            case 5:
                // Ids 5 to 8 cast their argument, so a wrong type still throws, but otherwise they
                // return Unit without acting on it.
                AssetEvent assetEvent = (AssetEvent) p1;
                int buyStable = ComposableSingletons$AssetBuyDialogFragmentKt.$stable;
                return Unit.INSTANCE;
            case 6:
                AssetEvent assetEvent2 = (AssetEvent) p1;
                int sellStable = ComposableSingletons$AssetSellDialogFragmentKt.$stable;
                return Unit.INSTANCE;
            case 7:
                AssetEvent assetEvent3 = (AssetEvent) p1;
                int sendStable = ComposableSingletons$AssetSendDialogFragmentKt.$stable;
                return Unit.INSTANCE;
            case 8:
                String it = (String) p1;
                int dialogStable = ComposableSingletons$LanguageDialogKt.$stable;
                return Unit.INSTANCE;
            case 9:
                // Passes the fixed text LanguageItem and the model's code to u.f and returns that
                // result.
                return u.f("LanguageItem", ((LanguageModel) p1).getCode());
            case 10:
                CreationExtras initializer3 = (CreationExtras) p1;
                CreationExtras.Key key2 = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;
                // Builds LanguageViewModel from the language, preferences and support
                // repositories; unlike ids 1 and 4, it gets no SavedStateHandle.
                return new LanguageViewModel(((FeatureContainer) ((Context) initializer3.get(key2)).getApplicationContext()).getFeature(LanguageFeatureApi.class).getLanguageRepository(), ((FeatureContainer) ((Context) initializer3.get(key2)).getApplicationContext()).getFeature(PreferencesApi.class).getPreferencesRepository(), ((FeatureContainer) ((Context) initializer3.get(key2)).getApplicationContext()).getFeature(SupportFeatureApi.class).getSupportRepository());
            default:
                // Reached for every id above 10 and every negative id; p1 must be a String.
                return Answer.MultipleAnswer.a((String) p1);
        }
    }
}
