/*
 * Runs one of several fixed no-argument actions, chosen by the integer kind given to the
 * constructor and switched on in invoke. Most branches read a static value or singleton instance
 * from another class, discard it and return Unit. Kinds 9 and 13 through 26 instead return a
 * view-model factory held in a static field of the matching view model. Kind 10 returns the
 * onboarding page count, and kind 27 opens the support screen through the feature API that the
 * service locator's application provides. Every other kind, including negative values and anything
 * above 28, takes the default branch.
 */
package io.zalsarix.feature.more.impl.domain.time;

import io.zalsarix.feature.more.impl.presentation.documents.composable.ComposableSingletons$UserDocumentsScreenKt;
import io.zalsarix.feature.more.impl.presentation.main.composable.ComposableSingletons$MoreScreenContentRestyleKt;
import io.zalsarix.feature.more.impl.presentation.main.support.ComposableSingletons$MoreScreenKt;
import io.zalsarix.feature.more.impl.presentation.security.ComposableSingletons$SecurityScreenKt;
import io.zalsarix.feature.onboarding.impl.models.OnboardPageCollectionKt;
import io.zalsarix.feature.onboarding.impl.presentation.OnboardingActivity;
import io.zalsarix.feature.onboarding.impl.presentation.OnboardingViewModel;
import io.zalsarix.feature.pin.protection.impl.presentation.ComposableSingletons$PincodeScreenKt;
import io.zalsarix.feature.pin.protection.impl.presentation.setup.PinSetupActivity;
import io.zalsarix.feature.pin.protection.impl.presentation.setup.PinSetupViewModel;
import io.zalsarix.feature.pin.protection.impl.presentation.unlock.PinUnlockActivity;
import io.zalsarix.feature.pin.protection.impl.presentation.unlock.PinUnlockViewModel;
import io.zalsarix.feature.splash.impl.presentation.splash.SplashActivity;
import io.zalsarix.feature.splash.impl.presentation.splash.SplashViewModel;
import io.zalsarix.feature.support.api.di.SupportFeatureApi;
import io.zalsarix.feature.system.message.impl.presentation.list.SystemMessageListActivity;
import io.zalsarix.feature.system.message.impl.presentation.list.SystemMessageListViewModel;
import io.zalsarix.feature.twofa.impl.presentation.legacy.reset.TwoFADisableGAActivity;
import io.zalsarix.feature.twofa.impl.presentation.legacy.reset.TwoFADisableGAViewModel;
import io.zalsarix.feature.twofa.impl.presentation.more.confirmation.TwoFaSettingsConfirmationActivity;
import io.zalsarix.feature.twofa.impl.presentation.more.confirmation.TwoFaSettingsConfirmationViewModel;
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.TwoFaGoogleActivity;
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.TwoFaGoogleViewModel;
import io.zalsarix.feature.twofa.impl.presentation.more.phone.TwoFaPhoneDisableActivity;
import io.zalsarix.feature.twofa.impl.presentation.more.phone.TwoFaPhoneDisableViewModel;
import io.zalsarix.feature.user.impl.presentation.activation.ActivationActivity;
import io.zalsarix.feature.user.impl.presentation.activation.ActivationViewModel;
import io.zalsarix.feature.user.impl.presentation.login.SignInActivity;
import io.zalsarix.feature.user.impl.presentation.login.SignInViewModel;
import io.zalsarix.feature.user.impl.presentation.recovery.RecoveryPasswordActivity;
import io.zalsarix.feature.user.impl.presentation.recovery.RecoveryPasswordViewModel;
import io.zalsarix.feature.user.impl.presentation.registration.SignUpActivity;
import io.zalsarix.feature.user.impl.presentation.registration.SignUpViewModel;
import io.zalsarix.feature.user.impl.presentation.reset.ResetPasswordActivity;
import io.zalsarix.feature.user.impl.presentation.reset.ResetPasswordViewModel;
import io.zalsarix.feature.user.impl.presentation.welcome.WelcomeActivity;
import io.zalsarix.feature.user.impl.presentation.welcome.WelcomeViewModel;
import io.zalsarix.lib.android.ServiceLocator;
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel;
import io.zalsarix.lib.design.system.dialog.ComposableSingletons$ErrorDialogKt;
import io.zalsarix.wallet.WalletApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyDependencyAccessor implements Function0 {
    /**
     * Picks the branch taken by invoke. It is set once in the constructor, so a given instance
     * always does the same thing on every call.
     */
    public final /* synthetic */ int kind;

    public /* synthetic */ LazyDependencyAccessor(int clazz) {
        this.kind = clazz;
    }

    @Override
    public final Object invoke() {
        // The result type depends on the kind. Callers get Unit, a factory object or a boxed
        // Integer, so each caller has to know which kind it built and cast the result to match.
        switch (this.kind) {
            case 0:
                // The value read here is never used, and kind 0 only yields Unit.
                int stable = CountDownTimer.STABLE;
                return Unit.INSTANCE;
            case 1:
                // Cases 1 to 3 are identical. Each reads the singleton instance, which loads and
                // initializes its class on first use, and then returns Unit.
                ComposableSingletons$UserDocumentsScreenKt instance = ComposableSingletons$UserDocumentsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 2:
                ComposableSingletons$UserDocumentsScreenKt instance2 = ComposableSingletons$UserDocumentsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 3:
                ComposableSingletons$UserDocumentsScreenKt instance3 = ComposableSingletons$UserDocumentsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 4:
                // Cases 4 and 5 are identical: they read the same static field, ignore it and
                // return Unit.
                int lambdaKey = ComposableSingletons$MoreScreenContentRestyleKt.lambdaKey;
                return Unit.INSTANCE;
            case 5:
                int lambdaKey2 = ComposableSingletons$MoreScreenContentRestyleKt.lambdaKey;
                return Unit.INSTANCE;
            case 6:
                // Cases 6 and 7 are identical and do only what case 8 does for its own class: read
                // the singleton instance and return Unit.
                ComposableSingletons$MoreScreenKt instance4 = ComposableSingletons$MoreScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 7:
                ComposableSingletons$MoreScreenKt instance5 = ComposableSingletons$MoreScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 8:
                ComposableSingletons$SecurityScreenKt instance6 = ComposableSingletons$SecurityScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 9:
                // Neither companion read affects the result. Only the static FACTORY is returned,
                // for whatever code builds the onboarding view model.
                OnboardingActivity.Companion companion = OnboardingActivity.Companion;
                OnboardingViewModel.Companion companion2 = OnboardingViewModel.Companion;
                return OnboardingViewModel.FACTORY;
            case 10:
                // Returns an Integer rather than Unit. This is the number of entries in the
                // onboarding page list, and an empty list gives 0.
                return OnboardPageCollectionKt.getONBOARDING_PAGE_LIST().size();
            case 11:
                int initialIndex = ComposableSingletons$PincodeScreenKt.initialIndex;
                return Unit.INSTANCE;
            case 12:
                int initialIndex2 = ComposableSingletons$PincodeScreenKt.initialIndex;
                return Unit.INSTANCE;
            case 13:
                // Cases 13 through 26 all follow one pattern. Each reads the activity companion,
                // calls getClass on the view-model companion and discards the Class, then returns
                // that view model's static factory. The field is named factory, viewModelFactory
                // or FACTORY depending on the class, so a new case must use the name its class
                // exposes.
                PinSetupActivity.Companion companion3 = PinSetupActivity.companion;
                PinSetupViewModel.companion.getClass();
                return PinSetupViewModel.factory;
            case 14:
                PinUnlockActivity.Companion companion4 = PinUnlockActivity.companion;
                PinUnlockViewModel.companion.getClass();
                return PinUnlockViewModel.factory;
            case 15:
                SplashActivity.Companion companion5 = SplashActivity.Companion;
                SplashViewModel.Companion.getClass();
                return SplashViewModel.factory;
            case 16:
                SystemMessageListActivity.Companion companion6 = SystemMessageListActivity.companion;
                SystemMessageListViewModel.companion.getClass();
                return SystemMessageListViewModel.viewModelFactory;
            case 17:
                TwoFADisableGAActivity.Companion companion7 = TwoFADisableGAActivity.companion;
                TwoFADisableGAViewModel.companion.getClass();
                return TwoFADisableGAViewModel.factory;
            case 18:
                TwoFaSettingsConfirmationActivity.Companion companion8 = TwoFaSettingsConfirmationActivity.companion;
                TwoFaSettingsConfirmationViewModel.companion.getClass();
                return TwoFaSettingsConfirmationViewModel.viewModelFactory;
            case 19:
                TwoFaGoogleActivity.Companion companion9 = TwoFaGoogleActivity.companion;
                TwoFaGoogleViewModel.companion.getClass();
                return TwoFaGoogleViewModel.factory;
            case 20:
                TwoFaPhoneDisableActivity.Companion companion10 = TwoFaPhoneDisableActivity.Companion;
                TwoFaPhoneDisableViewModel.Companion companion11 = TwoFaPhoneDisableViewModel.Companion;
                return TwoFaPhoneDisableViewModel.FACTORY;
            case 21:
                ActivationActivity.Companion companion12 = ActivationActivity.companion;
                ActivationViewModel.companion.getClass();
                return ActivationViewModel.viewModelFactory;
            case 22:
                SignInActivity.Companion companion13 = SignInActivity.companion;
                SignInViewModel.companion.getClass();
                return SignInViewModel.viewModelFactory;
            case 23:
                RecoveryPasswordActivity.Companion companion14 = RecoveryPasswordActivity.companion;
                RecoveryPasswordViewModel.companion.getClass();
                return RecoveryPasswordViewModel.factory;
            case 24:
                SignUpActivity.Companion companion15 = SignUpActivity.companion;
                SignUpViewModel.companion.getClass();
                return SignUpViewModel.viewModelFactory;
            case 25:
                ResetPasswordActivity.Companion companion16 = ResetPasswordActivity.companion;
                ResetPasswordViewModel.companion.getClass();
                return ResetPasswordViewModel.factory;
            case 26:
                WelcomeActivity.Companion companion17 = WelcomeActivity.companion;
                WelcomeViewModel.companion.getClass();
                return WelcomeViewModel.viewModelFactory;
            case 27:
                // Getting the application from the service locator is a precondition. If it is
                // still null, the getFeatureApi call on the next line throws NullPointerException,
                // so this kind must only run after the locator has been given its application.
                WalletApplication application = ServiceLocator.application;
                (application == null ? null : application).getFeatureApi(SupportFeatureApi.class).getSupportLauncher().launch();
                // The support launcher is started for its side effect, and the caller gets only
                // Unit back.
                return Unit.INSTANCE;
            case 28:
                // Case 28 reads the view model's initial code, discards it and returns Unit.
                int initialCode = AppViewModel.initialCode;
                return Unit.INSTANCE;
            default:
                // Also reached for any unexpected kind, which makes a wrong kind fail silently
                // instead of throwing.
                int defaultValue = ComposableSingletons$ErrorDialogKt.defaultValue;
                return Unit.INSTANCE;
        }
    }
}
