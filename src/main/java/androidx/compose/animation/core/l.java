/*
 * Packs many small composable callbacks into one Function2 whose field a picks the branch that
 * invoke runs. Each call receives a Composer as the first argument and an Integer as the second.
 * It then forwards the captured objects c and d, plus the int b, to one composable or helper. Most
 * branches pass b with bit 0 forced on through RecomposeScopeImplKt.a and return Unit. Cases 13 to
 * 19 hand b and the raw Integer to the callee and return whatever it returns. The general
 * constructor sets every field, and the two shorter ones fix the kind at 8 or 2.
 */
package androidx.compose.animation.core;

import android.content.Context;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import io.zalsarix.feature.coin.impl.presentation.asset.AssetScreenRestyleKt;
import io.zalsarix.feature.dashboard.impl.models.PortfolioModel;
import io.zalsarix.feature.dashboard.impl.presentation.support.DashboardScreenKt;
import io.zalsarix.feature.pin.protection.impl.presentation.PincodeScreenKt;
import io.zalsarix.feature.scanner.impl.presentation.ScannerActivityKt;
import io.zalsarix.feature.splash.impl.presentation.splash.SplashScreenKt;
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.TwoFaGoogleActivityKt;
import io.zalsarix.lib.design.system.models.CoinImage;
import io.zalsarix.lib.design.system.presentation.compose.ButtonComponentKt;
import io.zalsarix.lib.dialog.wallet.address.presentation.WalletAddressDialogKt;
import io.zalsarix.lib.entity.models.parcelable.WalletAddressInfo;
import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.ConfigurableIntercomThemeKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.NewConversationCardKt;
import io.intercom.android.sdk.m5.home.ui.components.SpacesCardKt;
import io.intercom.android.sdk.m5.home.ui.components.TicketLinksCardKt;
import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.OpenMessengerResponse;
import io.intercom.android.sdk.post.PostActivityV2Kt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class l implements Function2 {
    // Selects which composable call this instance performs
    public final int a;
    /**
     * Int argument for the callee: the captured changed flags in most branches, a string resource
     * id in case 8 and an index in case 2.
     */
    public final int b;
    /**
     * First captured argument, cast per branch; in the default branch it is passed as the
     * Function1 of ScannerScreen.
     */
    public final Object c;
    /**
     * Second captured argument, cast per branch to whatever the chosen callee expects.
     */
    public final Object d;

    /**
     * Parameter order is target, changed, kind, handler, which differs from the field order;
     * target goes to c and handler to d.
     */
    public l(Object target, int changed, int kind, Object handler) {
        this.a = kind;
        this.c = target;
        this.b = changed;
        this.d = handler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Object handler = this.d;
        Object target = this.c;
        switch (this.a) {
            // The Integer is unboxed only to force the cast, and the call uses b instead. Bit 0 is
            // ORed in before RecomposeScopeImplKt.a, so captured flags 4 become 5.
            case 0:
                ((Integer) p2).intValue();
                ((Transition) target).a(handler, (Composer) p1, RecomposeScopeImplKt.a(1 | this.b));
                return Unit.a;
            case 1:
                ((Integer) p2).intValue();
                CanvasKt.a((Modifier) target, (Function1) handler, (Composer) p1, RecomposeScopeImplKt.a(1 | this.b));
                return Unit.a;
            // Here b is the index from the four-argument constructor, so the flags passed are
            // RecomposeScopeImplKt.a(1) alone rather than anything derived from b.
            case 2:
                ((Integer) p2).getClass();
                ((PagerLazyLayoutItemProvider) target).i(this.b, handler, (Composer) p1, RecomposeScopeImplKt.a(1));
                return Unit.a;
            case 3:
                ((Integer) p2).intValue();
                DatePickerKt.l((DatePickerColors) target, (CalendarModel) handler, (Composer) p1, RecomposeScopeImplKt.a(1 | this.b));
                return Unit.a;
            case 4:
                ((Integer) p2).getClass();
                TextKt.a((TextStyle) target, (Function2) handler, (Composer) p1, RecomposeScopeImplKt.a(1 | this.b));
                return Unit.a;
            case 5:
                ((Integer) p2).intValue();
                CompositionLocalKt.a((ProvidedValue) target, (Function2) handler, (Composer) p1, RecomposeScopeImplKt.a(1 | this.b));
                return Unit.a;
            case 6:
                ((Integer) p2).intValue();
                CompositionLocalKt.b((ProvidedValue[]) target, (Function2) handler, (Composer) p1, RecomposeScopeImplKt.a(1 | this.b));
                return Unit.a;
            // Unlike the other branches, b goes through RecomposeScopeImplKt.a first and bit 0 is
            // ORed into the result afterwards.
            case 7:
                ((Integer) p2).intValue();
                ((ComposableLambdaImpl) target).e(handler, (Composer) p1, RecomposeScopeImplKt.a(this.b) | 1);
                return Unit.a;
            // Draws a button whose label comes from the resource id in b and whose click runs a
            // remembered handler built from the picker state and the callback.
            case 8:
                DateRangePickerState dateRangePickerState = (DateRangePickerState) target;
                Function1 callback = (Function1) handler;
                Composer composer = (Composer) p1;
                int changedFlags = (Integer) p2;
                // The second argument is false only when the low two bits of the flags equal 2.
                // Flags 2 give (0, false), flags 3 give (1, true) and flags 0 give (0, true). When
                // r returns false the whole body is skipped and only H is called.
                if (composer.r(changedFlags & 1, (changedFlags & 3) != 2)) {
                    String text = StringResources_androidKt.b(composer, this.b);
                    // The button is enabled only when both j() and g() return non-null; a single
                    // null disables it.
                    boolean enabled = dateRangePickerState.j() != null && dateRangePickerState.g() != null;
                    // Modifier chain: fraction 1.0f through SizeKt.g, then window insets, then the
                    // value 16 through PaddingKt.f.
                    Modifier modifier = WindowInsetsPadding_androidKt.b(SizeKt.g(Modifier.q0, 1.0f));
                    Dp.Companion companion = Dp.b;
                    Modifier paddedModifier = PaddingKt.f(modifier, 16);
                    // Bitwise | rather than || so both O calls always run, letting the composer
                    // check the state and the callback on every pass even when the first already
                    // reports a change.
                    boolean inputsChanged = composer.O(dateRangePickerState) | composer.O(callback);
                    Object onClick = composer.z();
                    // Remembered click handler is rebuilt only when its inputs change
                    if (inputsChanged || onClick == Composer.Companion.b) {
                        // Kind 8 of d_2 captures the state and the callback. Storing it with s
                        // makes later passes read it back from z instead of building a new one.
                        onClick = new d_2(8, dateRangePickerState, callback);
                        composer.s(onClick);
                    }
                    // Only the label, click handler, modifier and enabled state are set. The other
                    // positional arguments are nulls and zeros, and the two trailing ints are
                    // passed as they stand.
                    ButtonComponentKt.IconLabeledButton(text, (Function0) onClick, paddedModifier, null, null, 0L, enabled, 0.0f, 0.0f, 0L, null, 0.0f, composer, 0, 4024);
                } else {
                    // Taken when r returns false; nothing is drawn on this pass and only H is
                    // called.
                    composer.H();
                }
                return Unit.a;
            case 9:
                ((Integer) p2).getClass();
                AssetScreenRestyleKt.RemoteCoinImage((CoinImage.Remote) target, (Modifier) handler, (Composer) p1, RecomposeScopeImplKt.a(1 | this.b));
                return Unit.a;
            case 10:
                ((Integer) p2).getClass();
                PincodeScreenKt.PinDigitButton((String) target, (Function1) handler, (Composer) p1, RecomposeScopeImplKt.a(1 | this.b));
                return Unit.a;
            case 11:
                ((Integer) p2).getClass();
                SplashScreenKt.MaintenanceMessage((String) target, (Modifier) handler, (Composer) p1, RecomposeScopeImplKt.a(1 | this.b));
                return Unit.a;
            case 12:
                ((Integer) p2).intValue();
                TwoFaGoogleActivityKt.TwoFaGoogleContent((Function0) target, (PaddingValues) handler, (Composer) p1, RecomposeScopeImplKt.a(1 | this.b));
                return Unit.a;
            // Cases 13 to 19 pass b and the raw Integer on to the callee and return its result
            // instead of Unit.
            case 13:
                return ConfigurableIntercomThemeKt.a((AppConfig) target, (Function2) handler, this.b, (Composer) p1, (Integer) p2);
            case 14:
                return FooterNoticeKt.b((String) target, (List) handler, this.b, (Composer) p1, (Integer) p2);
            case 15:
                return NewConversationCardKt.b((OpenMessengerResponse.NewConversationData.HomeCard) target, (Function0) handler, this.b, (Composer) p1, (Integer) p2);
            case 16:
                return SpacesCardKt.a((HomeCards.HomeSpacesData) target, (Function1) handler, this.b, (Composer) p1, (Integer) p2);
            case 17:
                return TicketLinksCardKt.a((HomeCards.HomeTicketLinksData) target, (Function1) handler, this.b, (Composer) p1, (Integer) p2);
            case 18:
                return ChatFullNotificationKt.e((Conversation) target, (Context) handler, this.b, (Composer) p1, (Integer) p2);
            case 19:
                return PostActivityV2Kt.a((Modifier) target, (Function3) handler, this.b, (Composer) p1, (Integer) p2);
            case 20:
                ((Integer) p2).getClass();
                DashboardScreenKt.PortfolioSection((PortfolioModel) target, (Modifier) handler, (Composer) p1, RecomposeScopeImplKt.a(1 | this.b));
                return Unit.a;
            case 21:
                ((Integer) p2).getClass();
                WalletAddressDialogKt.WalletAddressDialogContent((WalletAddressInfo) target, (Function1) handler, (Composer) p1, RecomposeScopeImplKt.a(1 | this.b));
                return Unit.a;
            // Any kind not listed lands here. The argument order differs from the other branches:
            // flags first, then the Composer, with d used as a Function0 and c as a Function1.
            default:
                ((Integer) p2).getClass();
                ScannerActivityKt.ScannerScreen(RecomposeScopeImplKt.a(1 | this.b), (Composer) p1, (Function0) handler, (Function1) target);
                return Unit.a;
        }
    }

    /**
     * Fixes kind 8. Here b holds a string resource id read in invoke rather than changed flags.
     */
    public l(int textRes, DateRangePickerState dateRangePickerState, Function1 callback) {
        this.a = 8;
        this.b = textRes;
        this.c = dateRangePickerState;
        this.d = callback;
    }

    /**
     * Fixes kind 2, storing the index in b and the key in d so that case 2 can pass both to i.
     */
    public l(PagerLazyLayoutItemProvider provider, int index, Object key, int changed) {
        this.a = 2;
        this.c = provider;
        this.b = index;
        this.d = key;
    }
}
