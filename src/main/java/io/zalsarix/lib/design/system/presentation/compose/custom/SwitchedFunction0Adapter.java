/*
 * A single Function0 whose behaviour is picked by an int selector fixed at construction. Depending
 * on the selector, invoke touches a singleton class and returns Unit, returns Unit outright,
 * returns the result of a static library call, returns CurrencyDialogViewModel.FACTORY, builds a
 * lookup map of character directionalities, or returns a bottom-screen route from create(). No
 * state other than the selector is kept, so a given instance always takes the same branch.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import io.zalsarix.feature.currency.impl.presentation.dialog.CurrencyDialogFragment;
import io.zalsarix.feature.currency.impl.presentation.dialog.CurrencyDialogViewModel;
import io.zalsarix.feature.dashboard.impl.presentation.composable.ComposableSingletons$PortfolioSummaryKt;
import io.zalsarix.lib.design.system.ComposableSingletons$DesignActivityKt;
import io.zalsarix.lib.design.system.models.BottomScreenRoute;
import io.intercom.android.sdk.AppIdentityInjector;
import io.intercom.android.sdk.m5.conversation.usecase.FallbackPollingUseCase;
import io.intercom.android.sdk.m5.conversation.usecase.PushNotificationsBannerUseCase;
import io.intercom.android.sdk.m5.conversation.usecase.SendMediaUseCase;
import io.intercom.android.sdk.m5.conversation.usecase.TrackLastReceivedPartsUseCase;
import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;
import io.intercom.android.sdk.post.PostActivityV2;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;
import io.intercom.android.sdk.ui.theme.IntercomColorsKt;
import io.intercom.android.sdk.ui.theme.IntercomThemeKt;
import io.intercom.android.sdk.ui.theme.IntercomTypographyKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

public final class SwitchedFunction0Adapter implements Function0 {

    /**
     * Chooses the branch of invoke. Values 0 to 28 have their own cases, and any other value,
     * negative ones included, falls to the default, which does the same as 28.
     */
    public final int selector;

    public SwitchedFunction0Adapter(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                // Reading the field forces the singleton class to initialize.
                int keyIndex = ComposableSingletons$WarningComponentKt.keyIndex;
                return Unit.INSTANCE;
            }
            // Selectors 1, 2, 3 and 22 do nothing and just return Unit.
            case 1: 
                return Unit.INSTANCE;
            case 2: 
                return Unit.INSTANCE;
            case 3: 
                return Unit.INSTANCE;
            case 4: 
                // Selectors 4 through 20 each return the result of one static library call made
                // without arguments.
                return AppIdentityInjector.k();
            case 5: 
                return FallbackPollingUseCase.a();
            case 6: 
                return PushNotificationsBannerUseCase.a();
            case 7: 
                return SendMediaUseCase.a();
            case 8: 
                return TrackLastReceivedPartsUseCase.a();
            case 9: 
                return TicketDetailDestinationKt.b();
            case 10: 
                return PostActivityV2.x();
            case 11: 
                return ErrorComponentKt.d();
            case 12: 
                return SurveyComponentKt.d();
            case 13: 
                return SurveyComponentKt.a();
            case 14: 
                return SurveyComponentKt.m();
            case 15: 
                return SurveyCtaButtonComponentKt.b();
            case 16: 
                return SurveyTopBarComponentKt.e();
            case 17: 
                return SurveyTopBarComponentKt.d();
            case 18: 
                return IntercomColorsKt.a();
            case 19: 
                return IntercomThemeKt.a();
            case 20: 
                return IntercomTypographyKt.a();
            case 21: {
                // The Companion is read before FACTORY is returned, so CurrencyDialogFragment is
                // initialized first.
                CurrencyDialogFragment.Companion companion = CurrencyDialogFragment.Companion;
                return CurrencyDialogViewModel.FACTORY;
            }
            case 22: 
                return Unit.INSTANCE;
            case 23: {
                // Reading instance initializes ComposableSingletons$DesignActivityKt, and the
                // value itself is discarded.
                ComposableSingletons$DesignActivityKt instance = ComposableSingletons$DesignActivityKt.instance;
                return Unit.INSTANCE;
            }
            case 24: {
                // Maps each directionality's numeric value to its enum entry.
                EnumEntries entries = CharDirectionality.getEntries();
                // The ternary raises any computed capacity below 16 to 16, so 10 becomes 16 while
                // 25 stays 25.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                Map destination = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (Object element : entries) {
                    // Keys are the int values boxed as Integer. If two entries shared a value, put
                    // would keep the later one, and the LinkedHashMap iterates in the order the
                    // entries were inserted.
                    destination.put(((CharDirectionality) element).getValue(), element);
                }
                return destination;
            }
            case 25: 
                // Selectors 25 to 27 return create() of the Dashboard, Investments and More routes
                // in that order, and they call create afresh on each invocation.
                return BottomScreenRoute.Dashboard.create();
            case 26: 
                return BottomScreenRoute.Investments.create();
            case 27: 
                return BottomScreenRoute.More.create();
            case 28: {
                // Selector 28 and the default both read PortfolioSummary's keyIndex, which
                // initializes that singleton class, and then return Unit.
                int keyIndex = ComposableSingletons$PortfolioSummaryKt.keyIndex;
                return Unit.INSTANCE;
            }
            default: {
                int keyIndex = ComposableSingletons$PortfolioSummaryKt.keyIndex;
                return Unit.INSTANCE;
            }
        }
    }
}
