/*
 * Holds many small, unrelated functions behind one Function1, with the kind value fixed at
 * construction choosing which branch invoke runs. Most branches take CreationExtras and get the
 * Application from it under APPLICATION_KEY. They then look up feature APIs through the
 * application context cast to FeatureContainer and build a ViewModel around a new
 * SavedStateHandle. Other branches build Android views from a Context, unwrap a ListWrapper, index
 * cryptos by code, or read a crypto code from a price, and several just return Unit. The only
 * state is the final kind field, so one instance can be invoked any number of times, but each
 * input must have the runtime type its branch casts to.
 */
package io.zalsarix.feature.aml.impl.presentation.history;

import android.app.Application;
import android.content.Context;
import android.text.format.DateFormat;
import android.widget.ImageView;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import io.zalsarix.feature.aml.api.di.AmlFeatureApi;
import io.zalsarix.feature.aml.impl.di.inner.AmlInnerApi;
import io.zalsarix.feature.aml.impl.presentation.history.support.AmlHistoryConverter;
import io.zalsarix.feature.aml.impl.presentation.verification.SimpleAmlVerificationViewModel;
import io.zalsarix.feature.coin.api.di.CoinFeatureApi;
import io.zalsarix.feature.coin.color.api.di.CoinColorFeatureApi;
import io.zalsarix.feature.coin.impl.analytics.CoinAnalyticsPlugin;
import io.zalsarix.feature.coin.impl.di.inner.CoinInnerApi;
import io.zalsarix.feature.coin.impl.models.TransferWalletPrice;
import io.zalsarix.feature.coin.impl.models.WithdrawalMethod;
import io.zalsarix.feature.coin.impl.presentation.address.AddressSavedStateFacade;
import io.zalsarix.feature.coin.impl.presentation.address.AddressViewModel;
import io.zalsarix.feature.coin.impl.presentation.asset.AssetScreenRestyleKt;
import io.zalsarix.feature.coin.impl.presentation.asset.AssetViewModel;
import io.zalsarix.feature.coin.impl.presentation.asset.ComposableSingletons$AssetScreenRestyleKt;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.OuterTransferDialogViewModel;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.RefundOrderViewModel;
import io.zalsarix.feature.coin.impl.presentation.asset.history.AssetHistoryViewModel;
import io.zalsarix.feature.coin.impl.presentation.asset.history.support.AssetFilterConverter;
import io.zalsarix.feature.coin.impl.presentation.asset.support.ActionsCalculator;
import io.zalsarix.feature.coin.impl.presentation.asset.support.AssetContentConverter;
import io.zalsarix.feature.coin.impl.presentation.asset.support.AssetSavedStateFacade;
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeScreenRestyleKt;
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeViewModel;
import io.zalsarix.feature.coin.impl.presentation.exchange.ComposableSingletons$CoinsExchangeScreenRestyleKt;
import io.zalsarix.feature.coin.impl.presentation.exchange.error.ErrorOrderCreationViewModel;
import io.zalsarix.feature.coin.impl.presentation.exchange.success.SuccessOrderViewModel;
import io.zalsarix.feature.coin.impl.presentation.exchange.support.CoinsExchangeConverter;
import io.zalsarix.feature.coin.impl.presentation.exchange.support.ExchangeValidator;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.AccountDetailsInputViewModel;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable.ComposableSingletons$AccountDetailsInputScreenKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable.ComposableSingletons$FieldInputDialogKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.support.AccountDetailsInputEvent;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.FiatWalletDepositViewModel;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.FiatWalletDetailsViewModel;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.support.FiatWalletModelsConverter;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.FiatWalletWithdrawViewModel;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.ComposableSingletons$WithdrawRequisitesBottomSheetKt;
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputViewModel;
import io.zalsarix.feature.coin.impl.presentation.input.support.TransferInputSavedStateFacade;
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider;
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi;
import io.zalsarix.feature.currency.api.domain.CurrencyInteractor;
import io.zalsarix.feature.kyc.api.di.KycFeatureApi;
import io.zalsarix.feature.network.api.models.ListWrapper;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.push.api.di.PushFeatureApi;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.lib.android.FeatureUtils;
import io.zalsarix.lib.common.chart.presentation.legacy.LineChartView;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.design.system.models.Action;
import io.zalsarix.lib.entity.models.TimeFrame;
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * Implemented as a raw Function1, so invoke takes and returns Object. The caller chooses the
 * branch through the constructor and must pass matching input, because a wrong type fails at that
 * branch's cast with ClassCastException.
 */
public final class HistoryCreationDispatcher implements Function1 {
   /**
    * Selects the switch branch in invoke. The values 0 to 28 have their own cases, and any other
    * value, negatives included, goes to default, which expects a TransferWalletPrice.
    */
   public final int kind;

   /**
    * The value is not range checked here; it is only interpreted when invoke runs.
    */
   public HistoryCreationDispatcher (int kind){
     this.kind = kind;
   }

   @Override
   public final Object invoke (Object input) {
      // Every branch, default included, assigns result exactly once before leaving the switch.
      Object result;
      switch (this.kind) {
         case 0: {
            CreationExtras extras = (CreationExtras) input;
            AmlHistoryViewModel.Companion companion = AmlHistoryViewModel.Companion;
            // The Application comes out of the extras, so this factory works only where the
            // ViewModel host puts the application into CreationExtras under
            // AndroidViewModelFactory.APPLICATION_KEY.
            Context context = (Application) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
            // The AML feature is looked up by its public API class and returned typed as the inner
            // API, which is the type that offers getAmlHistoryInteractor.
            AmlInnerApi api = FeatureUtils.getFeatureChecked(context, AmlFeatureApi.class, AmlInnerApi.class);
            // The other dependencies come from separate feature lookups on the application
            // context. is24HourFormat reads the device clock setting once, so the ViewModel keeps
            // that value for its whole life. createSavedStateHandle needs the saved-state registry
            // owner and store owner keys in the extras and throws IllegalArgumentException without
            // them.
            result = new AmlHistoryViewModel(
               api.getAmlHistoryInteractor(),
               new AmlHistoryConverter(),
               ((FeatureContainer) context.getApplicationContext()).getFeature(CoroutinesApi.class).getDispatchersProvider(),
               DateFormat.is24HourFormat(context),
               ((FeatureContainer) context.getApplicationContext()).getFeature(PushFeatureApi.class).getPushInteractor(),
               ((FeatureContainer) context.getApplicationContext()).getFeature(ReactiveApi.class).getSchedulersProvider(),
               SavedStateHandleSupport.createSavedStateHandle(extras)
            );
            break;
         }
         case 1: {
            CreationExtras extras = (CreationExtras) input;
            SimpleAmlVerificationViewModel.Companion companion = SimpleAmlVerificationViewModel.Companion;
            Context context = (Application) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
            AmlInnerApi api = FeatureUtils.getFeatureChecked(context, AmlFeatureApi.class, AmlInnerApi.class);
            // Follows the same lookup pattern as case 0, but with the verification interactor plus
            // coin colors. The argument order is set by this constructor and differs from case 0,
            // so keep each getter aligned with its parameter.
            result = new SimpleAmlVerificationViewModel(
               api.getAmlVerificationInteractor(),
               ((FeatureContainer) context.getApplicationContext()).getFeature(CoinColorFeatureApi.class).getCoinColorInteractor(),
               ((FeatureContainer) context.getApplicationContext()).getFeature(ReactiveApi.class).getSchedulersProvider(),
               SavedStateHandleSupport.createSavedStateHandle(extras),
               ((FeatureContainer) context.getApplicationContext()).getFeature(CoroutinesApi.class).getDispatchersProvider()
            );
            break;
         }
         case 2:
            // Unlike the factory branches, this one is a plain mapping function that returns
            // whatever list the ListWrapper carries.
            result = ((ListWrapper) input).getList();
            break;
         case 3: {
            CreationExtras extras = (CreationExtras) input;
            CreationExtras.Key applicationKey = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;
            // The application context is fetched from the extras again for each argument instead
            // of being held in a local, so each lookup repeats extras.get and the FeatureContainer
            // cast. The saved state reaches the ViewModel only through AddressSavedStateFacade.
            result = new AddressViewModel(
               ((FeatureContainer) ((Context) extras.get(applicationKey)).getApplicationContext()).getFeature(RemoteServiceFeatureApi.class).getBrokerRepository(),
               ((FeatureContainer) ((Context) extras.get(applicationKey)).getApplicationContext()).getFeature(KycFeatureApi.class).getInteractor(),
               ((FeatureContainer) ((Context) extras.get(applicationKey)).getApplicationContext()).getFeature(ReactiveApi.class).getSchedulersProvider(),
               new AddressSavedStateFacade(SavedStateHandleSupport.createSavedStateHandle(extras)),
               ((FeatureContainer) ((Context) extras.get(applicationKey)).getApplicationContext()).getFeature(CoroutinesApi.class).getDispatchersProvider()
            );
            break;
         }
         case 4: {
            Context context = (Context) input;
            RoundedCornerShape shape = AssetScreenRestyleKt.largeCornerShape;
            ImageView view = new ImageView(context);
            // CENTER_CROP scales the image to fill the view while keeping its aspect ratio, and
            // cuts off whatever overflows the bounds.
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            result = view;
            break;
         }
         case 5: {
            Context context = (Context) input;
            RoundedCornerShape shape = AssetScreenRestyleKt.largeCornerShape;
            // Creates the chart with no XML attribute set; the two trailing numbers are passed
            // through to the LineChartView constructor as they are.
            result = new LineChartView(context, null, 6, 0);
            break;
         }
         case 6: {
            CreationExtras extras = (CreationExtras) input;
            AssetViewModel.Companion companion = AssetViewModel.companionInstance;
            Context application = (Application) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
            CoinInnerApi api = FeatureUtils.getFeatureChecked(application, CoinFeatureApi.class, CoinInnerApi.class);
            // Combines the coin inner API (analytics plugin and asset interactor) with the
            // currency, preferences and reactive features. A new ActionsCalculator and
            // AssetContentConverter are made for each ViewModel, and the saved state is wrapped in
            // AssetSavedStateFacade.
            result = new AssetViewModel(
               new ActionsCalculator(),
               api.getAnalyticsPlugin(),
               api.getAssetInteractor(),
               ((FeatureContainer) application.getApplicationContext()).getFeature(CurrencyFeatureApi.class).getInteractor(),
               DateFormat.is24HourFormat(application),
               new AssetContentConverter(),
               ((FeatureContainer) application.getApplicationContext()).getFeature(PreferencesApi.class).getPreferences(),
               ((FeatureContainer) application.getApplicationContext()).getFeature(ReactiveApi.class).getSchedulersProvider(),
               new AssetSavedStateFacade(SavedStateHandleSupport.createSavedStateHandle(extras))
            );
            break;
         }
         case 7: {
            TimeFrame frame = (TimeFrame) input;
            ComposableSingletons$AssetScreenRestyleKt singletons = ComposableSingletons$AssetScreenRestyleKt.INSTANCE;
            // Returns Unit after the cast, which still requires a TimeFrame and throws
            // ClassCastException for any other input; case 8 does the same for an Action.
            result = Unit.INSTANCE;
            break;
         }
         case 8: {
            Action action = (Action) input;
            ComposableSingletons$AssetScreenRestyleKt singletons = ComposableSingletons$AssetScreenRestyleKt.INSTANCE;
            result = Unit.INSTANCE;
            break;
         }
         case 9: {
            CreationExtras extras = (CreationExtras) input;
            OuterTransferDialogViewModel.Companion companion = OuterTransferDialogViewModel.Companion;
            Context context = (Application) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
            CoinInnerApi api = FeatureUtils.getFeatureChecked(context, CoinFeatureApi.class, CoinInnerApi.class);
            // Cases 9 and 10 take the same four inputs in the same order: saved state handle,
            // asset interactor, schedulers provider and the 24-hour flag.
            result = new OuterTransferDialogViewModel(
               SavedStateHandleSupport.createSavedStateHandle(extras),
               api.getAssetInteractor(),
               ((FeatureContainer) context.getApplicationContext()).getFeature(ReactiveApi.class).getSchedulersProvider(),
               DateFormat.is24HourFormat(context)
            );
            break;
         }
         case 10: {
            CreationExtras extras = (CreationExtras) input;
            RefundOrderViewModel.Companion companion = RefundOrderViewModel.Companion;
            Context context = (Application) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
            result = new RefundOrderViewModel(
               SavedStateHandleSupport.createSavedStateHandle(extras),
               FeatureUtils.getFeatureChecked(context, CoinFeatureApi.class, CoinInnerApi.class).getAssetInteractor(),
               ((FeatureContainer) context.getApplicationContext()).getFeature(ReactiveApi.class).getSchedulersProvider(),
               DateFormat.is24HourFormat(context)
            );
            break;
         }
         case 11: {
            CreationExtras extras = (CreationExtras) input;
            AssetHistoryViewModel.Companion companion = AssetHistoryViewModel.Companion;
            Context context = (Application) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
            // The broker repository and currency interactor come straight from their own features,
            // not from the coin inner API. Both converters are new for each ViewModel.
            result = new AssetHistoryViewModel(
               SavedStateHandleSupport.createSavedStateHandle(extras),
               ((FeatureContainer) context.getApplicationContext()).getFeature(ReactiveApi.class).getSchedulersProvider(),
               ((FeatureContainer) context.getApplicationContext()).getFeature(RemoteServiceFeatureApi.class).getBrokerRepository(),
               ((FeatureContainer) context.getApplicationContext()).getFeature(CurrencyFeatureApi.class).getInteractor(),
               new AssetContentConverter(),
               new AssetFilterConverter(),
               DateFormat.is24HourFormat(context)
            );
            break;
         }
         case 12: {
            Context context = (Context) input;
            RoundedCornerShape shape = CoinsExchangeScreenRestyleKt.largeCornerShape;
            // Builds the same view as case 4, an ImageView with CENTER_CROP, here for the exchange
            // screen.
            ImageView view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            result = view;
            break;
         }
         case 13: {
            CreationExtras extras = (CreationExtras) input;
            CoinsExchangeViewModel.Companion companion = CoinsExchangeViewModel.Companion;
            CreationExtras.Key applicationKey = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;
            CoinInnerApi api = FeatureUtils.getFeatureChecked((Application) extras.get(applicationKey), CoinFeatureApi.class, CoinInnerApi.class);
            // The dependencies are collected into named locals in lookup order, which differs from
            // the constructor's parameter order. The final call then maps each local to its
            // parameter: converter, interactor, repository, schedulers, handle, validator, plugin,
            // dispatchers.
            SavedStateHandle handle = SavedStateHandleSupport.createSavedStateHandle(extras);
            RxSchedulersProvider schedulersProvider = ((FeatureContainer) ((Context) extras.get(applicationKey)).getApplicationContext())
               .getFeature(ReactiveApi.class).getSchedulersProvider();
            CurrencyInteractor interactor = ((FeatureContainer) ((Context) extras.get(applicationKey)).getApplicationContext())
               .getFeature(CurrencyFeatureApi.class).getInteractor();
            BrokerRepository repository = ((FeatureContainer) ((Context) extras.get(applicationKey)).getApplicationContext())
               .getFeature(RemoteServiceFeatureApi.class).getBrokerRepository();
            CoinsExchangeConverter converter = new CoinsExchangeConverter();
            ExchangeValidator validator = new ExchangeValidator();
            CoinAnalyticsPlugin plugin = api.getAnalyticsPlugin();
            DispatchersProvider dispatchersProvider = ((FeatureContainer) ((Context) extras.get(applicationKey)).getApplicationContext())
               .getFeature(CoroutinesApi.class).getDispatchersProvider();
            result = new CoinsExchangeViewModel(converter, interactor, repository, schedulersProvider, handle, validator, plugin, dispatchersProvider);
            break;
         }
         case 14: {
            String text = (String) input;
            ComposableSingletons$CoinsExchangeScreenRestyleKt singletons = ComposableSingletons$CoinsExchangeScreenRestyleKt.INSTANCE;
            // Returns Unit after requiring a String input, and throws ClassCastException for
            // anything else.
            result = Unit.INSTANCE;
            break;
         }
         case 15: {
            CreationExtras extras = (CreationExtras) input;
            // Cases 15 and 16 need only a SavedStateHandle and never read APPLICATION_KEY, so the
            // extras need no application entry for them.
            result = new ErrorOrderCreationViewModel(SavedStateHandleSupport.createSavedStateHandle(extras));
            break;
         }
         case 16: {
            CreationExtras extras = (CreationExtras) input;
            result = new SuccessOrderViewModel(SavedStateHandleSupport.createSavedStateHandle(extras));
            break;
         }
         case 17: {
            CreationExtras extras = (CreationExtras) input;
            // Unlike case 23, the extras value goes straight into getFeatureChecked without a cast
            // to Application. Only the fiat interactor is taken from the coin inner API.
            result = new AccountDetailsInputViewModel(
               SavedStateHandleSupport.createSavedStateHandle(extras),
               FeatureUtils.getFeatureChecked(
                  extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY),
                  CoinFeatureApi.class,
                  CoinInnerApi.class
               ).getFiatInteractor()
            );
            break;
         }
         case 18: {
            AccountDetailsInputEvent event = (AccountDetailsInputEvent) input;
            int stability = ComposableSingletons$AccountDetailsInputScreenKt.stability;
            // Cases 18 and 19 read a static stability value and return Unit; the input must still
            // be an AccountDetailsInputEvent to pass the cast.
            result = Unit.INSTANCE;
            break;
         }
         case 19: {
            AccountDetailsInputEvent event = (AccountDetailsInputEvent) input;
            int stability = ComposableSingletons$AccountDetailsInputScreenKt.stability;
            result = Unit.INSTANCE;
            break;
         }
         case 20: {
            String text = (String) input;
            ComposableSingletons$FieldInputDialogKt singletons = ComposableSingletons$FieldInputDialogKt.INSTANCE;
            // Cases 20 and 21 behave identically: they require a String and return Unit.
            result = Unit.INSTANCE;
            break;
         }
         case 21: {
            String text = (String) input;
            ComposableSingletons$FieldInputDialogKt singletons = ComposableSingletons$FieldInputDialogKt.INSTANCE;
            result = Unit.INSTANCE;
            break;
         }
         case 22: {
            CreationExtras extras = (CreationExtras) input;
            CreationExtras.Key applicationKey = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;
            // The deposit model gets only the saved state handle, the broker repository and the
            // dispatchers provider, with no coin inner API lookup.
            result = new FiatWalletDepositViewModel(
               SavedStateHandleSupport.createSavedStateHandle(extras),
               ((FeatureContainer) ((Context) extras.get(applicationKey)).getApplicationContext()).getFeature(RemoteServiceFeatureApi.class).getBrokerRepository(),
               ((FeatureContainer) ((Context) extras.get(applicationKey)).getApplicationContext()).getFeature(CoroutinesApi.class).getDispatchersProvider()
            );
            break;
         }
         case 23: {
            CreationExtras extras = (CreationExtras) input;
            FiatWalletDetailsViewModel.Companion companion = FiatWalletDetailsViewModel.Companion;
            CoinInnerApi api = FeatureUtils.getFeatureChecked(
               (Application) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY),
               CoinFeatureApi.class,
               CoinInnerApi.class
            );
            // The details model takes the asset interactor from the coin inner API and a new
            // FiatWalletModelsConverter for each instance.
            result = new FiatWalletDetailsViewModel(
               SavedStateHandleSupport.createSavedStateHandle(extras),
               api.getAssetInteractor(),
               new FiatWalletModelsConverter()
            );
            break;
         }
         case 24: {
            CreationExtras extras = (CreationExtras) input;
            // Takes the same shape as case 17, a saved state handle plus the fiat interactor, here
            // for the withdraw screen.
            result = new FiatWalletWithdrawViewModel(
               SavedStateHandleSupport.createSavedStateHandle(extras),
               FeatureUtils.getFeatureChecked(
                  extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY),
                  CoinFeatureApi.class,
                  CoinInnerApi.class
               ).getFiatInteractor()
            );
            break;
         }
         case 25: {
            WithdrawalMethod method = (WithdrawalMethod) input;
            int stability = ComposableSingletons$WithdrawRequisitesBottomSheetKt.stability;
            // Cases 25 and 26 require a WithdrawalMethod input, read a static stability value and
            // return Unit.
            result = Unit.INSTANCE;
            break;
         }
         case 26: {
            WithdrawalMethod method = (WithdrawalMethod) input;
            int stability = ComposableSingletons$WithdrawRequisitesBottomSheetKt.stability;
            result = Unit.INSTANCE;
            break;
         }
         case 27: {
            CreationExtras extras = (CreationExtras) input;
            TransferInputViewModel.Companion companion = TransferInputViewModel.Companion;
            Context context = (Application) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
            // RemoteServiceFeatureApi is looked up twice, once for the broker repository and once
            // for the market repository. The nine arguments must stay in this constructor's order,
            // with the saved state wrapped in TransferInputSavedStateFacade last.
            result = new TransferInputViewModel(
               ((FeatureContainer) context.getApplicationContext()).getFeature(RemoteServiceFeatureApi.class).getBrokerRepository(),
               ((FeatureContainer) context.getApplicationContext()).getFeature(CoinColorFeatureApi.class).getCoinColorInteractor(),
               ((FeatureContainer) context.getApplicationContext()).getFeature(CurrencyFeatureApi.class).getInteractor(),
               ((FeatureContainer) context.getApplicationContext()).getFeature(CoroutinesApi.class).getDispatchersProvider(),
               ((FeatureContainer) context.getApplicationContext()).getFeature(KycFeatureApi.class).getInteractor(),
               ((FeatureContainer) context.getApplicationContext()).getFeature(RemoteServiceFeatureApi.class).getMarketRepository(),
               ((FeatureContainer) context.getApplicationContext()).getFeature(PreferencesApi.class).getPreferences(),
               ((FeatureContainer) context.getApplicationContext()).getFeature(ReactiveApi.class).getSchedulersProvider(),
               new TransferInputSavedStateFacade(SavedStateHandleSupport.createSavedStateHandle(extras))
            );
            break;
         }
         case 28: {
            List cryptoCurrencies = (List) input;
            TransferInputViewModel.Companion companion = TransferInputViewModel.Companion;
            Iterable iterable = (Iterable) cryptoCurrencies;
            // Sizes the map so the expected entries fit without rehashing. collectionSizeOrDefault
            // gives the size for a Collection and 10 for other iterables, and mapCapacity then
            // divides by the 0.75 load factor and adds one for sizes of 3 or more. For 20 cryptos
            // that is 20 / 0.75 + 1 = 27.67, truncated to 27.
            int computed = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            // Capacity never goes below 16. For example, 5 cryptos give mapCapacity 7, which is
            // raised to 16, and an empty list yields an empty map of capacity 16.
            int capacity = computed < 16 ? 16 : computed;
            // cryptos keyed by their code
            Map byCode = new LinkedHashMap<>(capacity);
            // Each element must be a Crypto, or the cast throws ClassCastException. With duplicate
            // codes, the later Crypto replaces the earlier value, but the key keeps its first
            // insertion position, because LinkedHashMap ordering ignores re-insertion.
            for (Object element : iterable) {
               Crypto it = (Crypto) element;
               byCode.put(it.getCode(), element);
            }
            result = byCode;
            break;
         }
         default:
            // Reached for any kind not listed above, such as -1 or 29. It returns the crypto code
            // of a TransferWalletPrice input.
            result = ((TransferWalletPrice) input).getCryptoCode();
      }

      return result;
   }

}
