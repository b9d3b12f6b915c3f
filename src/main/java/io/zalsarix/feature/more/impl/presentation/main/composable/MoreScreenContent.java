/*
 * Supplies three composable bodies for the More screen through one Function3, with an integer
 * selector choosing the branch in invoke(). Selector 0 draws the toolbar actions row: a round
 * messages button and, only in debug mode, a debug icon that sends DebugRoute through
 * MoreEventDispatcher. Selector 1 takes scaffold padding and wraps the content in a
 * BoxWithConstraints whose child is another instance of this class with selector 2. Selector 2
 * draws a pull-to-refresh wallet list, reads the dashboard model to open routes and show its
 * dialogs, and reads the bottom-navigation model for an update dialog. The two State fields hold
 * different model types depending on the selector, so callers must pair them to match.
 */
package io.zalsarix.feature.more.impl.presentation.main.composable;

import app.debug.actions.ScreenActions;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.coin.api.di.CoinFeatureApi;
import io.zalsarix.feature.dashboard.impl.models.DashboardModel;
import io.zalsarix.feature.dashboard.impl.models.DiagramItem;
import io.zalsarix.feature.dashboard.impl.models.WalletCoin;
import io.zalsarix.feature.dashboard.impl.presentation.DashboardEvent;
import io.zalsarix.feature.dashboard.impl.presentation.support.AddWalletDialogKt;
import io.zalsarix.feature.dashboard.impl.presentation.support.DashboardOperationsKt;
import io.zalsarix.feature.dashboard.impl.presentation.support.DashboardRoute;
import io.zalsarix.feature.dashboard.impl.presentation.support.EnableTwoFaSuggestionDialogKt;
import io.zalsarix.feature.dashboard.impl.presentation.support.PortfolioDialogKt;
import io.zalsarix.feature.dashboard.impl.presentation.support.SuccessAddWalletDialogKt;
import io.zalsarix.feature.kyc.api.domain.models.KycStatus;
import io.zalsarix.feature.more.impl.presentation.main.support.MoreModel;
import io.zalsarix.feature.twofa.impl.presentation.more.main.EventSenderAction;
import io.zalsarix.lib.android.ServiceLocator;
import io.zalsarix.lib.bottom.navigation.models.BottomNavigationModel;
import io.zalsarix.lib.bottom.navigation.models.UpdateDialog;
import io.zalsarix.lib.bottom.navigation.presentation.update.dialog.ShowUpdateDialogKt;
import io.zalsarix.lib.common.kyc.permission.presentation.KycDialogKt;
import io.zalsarix.lib.common.presentation.compose.ComposeUtilsKt;
import io.zalsarix.lib.design.system.presentation.ComposeToolsKt;
import io.zalsarix.lib.design.system.presentation.compose.IconButtonComponentKt;
import io.zalsarix.lib.design.system.presentation.theme.CustomColorsPalette;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;
import io.zalsarix.wallet.WalletApplication;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ImmutableList;

import app.compose.screens.EventDispatchFunction;

/**
 * Implements Function3 so an instance can be handed to rememberComposableLambda as a scoped
 * content slot; the three arguments are the scope, the Composer and the change flags.
 */
public final class MoreScreenContent implements Function3 {
    // Selects which composable body invoke() runs
    public final int variant;
    public final Context context;
    public final Function1 onEvent;
    /**
     * Read as the dashboard model by selector 2 and handed to the messages button's icon lambda by
     * selector 0.
     */
    public final State primaryState;
    /**
     * Read as MoreModel for the debug-mode check in selector 0 and as BottomNavigationModel for
     * the update dialog in selector 2; a model of another type makes the cast throw
     * ClassCastException.
     */
    public final State secondaryState;

    /**
     * Always yields the toolbar-actions body (selector 0); MoreToolbarContent builds instances
     * this way.
     */
    public MoreScreenContent(Context context, Function1 function1, State state, State state2) {
        this.variant = 0;
        this.context = context;
        this.onEvent = function1;
        this.primaryState = state;
        this.secondaryState = state2;
    }

    /**
     * Takes the selector explicitly. Its argument order differs from the first constructor, so
     * callers must keep primary and secondary state in these positions or the casts in invoke()
     * fail.
     */
    public MoreScreenContent(Function1 function1, State state, Context context, State state2, int i) {
        this.variant = i;
        this.context = context;
        this.onEvent = function1;
        this.primaryState = state;
        this.secondaryState = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Fields are copied to locals once, then each branch casts the untyped arguments to its
        // own scope type; a scope of another kind throws ClassCastException.
        int i = this.variant;
        State state = this.secondaryState;
        Context context = this.context;
        State state2 = this.primaryState;
        Function1 function1 = this.onEvent;
        switch (i) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Integer) obj3).intValue();
                RoundedCornerShape roundedCornerShape = MoreScreenContentRestyleKt.roundedShape;
                // (flags & 17) equals 16 only when bit 16 is set and the force bit 1 is clear.
                // Only then is the first argument false, which lets shouldExecute choose
                // skipToGroupEnd instead of running the body.
                if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    boolean contextChanged = composer.changedInstance(context);
                    Object onMessagesClick = composer.rememberedValue();
                    // The ScreenActions handler is built only when the context check is true or
                    // the value read back equals Composer.Companion.getEmpty(). Otherwise the object read
                    // from composer.rememberedValue() is passed to the button as is.
                    if (contextChanged || onMessagesClick == Composer.Companion.getEmpty()) {
                        onMessagesClick = new ScreenActions(context, 16);
                        composer.updateRememberedValue(onMessagesClick);
                    }
                    Function0 function0 = (Function0) onMessagesClick;
                    // The messages button is a size 36 circle filled with the theme's secondary
                    // button background and tagged systemMessagesButton for tests; its icon comes
                    // from a composable lambda over primaryState.
                    IconButtonKt.IconButton(function0, ComposeToolsKt.withTestId(MoreIconKt.moreSize(MoreIconKt.moreBackground(Modifier.Companion, ((CustomColorsPalette) composer.consume(ThemeKt.localCustomColorsPalette)).getButtonSecondaryBackground(), RoundedCornerShapeKt.getCircleShape()), 36), "systemMessagesButton"), false, null, null, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(332201916, true, new MoreComposableLambda(state2, 0, (byte) 0), composer, 54), composer, 1572864, 60);
                    // Both branches open a replace group with a distinct key, so Compose can tell
                    // the debug-button slots from their absence; the shared endReplaceGroup below
                    // closes whichever group was opened.
                    if (((MoreModel) state.getValue()).isDebugMode()) {
                        composer.startReplaceGroup(1650450871);
                        SpacerKt.Spacer(MoreIconKt.moreSize(Modifier.Companion, 8), composer, 0);
                        boolean eventChanged = composer.changed(function1);
                        Object onDebugClick = composer.rememberedValue();
                        // The debug handler is rebuilt only when the sink changes or the slot is
                        // empty, so the icon button keeps one callback instance across
                        // recompositions.
                        if (eventChanged || onDebugClick == Composer.Companion.getEmpty()) {
                            onDebugClick = new MoreEventDispatcher(function1, 4);
                            composer.updateRememberedValue(onDebugClick);
                        }
                        MoreIconKt.moreIconButton(com.casheron.R.drawable.ill_debug_28, (Function0) onDebugClick, composer, 0);
                    } else {
                        composer.startReplaceGroup(1641652420);
                    }
                    composer.endReplaceGroup();
                    SpacerKt.Spacer(MoreIconKt.moreSize(Modifier.Companion, 16), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer2 = (Composer) obj2;
                int flags2 = ((Integer) obj3).intValue();
                // When the caller has not reported whether the padding changed (bits 2 and 4 both
                // clear), the composer is asked and 4 or 2 is recorded. For example, flags 16 with
                // unchanged padding become 18, and 18 & 19 equals 18, so the body may be skipped.
                if ((flags2 & 6) == 0) {
                    flags2 |= composer2.changed(paddingValues) ? 4 : 2;
                }
                if (composer2.shouldExecute((flags2 & 19) != 18, flags2 & 1)) {
                    // The content fills the padded area and is a new selector-2 instance with the
                    // same context, sink and states in their original roles, so the child sees the
                    // dashboard model as primary and the bottom-navigation model as secondary.
                    BoxWithConstraintsKt.BoxWithConstraints(SizeKt.fillMaxSize(PaddingKt.padding(Modifier.Companion, paddingValues), 1.0f), null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(-1474729201, true, new MoreScreenContent(function1, state2, context, state, 2), composer2, 54), composer2, 3072, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
                Composer composer3 = (Composer) obj2;
                int flags3 = ((Integer) obj3).intValue();
                // Same change check as selector 1, here keyed on the BoxWithConstraints scope,
                // whose maximum height is passed on to the wallet list.
                if ((flags3 & 6) == 0) {
                    flags3 |= composer3.changed(boxWithConstraintsScope) ? 4 : 2;
                }
                if (composer3.shouldExecute((flags3 & 19) != 18, flags3 & 1)) {
                    float height = MoreIconKt.moreMaxHeight(boxWithConstraintsScope);
                    Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    // The refresh indicator is driven by the model's pull2refresh flag rather than
                    // by the gesture alone, so it stays visible until the model clears that flag.
                    PullToRefreshState pullToRefreshState = PullToRefreshKt.rememberPullToRefreshState(composer3, 0);
                    boolean pull2refresh = ((DashboardModel) state2.getValue()).getPull2refresh();
                    boolean refreshChanged = composer3.changed(function1);
                    Object onRefresh = composer3.rememberedValue();
                    if (refreshChanged || onRefresh == Composer.Companion.getEmpty()) {
                        // The refresh callback is an EventSenderAction with selector 7 on the same
                        // sink, remembered against the sink like every other callback in this
                        // body.
                        onRefresh = new EventSenderAction(function1, 7);
                        composer3.updateRememberedValue(onRefresh);
                    }
                    PullToRefreshKt.PullToRefreshBox(pull2refresh, (Function0) onRefresh, fillModifier, pullToRefreshState, null, null, MoreIconKt.moreWalletList(height, state2, function1), composer3, 1573248, 48);
                    // Each dialog below is composed only while its model field is non-null or
                    // true, so several can appear in one pass, in this order: portfolio, KYC, add
                    // wallet, success, error, two-factor suggestion, update.
                    ImmutableList<DiagramItem> portfolioDialogDiagramList = ((DashboardModel) state2.getValue()).getPortfolioDialogDiagramList();
                    if (portfolioDialogDiagramList == null) {
                        // Null and non-null branches use different group keys, so the dialog's
                        // remembered callbacks are dropped from the slot table when the list goes
                        // back to null.
                        composer3.startReplaceGroup(-430094003);
                    } else {
                        composer3.startReplaceGroup(-430094002);
                        boolean changed = composer3.changed(function1);
                        Object onPortfolioDismiss = composer3.rememberedValue();
                        if (changed || onPortfolioDismiss == Composer.Companion.getEmpty()) {
                            onPortfolioDismiss = new EventSenderAction(function1, 8);
                            composer3.updateRememberedValue(onPortfolioDismiss);
                        }
                        PortfolioDialogKt.portfolioDialog(portfolioDialogDiagramList, (Function0) onPortfolioDismiss, null, composer3, 0, 4);
                    }
                    composer3.endReplaceGroup();
                    KycStatus kycStatus = ((DashboardModel) state2.getValue()).getKycStatus();
                    if (kycStatus == null) {
                        composer3.startReplaceGroup(-429795101);
                    } else {
                        // The KYC dialog gets a dismiss callback (EventSenderAction selector 9)
                        // and a one-argument action callback (EventDispatchFunction selector 26),
                        // each remembered separately against the sink.
                        composer3.startReplaceGroup(-429795100);
                        boolean dismissChanged = composer3.changed(function1);
                        Object onKycDismiss = composer3.rememberedValue();
                        if (dismissChanged || onKycDismiss == Composer.Companion.getEmpty()) {
                            onKycDismiss = new EventSenderAction(function1, 9);
                            composer3.updateRememberedValue(onKycDismiss);
                        }
                        Function0 function02 = (Function0) onKycDismiss;
                        boolean actionChanged = composer3.changed(function1);
                        Object onKycAction = composer3.rememberedValue();
                        if (actionChanged || onKycAction == Composer.Companion.getEmpty()) {
                            onKycAction = new EventDispatchFunction(function1, 26);
                            composer3.updateRememberedValue(onKycAction);
                        }
                        KycDialogKt.showKycDialog(kycStatus, function02, (Function1) onKycAction, composer3, 0);
                    }
                    composer3.endReplaceGroup();
                    // The route is read during composition, so the open or launch below runs each
                    // time this body executes while the route is set; each branch therefore sends
                    // ClearRoute right after acting. A null route does nothing.
                    DashboardRoute route = ((DashboardModel) state2.getValue()).getRoute();
                    // A non-null route of any type other than these and DashboardRoute.LaunchWallet throws
                    // NoWhenBranchMatchedException, so a new route type needs its own branch here.
                    if (route instanceof DashboardRoute.OpenOrder || route == DashboardRoute.AllOperations.INSTANCE) {
                        // An operation's sheet or the whole history, cleared after like the wallet launch below.
                        DashboardOperationsKt.openOperations(context, route);
                        function1.invoke(DashboardEvent.ClearRoute.INSTANCE);
                    } else if (route != null) {
                        if (!(route instanceof DashboardRoute.LaunchWallet)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        WalletApplication walletApplication = ServiceLocator.application;
                        // The wallet screen opens through the coin feature obtained from the
                        // application-wide ServiceLocator, passing the route's currency code,
                        // currency name and fiat flag.
                        walletApplication.getFeature(CoinFeatureApi.class).getAssetFeatureLauncher().launch(context, ((DashboardRoute.LaunchWallet) route).getCurrencyCode(), ((DashboardRoute.LaunchWallet) route).getCurrencyName(), ((DashboardRoute.LaunchWallet) route).isFiat());
                        function1.invoke(DashboardEvent.ClearRoute.INSTANCE);
                    }
                    // The add-wallet dialog lists the model's wallet coins; choosing one goes
                    // through EventDispatchFunction selector 27 and dismissing through
                    // EventSenderAction selector 1.
                    if (((DashboardModel) state2.getValue()).getShowAddWalletDialog()) {
                        composer3.startReplaceGroup(-428721911);
                        ImmutableList<WalletCoin> walletCoinList = ((DashboardModel) state2.getValue()).getWalletCoinList();
                        boolean selectChanged = composer3.changed(function1);
                        Object onWalletSelected = composer3.rememberedValue();
                        if (selectChanged || onWalletSelected == Composer.Companion.getEmpty()) {
                            onWalletSelected = new EventDispatchFunction(function1, 27);
                            composer3.updateRememberedValue(onWalletSelected);
                        }
                        Function1 function12 = (Function1) onWalletSelected;
                        boolean dismissChanged = composer3.changed(function1);
                        Object onAddWalletDismiss = composer3.rememberedValue();
                        if (dismissChanged || onAddWalletDismiss == Composer.Companion.getEmpty()) {
                            onAddWalletDismiss = new EventSenderAction(function1, 1);
                            composer3.updateRememberedValue(onAddWalletDismiss);
                        }
                        AddWalletDialogKt.AddWalletDialog(walletCoinList, function12, (Function0) onAddWalletDismiss, null, composer3, 0, 8);
                    } else {
                        composer3.startReplaceGroup(-449252653);
                    }
                    composer3.endReplaceGroup();
                    String addedWalletCoinName = ((DashboardModel) state2.getValue()).getAddedWalletCoinName();
                    if (addedWalletCoinName == null) {
                        composer3.startReplaceGroup(-428227710);
                    } else {
                        composer3.startReplaceGroup(-428227709);
                        boolean changed = composer3.changed(function1);
                        Object onSuccessDismiss = composer3.rememberedValue();
                        if (changed || onSuccessDismiss == Composer.Companion.getEmpty()) {
                            onSuccessDismiss = new EventSenderAction(function1, 2);
                            composer3.updateRememberedValue(onSuccessDismiss);
                        }
                        // The success dialog receives the added coin name as shown in the model
                        // and dismisses through EventSenderAction selector 2.
                        SuccessAddWalletDialogKt.showSuccessAddWalletDialog(addedWalletCoinName, (Function0) onSuccessDismiss, composer3, 0);
                    }
                    composer3.endReplaceGroup();
                    // A non-null throwable shows the shared error dialog, whose dismiss callback
                    // is EventSenderAction selector 3.
                    Throwable throwable = ((DashboardModel) state2.getValue()).getThrowable();
                    if (throwable == null) {
                        composer3.startReplaceGroup(-427897901);
                    } else {
                        composer3.startReplaceGroup(124744174);
                        boolean changed = composer3.changed(function1);
                        Object onErrorDismiss = composer3.rememberedValue();
                        if (changed || onErrorDismiss == Composer.Companion.getEmpty()) {
                            onErrorDismiss = new EventSenderAction(function1, 3);
                            composer3.updateRememberedValue(onErrorDismiss);
                        }
                        ComposeUtilsKt.ThrowableErrorDialog(throwable, null, (Function0) onErrorDismiss, composer3, 0, 1);
                    }
                    composer3.endReplaceGroup();
                    if (((DashboardModel) state2.getValue()).getShowTwoFaSuggestionDialog()) {
                        composer3.startReplaceGroup(-427744388);
                        boolean changed = composer3.changed(function1);
                        Object onTwoFaDismiss = composer3.rememberedValue();
                        if (changed || onTwoFaDismiss == Composer.Companion.getEmpty()) {
                            onTwoFaDismiss = new EventSenderAction(function1, 4);
                            composer3.updateRememberedValue(onTwoFaDismiss);
                        }
                        // The two-factor suggestion dialog takes only a dismiss callback,
                        // EventSenderAction selector 4.
                        EnableTwoFaSuggestionDialogKt.EnableTwoFaSuggestionDialog((Function0) onTwoFaDismiss, null, composer3, 0, 2);
                    } else {
                        composer3.startReplaceGroup(-449252653);
                    }
                    composer3.endReplaceGroup();
                    // The update dialog comes from secondaryState, not the dashboard model, and
                    // receives only the dialog model and the composer.
                    UpdateDialog updateDialog = ((BottomNavigationModel) state.getValue()).getUpdateDialog();
                    if (updateDialog == null) {
                        composer3.startReplaceGroup(-427463002);
                    } else {
                        composer3.startReplaceGroup(124758203);
                        ShowUpdateDialogKt.showUpdateDialog(updateDialog, composer3, 0);
                    }
                    composer3.endReplaceGroup();
                } else {
                    // Skipping keeps the previously composed list and dialogs, and no route is
                    // handled in that pass.
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
