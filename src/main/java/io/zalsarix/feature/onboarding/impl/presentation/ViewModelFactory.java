/*
 * One Function1 serving many unrelated conversions, chosen by the variant set at construction.
 * Variants 0 to 2 build ViewModels from CreationExtras using features looked up from the
 * Application, which must implement FeatureContainer. Variants 3 to 28 and the default each take a
 * network wrapper, or for 19 a CouponResponse, and return its value, its list, one field or a
 * model assembled from it. Each call is independent; no state beyond variant is kept.
 */
package io.zalsarix.feature.onboarding.impl.presentation;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.network.api.models.ListWrapper;
import io.zalsarix.feature.network.api.models.ObjectWrapper;
import io.zalsarix.feature.onboarding.api.di.OnboardingFeatureApi;
import io.zalsarix.feature.onboarding.impl.di.inner.OnboardingInnerApi;
import io.zalsarix.feature.pin.protection.impl.presentation.setup.BiometricAvailabilityCheck;
import io.zalsarix.feature.pin.protection.impl.presentation.setup.PinSetupViewModel;
import io.zalsarix.feature.pin.protection.impl.presentation.unlock.PinUnlockViewModel;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.push.impl.data.models.UpdatePushTokenResponse;
import io.zalsarix.feature.remote.service.impl.data.BrokerRepositoryImpl;
import io.zalsarix.feature.remote.service.impl.models.AffiliateProgramResponse;
import io.zalsarix.feature.remote.service.impl.models.ChangeLanguageResponse;
import io.zalsarix.feature.remote.service.impl.models.CouponResponse;
import io.zalsarix.feature.remote.service.impl.models.CreateCouponResponse;
import io.zalsarix.feature.remote.service.impl.models.RecipientAddressStatus;
import io.zalsarix.feature.remote.service.impl.models.UserSettingsDto;
import io.zalsarix.feature.session.api.di.SessionFeatureApi;
import io.zalsarix.lib.android.FeatureUtils;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.error.models.TwoFASettings;
import io.zalsarix.lib.entity.models.CreateFiatWithdrawalResponse;
import io.zalsarix.lib.entity.models.PasswordReset;
import io.zalsarix.lib.entity.models.ReferralBonus;
import io.zalsarix.lib.entity.models.SwapOrderResponse;
import io.zalsarix.lib.entity.models.WithdrawalMethodResponse;
import io.zalsarix.lib.entity.models.parcelable.Asset;
import io.zalsarix.lib.entity.models.parcelable.BlockchainPayload;
import io.zalsarix.lib.entity.models.parcelable.BlockchainTransaction;
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrencyValue;
import io.zalsarix.lib.entity.models.parcelable.GoogleTwoFAKeys;
import io.zalsarix.lib.entity.models.parcelable.affected.WalletSettingsWrapper;
import io.zalsarix.lib.entity.models.temp.AuthenticationResponse;
import io.zalsarix.lib.entity.models.temp.KycStatusResponse;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ViewModelFactory implements Function1 {

    /**
     * Any value outside 0 to 28, negatives included, falls to the default branch, which expects an
     * ObjectWrapper holding a KycStatusResponse.
     */
    public final int variant;

    /**
     * Accepts any int without a range check, so a mistyped number silently selects the default
     * branch.
     */
    public ViewModelFactory( int i) {
        this.variant = i;
    }



    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0: {
                // Variants 0 to 2 expect CreationExtras; passing a network wrapper to them throws
                // ClassCastException at this cast.
                CreationExtras extras = (CreationExtras) obj;
                OnboardingViewModel.Companion companion = OnboardingViewModel.Companion;
                // The cast accepts null, so a missing application key is only noticed once the
                // context is used.
                Context context = (Application) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
                OnboardingInnerApi api = FeatureUtils.getFeatureChecked(context, OnboardingFeatureApi.class,
                        OnboardingInnerApi.class);
                // Only the analytics plugin comes from the onboarding inner API; preferences are
                // read from the application's FeatureContainer, so an application context of
                // another type throws ClassCastException.
                return new OnboardingViewModel(api.getAnalyticsPlugin(),
                        ((FeatureContainer) context.getApplicationContext()).getFeature(PreferencesApi.class).getPreferences());
            }
            case 1: {
                CreationExtras extras = (CreationExtras) obj;
                PinSetupViewModel.Companion companion = PinSetupViewModel.Companion;
                // A missing application key makes this null, and the first getApplicationContext
                // call below then throws NullPointerException.
                Application application = extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
                // Arguments follow the constructor order: dispatchers, a biometric check built on
                // the application, preferences, a SavedStateHandle, then the session.
                // createSavedStateHandle throws IllegalArgumentException if the extras lack the
                // saved-state registry owner or the view model store owner.
                return new PinSetupViewModel(((FeatureContainer) application.getApplicationContext())
                        .getFeature(CoroutinesApi.class).getDispatchers(),
                        new BiometricAvailabilityCheck(application),
                        ((FeatureContainer) application.getApplicationContext()).getFeature(PreferencesApi.class).getPreferences(),
                        SavedStateHandleSupport.createSavedStateHandle(extras),
                        ((FeatureContainer) application.getApplicationContext()).getFeature(SessionFeatureApi.class).getSession());
            }
            case 2: {
                CreationExtras extras = (CreationExtras) obj;
                PinUnlockViewModel.Companion companion = PinUnlockViewModel.Companion;
                Context context = (Application) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
                // Same inputs as variant 1 minus the biometric check, read from the same
                // FeatureContainer lookups and passed in the same order.
                return new PinUnlockViewModel(((FeatureContainer) context.getApplicationContext())
                        .getFeature(CoroutinesApi.class).getDispatchers(),
                        ((FeatureContainer) context.getApplicationContext()).getFeature(PreferencesApi.class).getPreferences(),
                        SavedStateHandleSupport.createSavedStateHandle(extras),
                        ((FeatureContainer) context.getApplicationContext()).getFeature(SessionFeatureApi.class).getSession());
            }
            case 3:
                // Unwraps the push token response and returns only its token; a null wrapped value
                // throws NullPointerException.
                return ((UpdatePushTokenResponse) ((ObjectWrapper) obj).getValue()).getToken();
            case 4: {
                ListWrapper wrapper = (ListWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                // The element that CollectionsKt.t selects from the list is cast to
                // CreateCouponResponse and only its code is returned.
                return ((CreateCouponResponse) CollectionsKt.t(wrapper.getList())).getCode();
            }
            case 5: {
                ListWrapper wrapper = (ListWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                // Variants 5, 6, 8, 9 and 14 return the wrapped list itself; its elements are not
                // cast here, so a wrong element type only surfaces where a caller reads them.
                return wrapper.getList();
            }
            case 6: {
                ListWrapper wrapper = (ListWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                return wrapper.getList();
            }
            case 7: {
                ObjectWrapper wrapper = (ObjectWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                UserSettingsDto value = (UserSettingsDto) wrapper.getValue();
                // Copies the settings field by field in the order enabled, type, email, phone; a
                // null wrapped value throws NullPointerException.
                return new TwoFASettings(value.isEnabled(), value.getType(), value.getEmail(), value.getPhone());
            }
            case 8: {
                ListWrapper wrapper = (ListWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                return wrapper.getList();
            }
            case 9: {
                ListWrapper wrapper = (ListWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                return wrapper.getList();
            }
            case 10: {
                ObjectWrapper wrapper = (ObjectWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                // Variants 10, 16, 25 and 28 are identical: the cast throws ClassCastException for
                // any other type, while a null value passes through and is returned as null.
                return (AuthenticationResponse) wrapper.getValue();
            }
            case 11: {
                ObjectWrapper wrapper = (ObjectWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                // Reads the wrapped value five times to build the bonus from the P2P amounts and
                // referral count, the referral URL, then the trading amounts and count; a null P2P
                // or trading details object throws NullPointerException.
                return new ReferralBonus(((AffiliateProgramResponse) wrapper.getValue()).getP2pAffiliateDetails()
                        .getAmounts(),
                        ((AffiliateProgramResponse) wrapper.getValue()).getP2pAffiliateDetails().getReferralsCount(),
                        ((AffiliateProgramResponse) wrapper.getValue()).getReferralUrl(),
                        ((AffiliateProgramResponse) wrapper.getValue()).getTradingAffiliateDetails().getAmounts(),
                        ((AffiliateProgramResponse) wrapper.getValue()).getTradingAffiliateDetails()
                        .getReferralsCount());
            }
            case 12: {
                ObjectWrapper wrapper = (ObjectWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                // Variants 12, 13, 15, 17, 18, 20, 21, 23, 26, 27 and the default each cast the
                // wrapped value to one type and return that same object; only the cast's type
                // check applies.
                return (GoogleTwoFAKeys) wrapper.getValue();
            }
            case 13: {
                ObjectWrapper wrapper = (ObjectWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                return (BlockchainTransaction) wrapper.getValue();
            }
            case 14: {
                ListWrapper wrapper = (ListWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                return wrapper.getList();
            }
            case 15: {
                ObjectWrapper wrapper = (ObjectWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                return (BlockchainPayload) wrapper.getValue();
            }
            case 16: {
                ObjectWrapper wrapper = (ObjectWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                return (AuthenticationResponse) wrapper.getValue();
            }
            case 17: {
                ObjectWrapper wrapper = (ObjectWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                return (Asset) wrapper.getValue();
            }
            case 18: {
                ObjectWrapper wrapper = (ObjectWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                return (CouponResponse) wrapper.getValue();
            }
            case 19: {
                CouponResponse response = (CouponResponse) obj;
                int stable = BrokerRepositoryImpl.$stable;
                // Takes a CouponResponse directly rather than a wrapper, so it can be applied to
                // what variant 18 returns, keeping only amount and cryptocurrency; a null response
                // throws NullPointerException.
                return new CryptoCurrencyValue(response.getAmount(), response.getCryptoCurrency());
            }
            case 20: {
                ObjectWrapper wrapper = (ObjectWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                return (WalletSettingsWrapper) wrapper.getValue();
            }
            case 21: {
                ObjectWrapper wrapper = (ObjectWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                return (WithdrawalMethodResponse) wrapper.getValue();
            }
            case 22: {
                ObjectWrapper wrapper = (ObjectWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                // Only the language is kept from the response; a null wrapped value throws
                // NullPointerException.
                return ((ChangeLanguageResponse) wrapper.getValue()).getLanguage();
            }
            case 23: {
                ObjectWrapper wrapper = (ObjectWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                return (SwapOrderResponse) wrapper.getValue();
            }
            case 24: {
                ObjectWrapper wrapper = (ObjectWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                // Returns only the details of the recipient address status; a null wrapped value
                // throws NullPointerException.
                return ((RecipientAddressStatus) wrapper.getValue()).getDetails();
            }
            case 25: {
                ObjectWrapper wrapper = (ObjectWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                return (AuthenticationResponse) wrapper.getValue();
            }
            case 26: {
                ObjectWrapper wrapper = (ObjectWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                return (CreateFiatWithdrawalResponse) wrapper.getValue();
            }
            case 27: {
                ObjectWrapper wrapper = (ObjectWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                return (PasswordReset) wrapper.getValue();
            }
            case 28: {
                ObjectWrapper wrapper = (ObjectWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                return (AuthenticationResponse) wrapper.getValue();
            }
            default: {
                ObjectWrapper wrapper = (ObjectWrapper) obj;
                int stable = BrokerRepositoryImpl.$stable;
                return (KycStatusResponse) wrapper.getValue();
            }
        }
    }

    /**
     * Always selects variant 7, so instances built this way convert a wrapped UserSettingsDto into
     * TwoFASettings.
     */
    public ViewModelFactory(BrokerRepositoryImpl repository) {
        this.variant = 7;
    }
}
