/*
 * Implements a single two-argument Kotlin function whose body is chosen by the stored id: invoke
 * switches on id and runs one of thirty independent branches. Some branches turn list, grid,
 * staggered-grid, carousel, pull-to-refresh, text-field, chart and navigation state into a list, a
 * Float or a Bundle for a SaverScope. Most of the others are composable bodies that take a
 * Composer and a packed Integer and emit screen pieces built from fixed literal data and callbacks
 * kept in the composer. A few return a constant or a Pair. The id field is final, so each instance
 * runs the same branch on every call, and no state is shared between branches.
 */
package androidx.compose.foundation.draganddrop;

import android.os.Bundle;

import androidx.camera.camera2.internal.u;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollPosition;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.core.os.BundleKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryState;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.internal.NavControllerImpl;
import androidx.savedstate.SavedStateWriterKt;

import io.zalsarix.feature.aml.impl.models.AmlVerificationPayDetails;
import io.zalsarix.feature.aml.impl.presentation.history.HistoryCreationDispatcher;
import io.zalsarix.feature.coin.impl.presentation.asset.AssetScreenRestyleKt;
import io.zalsarix.feature.coin.impl.presentation.asset.ComposableSingletons$AssetScreenRestyleKt;
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeScreenRestyleKt;
import io.zalsarix.feature.coin.impl.presentation.exchange.ComposableSingletons$CoinsExchangeScreenRestyleKt;
import io.zalsarix.feature.coin.impl.presentation.exchange.error.ComposableSingletons$ErrorOrderCreationScreenRestyleKt;
import io.zalsarix.feature.coin.impl.presentation.exchange.models.AdditionalInfoState;
import io.zalsarix.feature.coin.impl.presentation.exchange.models.InputSettings;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.composable.ComposableSingletons$WithdrawStatusScreenKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.composable.WithdrawStatusScreenKt;
import io.zalsarix.feature.coin.impl.presentation.transfer.success.ComposableSingletons$SuccessTransferScreenKt;
import io.zalsarix.feature.more.impl.presentation.help.ComposableSingletons$HelpActivityKt;
import io.zalsarix.feature.more.impl.presentation.help.HelpActivityKt;
import io.zalsarix.lib.bottom.navigation.presentation.update.dialog.ComposableSingletons$CriticalUpdateDialogKt;
import io.zalsarix.lib.bottom.navigation.presentation.update.dialog.ComposableSingletons$InstallDialogKt;
import io.zalsarix.lib.bottom.navigation.presentation.update.dialog.ComposableSingletons$UpdateDialogKt;
import io.zalsarix.lib.bottom.navigation.presentation.update.dialog.CriticalUpdateDialogKt;
import io.zalsarix.lib.bottom.navigation.presentation.update.dialog.InstallDialogKt;
import io.zalsarix.lib.bottom.navigation.presentation.update.dialog.UpdateDialogKt;
import io.zalsarix.lib.common.chart.presentation.ChartState;
import io.zalsarix.lib.common.view.UniText;
import io.zalsarix.lib.design.system.models.Action;
import io.zalsarix.lib.design.system.presentation.compose.TextComponentKt;
import io.zalsarix.lib.design.system.presentation.theme.IconsKt;
import io.zalsarix.lib.design.system.presentation.theme.TextColorsPalette;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;
import io.zalsarix.lib.entity.models.TimeFrame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;

import app.lazy.LazyFeatureProvider;
import app.compose.screens.LazyProvider;

/**
 * Every branch gets its inputs by casting the two Object arguments, so passing a type other than
 * the one a branch expects raises ClassCastException at the cast.
 */
public final class b_2 implements Function2 {
    // Selects which lambda body invoke runs.
    public final int id;

    /**
     * Stores only i as the id; the byte argument has no effect on which branch runs.
     */
    public b_2(byte b, int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Used only by branch 9. That branch fills it lazily, and it can still be null when the
        // branch returns.
        Bundle bundle;
        int i = this.id;
        // Any id outside 0 to 28, negative values included, falls through to the default branch,
        // which renders the error title.
        switch (i) {
            case 0:
                DragAndDropStartTransferScope dragAndDropStartTransferScope = (DragAndDropStartTransferScope) obj;
                Offset offset = (Offset) obj2;
                throw null;
            case 1:
                // Saver branch. The SaverScope is cast but not read. The result is a two-element
                // list of Integers from h() and then i(). That order is the saved format, so
                // swapping the two calls would change what the list holds.
                SaverScope saverScope = (SaverScope) obj;
                LazyListState lazyListState = (LazyListState) obj2;
                return Arrays.asList(Integer.valueOf(lazyListState.h()), Integer.valueOf(lazyListState.i()));
            case 2:
                // Returns a new span of 1 on every call and ignores both arguments.
                return new GridItemSpan(1);
            case 3:
                // Same two-Integer list shape as branch 1, with the values taken from g() and then
                // h() of the grid state.
                SaverScope saverScope2 = (SaverScope) obj;
                LazyGridState lazyGridState = (LazyGridState) obj2;
                return Arrays.asList(Integer.valueOf(lazyGridState.g()), Integer.valueOf(lazyGridState.h()));
            case 4:
                SaverScope saverScope3 = (SaverScope) obj;
                // Reads the position object c once, then puts its b and d fields into the list in
                // that order.
                LazyStaggeredGridScrollPosition lazyStaggeredGridScrollPosition = ((LazyStaggeredGridState) obj2).c;
                return Arrays.asList(lazyStaggeredGridScrollPosition.b, lazyStaggeredGridScrollPosition.d);
            case 5:
                // Only the second argument is used. The list has three entries: k(), the value
                // RangesKt.b gives for l() with the bounds -0.5 and 0.5, and the current value
                // held by the snapshot state J.
                CarouselPagerState carouselPagerState = (CarouselPagerState) obj2;
                return Arrays.asList(carouselPagerState.k(), RangesKt.b(carouselPagerState.l(), -0.5f, 0.5f), ((SnapshotMutableStateImpl) carouselPagerState.J).getValue());
            case 6:
                CarouselState carouselState = (CarouselState) obj2;
                // Reads three accessors from the wrapped state a. Unlike branch 5, l() goes into
                // the list as it is, with no bounds applied, and n() supplies the third value.
                return Arrays.asList(carouselState.a.k(), carouselState.a.l(), carouselState.a.n());
            case 7:
                // The saved form is a single Float read from a.d(). The cast fails if that value
                // is not a Float.
                return (Float) ((PullToRefreshStateImpl) obj2).a.d();
            case 8:
                SaverScope saverScope4 = (SaverScope) obj;
                TextFieldValue textFieldValue = (TextFieldValue) obj2;
                // Saves the text and the selection separately. Field a goes through the saver
                // SaversKt.a, and a TextRange rebuilt from field b goes through the saver
                // SaversKt.p. Both use the same scope, and the two results form a two-element list
                // in that order.
                return CollectionsKt.i(SaversKt.a(textFieldValue.a, SaversKt.a, saverScope4), SaversKt.a(new TextRange(textFieldValue.b), SaversKt.p, saverScope4));
            case 9:
                SaverScope saverScope5 = (SaverScope) obj;
                // Builds the controller's saved state as a Bundle from several sources, taken in
                // order: navigator names, back stack entries, back-stack id pairs, named saved
                // stacks, and finally the deep-link flag. The Bundle is created only when the
                // first source with something to write needs it. A controller with nothing in any
                // source therefore returns null rather than an empty Bundle.
                NavHostController navHostController = (NavHostController) obj2;
                NavControllerImpl navControllerImpl = navHostController.b;
                LinkedHashMap linkedHashMap = navControllerImpl.n;
                ArrayDeque<NavBackStackEntry> arrayDeque = navControllerImpl.f;
                LinkedHashMap linkedHashMap2 = navControllerImpl.m;
                // Name list for the navigatorState section; that section is written only when the
                // list is non-empty.
                ArrayList arrayList = new ArrayList();
                MapsKt.a();
                Bundle navigatorState = BundleKt.a();
                for (Map.Entry entry : (Set<Map.Entry>) MapsKt.i(navControllerImpl.t.a).entrySet()) {
                    entry.getKey();
                    Navigator navigator = (Navigator) entry.getValue();
                }
                // The navigator bundle is nested under its own key inside a new outer bundle, and
                // that outer bundle becomes the result the later sections add to.
                if (!arrayList.isEmpty()) {
                    MapsKt.a();
                    Bundle savedState = BundleKt.a();
                    navigatorState.putStringArrayList("android-support-nav:controller:navigatorState:names", SavedStateWriterKt.a(arrayList));
                    savedState.putBundle("android-support-nav:controller:navigatorState", navigatorState);
                    bundle = savedState;
                } else {
                    bundle = null;
                }
                // Each back stack entry is wrapped in a NavBackStackEntryState and its b() value
                // is stored. The list follows the deque from first to last, so the saved order
                // matches the stack order.
                if (!arrayDeque.isEmpty()) {
                    // Reuses the bundle if an earlier section created one; otherwise it creates
                    // one here. The same check appears before every later section so that all keys
                    // land in one bundle.
                    if (bundle == null) {
                        MapsKt.a();
                        bundle = BundleKt.a();
                    }
                    // Sized to the deque up front because each entry produces exactly one element.
                    ArrayList arrayList2 = new ArrayList(arrayDeque.size());
                    Iterator<NavBackStackEntry> it2 = arrayDeque.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(new NavBackStackEntryState(it2.next()).b());
                    }
                    bundle.putParcelableArrayList("android-support-nav:controller:backStack", SavedStateWriterKt.a(arrayList2));
                }
                if (!linkedHashMap2.isEmpty()) {
                    if (bundle == null) {
                        MapsKt.a();
                        bundle = BundleKt.a();
                    }
                    // One pass over the map fills two parallel collections, so index k of the id
                    // array pairs with index k of the name list. For example, entries 5 mapped to
                    // "home" and 7 mapped to null give [5, 7] and ["home", ""].
                    int[] iArr = new int[linkedHashMap2.size()];
                    ArrayList arrayList3 = new ArrayList();
                    // Write position into iArr, advanced once per map entry so it never passes the
                    // array length.
                    int i2 = 0;
                    for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                        int intValue = ((Number) entry2.getKey()).intValue();
                        String str2 = (String) entry2.getValue();
                        iArr[i2] = intValue;
                        // A null value is replaced before adding it, so the name list always has
                        // one element per id and stays the same length as the array.
                        if (str2 == null) {
                            str2 = "";
                        }
                        arrayList3.add(str2);
                        i2++;
                    }
                    bundle.putIntArray("android-support-nav:controller:backStackDestIds", iArr);
                    bundle.putStringArrayList("android-support-nav:controller:backStackIds", SavedStateWriterKt.a(arrayList3));
                }
                // Saved stacks keyed by name. Each name's entries are written under their own key,
                // and the list of names is written afterwards under the shared key so every
                // per-name key can be located.
                if (!linkedHashMap.isEmpty()) {
                    if (bundle == null) {
                        MapsKt.a();
                        bundle = BundleKt.a();
                    }
                    ArrayList arrayList4 = new ArrayList();
                    Iterator it3 = linkedHashMap.entrySet().iterator();
                    while (it3.hasNext()) {
                        Map.Entry entry3 = (Map.Entry) it3.next();
                        String str3 = (String) entry3.getKey();
                        // Each value here is a deque of NavBackStackEntryState, already in saved
                        // form, so only b() is needed, with no new wrapping as in the back stack
                        // section.
                        ArrayDeque arrayDeque3 = (ArrayDeque) entry3.getValue();
                        arrayList4.add(str3);
                        ArrayList arrayList5 = new ArrayList(arrayDeque3.size());
                        Iterator it4 = arrayDeque3.iterator();
                        while (it4.hasNext()) {
                            arrayList5.add(((NavBackStackEntryState) it4.next()).b());
                        }
                        // The per-name key comes from u.f applied to the prefix and the name. Two
                        // names therefore get two separate keys in the same bundle.
                        bundle.putParcelableArrayList(u.f("android-support-nav:controller:backStackStates:", str3), SavedStateWriterKt.a(arrayList5));
                    }
                    bundle.putStringArrayList("android-support-nav:controller:backStackStates", SavedStateWriterKt.a(arrayList4));
                }
                // The deep-link flag is written only when it is true. A false flag adds no key and
                // does not create a bundle on its own.
                if (navHostController.e) {
                    if (bundle == null) {
                        MapsKt.a();
                        bundle = BundleKt.a();
                    }
                    bundle.putBoolean("android-support-nav:controller:deepLinkHandled", navHostController.e);
                    return bundle;
                }
                return bundle;
            case 10:
                // Constant result; both arguments are ignored.
                return Boolean.TRUE;
            case 11:
                // Composable body. The Integer carries flag bits. r is given the low bit and
                // whether the two low bits differ from 2. When r returns false, nothing is emitted
                // and only composer.H() runs before returning Unit.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposableSingletons$WithdrawStatusScreenKt composableSingletons$WithdrawStatusScreenKt = ComposableSingletons$WithdrawStatusScreenKt.INSTANCE;
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    // Close icon tinted with the primary colour of the text palette that
                    // composer.l returns for the theme's local palette.
                    IconsKt.close(null, ((TextColorsPalette) composer.l(ThemeKt.localTextColorsPalette)).getPrimary(), composer, 0);
                    return Unit.a;
                }
                composer.H();
                return Unit.a;
            case 12:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                ComposableSingletons$WithdrawStatusScreenKt composableSingletons$WithdrawStatusScreenKt2 = ComposableSingletons$WithdrawStatusScreenKt.INSTANCE;
                if (composer2.r(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The callback is created only when z() returns the Composer.Companion.b
                    // marker. In that case a LazyProvider(25) is built and passed to s. When z()
                    // returns anything else, that object is used as the callback.
                    Object withdrawCallback = composer2.z();
                    if (withdrawCallback == Composer.Companion.b) {
                        withdrawCallback = new LazyProvider(25);
                        composer2.s(withdrawCallback);
                    }
                    // Withdraw status scaffold filled with fixed literal amount, currency, account
                    // and bank strings plus the callback. The final integer is passed to the
                    // callee as it is.
                    WithdrawStatusScreenKt.WithdrawStatusScaffold("12 000", "RUB", "₽", "46 763 RUB", "Счёт в рублях РФ", "908830098388899399", "Сбербанк", "0%", (Function0) withdrawCallback, composer2, 115043766);
                    return Unit.a;
                }
                composer2.H();
                return Unit.a;
            case 13:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                ComposableSingletons$HelpActivityKt composableSingletons$HelpActivityKt = ComposableSingletons$HelpActivityKt.INSTANCE;
                if (composer3.r(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Passes 0 as the second argument and does nothing else inside the r check.
                    HelpActivityKt.HelpScreen(composer3, 0);
                    return Unit.a;
                }
                composer3.H();
                return Unit.a;
            case 14:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                ComposableSingletons$HelpActivityKt composableSingletons$HelpActivityKt2 = ComposableSingletons$HelpActivityKt.INSTANCE;
                if (composer4.r(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // The title text is resolved from a string resource through the current
                    // composer, then shown with 0L and the trailing 0 and 2 arguments as given.
                    TextComponentKt.TitleText(StringResources_androidKt.b(composer4, com.casheron.R.string.more_action_help), 0L, composer4, 0, 2);
                    return Unit.a;
                }
                composer4.H();
                return Unit.a;
            case 15:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                ComposableSingletons$HelpActivityKt composableSingletons$HelpActivityKt3 = ComposableSingletons$HelpActivityKt.INSTANCE;
                if (composer5.r(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // Chevron icon drawn with the literal arguments shown and a null last
                    // argument.
                    IconsKt.chevronRight(0, 3, 0L, composer5, null);
                    return Unit.a;
                }
                composer5.H();
                return Unit.a;
            case 16:
                // Unlike the other composable branches, this one ignores the Integer argument and
                // makes no r check. It calls HelpScreen directly with RecomposeScopeImplKt.a(1) as
                // its second argument.
                HelpActivityKt.HelpScreen((Composer) obj, RecomposeScopeImplKt.a(1));
                return Unit.a;
            case 17:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                int i3 = ComposableSingletons$CriticalUpdateDialogKt.index;
                if (composer6.r(intValue6 & 1, (intValue6 & 3) != 2)) {
                    // Same create-once check as branch 12, here producing a LazyFeatureProvider(5)
                    // for the critical update dialog.
                    Object criticalUpdateCallback = composer6.z();
                    if (criticalUpdateCallback == Composer.Companion.b) {
                        criticalUpdateCallback = new LazyFeatureProvider(5);
                        composer6.s(criticalUpdateCallback);
                    }
                    CriticalUpdateDialogKt.criticalUpdateDialog((Function0) criticalUpdateCallback, composer6, 6);
                    return Unit.a;
                }
                composer6.H();
                return Unit.a;
            case 18:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                int i4 = ComposableSingletons$InstallDialogKt.index;
                if (composer7.r(intValue7 & 1, (intValue7 & 3) != 2)) {
                    // The two callbacks come from consecutive z() reads, each checked against the
                    // same marker. LazyFeatureProvider(6) is built first and
                    // LazyFeatureProvider(7) second, and they are passed to installDialog in that
                    // order.
                    Object installFirstCallback = composer7.z();
                    Composer$Companion$Empty$1 installEmpty = Composer.Companion.b;
                    if (installFirstCallback == installEmpty) {
                        installFirstCallback = new LazyFeatureProvider(6);
                        composer7.s(installFirstCallback);
                    }
                    Function0 function0 = (Function0) installFirstCallback;
                    Object installSecondCallback = composer7.z();
                    if (installSecondCallback == installEmpty) {
                        installSecondCallback = new LazyFeatureProvider(7);
                        composer7.s(installSecondCallback);
                    }
                    InstallDialogKt.installDialog(function0, (Function0) installSecondCallback, composer7, 54);
                    return Unit.a;
                }
                composer7.H();
                return Unit.a;
            case 19:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                int i5 = ComposableSingletons$UpdateDialogKt.index;
                if (composer8.r(intValue8 & 1, (intValue8 & 3) != 2)) {
                    // Same two-callback pattern as branch 18, with LazyFeatureProvider(8) first
                    // and LazyFeatureProvider(9) second, passed to updateDialog in that order.
                    Object updateFirstCallback = composer8.z();
                    Composer$Companion$Empty$1 updateEmpty = Composer.Companion.b;
                    if (updateFirstCallback == updateEmpty) {
                        updateFirstCallback = new LazyFeatureProvider(8);
                        composer8.s(updateFirstCallback);
                    }
                    Function0 function02 = (Function0) updateFirstCallback;
                    Object updateSecondCallback = composer8.z();
                    if (updateSecondCallback == updateEmpty) {
                        updateSecondCallback = new LazyFeatureProvider(9);
                        composer8.s(updateSecondCallback);
                    }
                    UpdateDialogKt.updateDialog(function02, (Function0) updateSecondCallback, composer8, 54);
                    return Unit.a;
                }
                composer8.H();
                return Unit.a;
            case 20:
                SaverScope saverScope6 = (SaverScope) obj;
                ChartState chartState = (ChartState) obj2;
                // Saves the chart as its entities field, then getScale(), then getSelectedIndex().
                // A reader of this list must expect the same three-element order.
                return Arrays.asList(chartState.entities, chartState.getScale(), chartState.getSelectedIndex());
            case 21:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                ComposableSingletons$SuccessTransferScreenKt composableSingletons$SuccessTransferScreenKt = ComposableSingletons$SuccessTransferScreenKt.INSTANCE;
                if (composer9.r(intValue9 & 1, (intValue9 & 3) != 2)) {
                    IconsKt.close(null, ((TextColorsPalette) composer9.l(ThemeKt.localTextColorsPalette)).getPrimary(), composer9, 0);
                    return Unit.a;
                }
                composer9.H();
                return Unit.a;
            case 22:
                // Pairs the payment details, as first, with the map, as second. Neither argument
                // is checked for null.
                return new Pair((AmlVerificationPayDetails) obj, (Map) obj2);
            case 23:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                ComposableSingletons$AssetScreenRestyleKt composableSingletons$AssetScreenRestyleKt = ComposableSingletons$AssetScreenRestyleKt.INSTANCE;
                if (composer10.r(intValue10 & 1, (intValue10 & 3) != 2)) {
                    // Time frame selector shown with FIVE_MINUTES selected and a
                    // HistoryCreationDispatcher(7) callback created once. Its modifier comes from
                    // SizeKt.g with 1.0 followed by PaddingKt.f with 12.
                    TimeFrame timeFrame = TimeFrame.FIVE_MINUTES;
                    Object timeFrameCallback = composer10.z();
                    if (timeFrameCallback == Composer.Companion.b) {
                        timeFrameCallback = new HistoryCreationDispatcher(7);
                        composer10.s(timeFrameCallback);
                    }
                    AssetScreenRestyleKt.TimeFrameSelector(timeFrame, (Function1) timeFrameCallback, PaddingKt.f(SizeKt.g(Modifier.q0, 1.0f), 12), composer10, 438);
                    return Unit.a;
                }
                composer10.H();
                return Unit.a;
            case 24:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                ComposableSingletons$AssetScreenRestyleKt composableSingletons$AssetScreenRestyleKt2 = ComposableSingletons$AssetScreenRestyleKt.INSTANCE;
                if (composer11.r(intValue11 & 1, (intValue11 & 3) != 2)) {
                    // Three actions, Buy, Sell and Send, in that order, built into a persistent
                    // list that sets the order of the row.
                    PersistentList actions = ExtensionsKt.a(new Action[]{Action.Buy.INSTANCE, Action.Sell.INSTANCE, Action.Send.INSTANCE});
                    Object actionCallback = composer11.z();
                    if (actionCallback == Composer.Companion.b) {
                        actionCallback = new HistoryCreationDispatcher(8);
                        composer11.s(actionCallback);
                    }
                    // The flags come from Action.$stable with the 48 bit added. The modifier slot
                    // gets null, and the once-created HistoryCreationDispatcher(8) callback is
                    // passed before the action list.
                    AssetScreenRestyleKt.renderActionRow(Action.$stable | 48, 4, composer11, null, (Function1) actionCallback, actions);
                    return Unit.a;
                }
                composer11.H();
                return Unit.a;
            case 25:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                ComposableSingletons$AssetScreenRestyleKt composableSingletons$AssetScreenRestyleKt3 = ComposableSingletons$AssetScreenRestyleKt.INSTANCE;
                if (composer12.r(intValue12 & 1, (intValue12 & 3) != 2)) {
                    // Same create-once check, with LazyFeatureProvider(17) as the button's
                    // callback and a modifier from PaddingKt.f with 16.
                    Object addressCallback = composer12.z();
                    if (addressCallback == Composer.Companion.b) {
                        addressCallback = new LazyFeatureProvider(17);
                        composer12.s(addressCallback);
                    }
                    AssetScreenRestyleKt.WalletAddressButton((Function0) addressCallback, PaddingKt.f(Modifier.q0, 16), composer12, 54, 0);
                    return Unit.a;
                }
                composer12.H();
                return Unit.a;
            case 26:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                ComposableSingletons$CoinsExchangeScreenRestyleKt composableSingletons$CoinsExchangeScreenRestyleKt = ComposableSingletons$CoinsExchangeScreenRestyleKt.INSTANCE;
                if (composer13.r(intValue13 & 1, (intValue13 & 3) != 2)) {
                    // Title text for the exchange screen, resolved from its string resource and
                    // passed the same trailing arguments as the other title branches.
                    TextComponentKt.TitleText(StringResources_androidKt.b(composer13, com.casheron.R.string.exchange_title), 0L, composer13, 0, 2);
                    return Unit.a;
                }
                composer13.H();
                return Unit.a;
            case 27:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                ComposableSingletons$CoinsExchangeScreenRestyleKt composableSingletons$CoinsExchangeScreenRestyleKt2 = ComposableSingletons$CoinsExchangeScreenRestyleKt.INSTANCE;
                if (composer14.r(intValue14 & 1, (intValue14 & 3) != 2)) {
                    // Three callbacks come from three consecutive z() reads against one marker:
                    // LazyFeatureProvider(25), then (26), then (27).
                    Object exchangeFirstCallback = composer14.z();
                    Composer$Companion$Empty$1 exchangeEmpty = Composer.Companion.b;
                    if (exchangeFirstCallback == exchangeEmpty) {
                        exchangeFirstCallback = new LazyFeatureProvider(25);
                        composer14.s(exchangeFirstCallback);
                    }
                    Function0 function03 = (Function0) exchangeFirstCallback;
                    Object exchangeSecondCallback = composer14.z();
                    if (exchangeSecondCallback == exchangeEmpty) {
                        exchangeSecondCallback = new LazyFeatureProvider(26);
                        composer14.s(exchangeSecondCallback);
                    }
                    Function0 function04 = (Function0) exchangeSecondCallback;
                    Object exchangeThirdCallback = composer14.z();
                    if (exchangeThirdCallback == exchangeEmpty) {
                        exchangeThirdCallback = new LazyFeatureProvider(27);
                        composer14.s(exchangeThirdCallback);
                    }
                    // Passes null for the first two parameters and false then true for the two
                    // flags. The three callbacks follow in the order they were created, then a
                    // modifier from SizeKt.g with 1.0 and PaddingKt.f with 16.
                    CoinsExchangeScreenRestyleKt.ExchangeAssetsSection(null, null, false, true, function03, function04, (Function0) exchangeThirdCallback, PaddingKt.f(SizeKt.g(Modifier.q0, 1.0f), 16), composer14, 14380470);
                    return Unit.a;
                }
                composer14.H();
                return Unit.a;
            case 28:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                ComposableSingletons$CoinsExchangeScreenRestyleKt composableSingletons$CoinsExchangeScreenRestyleKt3 = ComposableSingletons$CoinsExchangeScreenRestyleKt.INSTANCE;
                if (composer15.r(intValue15 & 1, (intValue15 & 3) != 2)) {
                    // Fixed input settings built from the literal values shown. Only this branch
                    // builds them, on each call that passes the r check.
                    InputSettings inputSettings = new InputSettings("USDT", "BTC", true, 8, "0.00000000");
                    // Additional info wrapping a fixed text value. The remaining arguments, false,
                    // 2 and null, go to the constructor as given.
                    AdditionalInfoState additionalInfoState = new AdditionalInfoState(new UniText.Value("0.00012 BTC"), false, 2, null);
                    Object amountCallback = composer15.z();
                    Composer$Companion$Empty$1 amountEmpty = Composer.Companion.b;
                    if (amountCallback == amountEmpty) {
                        // The one Function1 callback in this branch, a
                        // HistoryCreationDispatcher(14), is created before the two Function0
                        // callbacks.
                        amountCallback = new HistoryCreationDispatcher(14);
                        composer15.s(amountCallback);
                    }
                    Function1 function1 = (Function1) amountCallback;
                    Object amountFirstCallback = composer15.z();
                    if (amountFirstCallback == amountEmpty) {
                        amountFirstCallback = new LazyFeatureProvider(23);
                        composer15.s(amountFirstCallback);
                    }
                    Function0 function05 = (Function0) amountFirstCallback;
                    Object amountSecondCallback = composer15.z();
                    if (amountSecondCallback == amountEmpty) {
                        amountSecondCallback = new LazyFeatureProvider(24);
                        composer15.s(amountSecondCallback);
                    }
                    // The amount field gets the literal "5", the two state objects and two true
                    // flags. Then come the Function1 callback and the LazyFeatureProvider(23) and
                    // (24) callbacks, in the order they were created, and the padded modifier.
                    CoinsExchangeScreenRestyleKt.AmountInputField("5", inputSettings, additionalInfoState, true, true, function1, function05, (Function0) amountSecondCallback, PaddingKt.f(SizeKt.g(Modifier.q0, 1.0f), 16), composer15, 115043334);
                    return Unit.a;
                }
                composer15.H();
                return Unit.a;
            default:
                // Reached for id 29 and for any other value that no case matches. It renders the
                // common error title with the same r check as the other composable branches.
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                ComposableSingletons$ErrorOrderCreationScreenRestyleKt composableSingletons$ErrorOrderCreationScreenRestyleKt = ComposableSingletons$ErrorOrderCreationScreenRestyleKt.INSTANCE;
                if (composer16.r(intValue16 & 1, (intValue16 & 3) != 2)) {
                    // The title is resolved from the common error string resource.
                    TextComponentKt.TitleText(StringResources_androidKt.b(composer16, com.casheron.R.string.common_error), 0L, composer16, 0, 2);
                    return Unit.a;
                }
                composer16.H();
                return Unit.a;
        }
    }

    /**
     * Ignores i and sets id to 16, so an instance built here runs the branch that calls HelpScreen
     * directly.
     */
    public b_2(int i) {
        this.id = 16;
    }

    /**
     * Ignores the node and sets id to 0.
     */
    public b_2(DragAndDropSourceNode node) {
        this.id = 0;
    }

}
