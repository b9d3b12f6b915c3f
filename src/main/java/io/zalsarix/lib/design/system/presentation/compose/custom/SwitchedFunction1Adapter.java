/*
 * A single Function1 whose behaviour is chosen by a selector fixed at construction. Invoke casts
 * its argument to the type the chosen branch expects, then touches a singleton, configures a
 * keyframes spec, or forwards to a library function and returns its result. Selectors 4 through 28
 * and the default take an AnimatedContentTransitionScope and pass it to one of the navigation
 * destination or transition functions. An argument of the wrong type fails with ClassCastException
 * at the cast.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.google.gson.JsonElement;

import io.intercom.android.sdk.api.ErrorStringExtractorKt;
import io.intercom.android.sdk.api.KotlinXConvertorFactory;
import io.intercom.android.sdk.m5.navigation.ConversationDestinationKt;
import io.intercom.android.sdk.m5.navigation.HelpCenterDestinationKt;
import io.intercom.android.sdk.m5.navigation.IntercomTransitionsKt;
import io.intercom.android.sdk.m5.navigation.MessagesDestinationKt;
import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;
import io.intercom.android.sdk.m5.navigation.TicketsDestinationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class SwitchedFunction1Adapter implements Function1 {

    /**
     * Values 0 to 28 have their own cases, and every other value, negative ones included, uses the
     * default, which calls TicketsDestinationKt.d.
     */
    public final int selector;

    public SwitchedFunction1Adapter(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.selector) {
            case 0:  {
                // The cast throws ClassCastException for a non-String argument, while null passes
                // through.
                String it = (String) p0;
                // Reading the field forces the singleton class to initialize.
                ComposableLambdaImpl lambda = ComposableSingletons$PinInputComponentKt.pinInputLambda;
                return Unit.INSTANCE;
            }
            case 1:  {
                // Shake animation: alternating offsets that decay back to zero.
                KeyframesSpec.KeyframesSpecConfig keyframes = (KeyframesSpec.KeyframesSpecConfig) p0;
                // The int field a is set to 600 before any call to a(...), and the last time stamp
                // used, 525, stays below it.
                keyframes.a = 600;
                Integer numValueOf = 0;
                // The calls pair times 0, 75, 150 and so on up to 525, spaced 75 apart, with
                // values 0, -8, 8, -6, 6, -4, 4 and 0. The magnitude drops by 2 every two steps
                // and the sign alternates, starting and ending at 0.
                keyframes.a(0, numValueOf);
                Integer numValueOf2 = -8;
                keyframes.a(75, numValueOf2);
                keyframes.a(150, 8);
                Integer numValueOf3 = -6;
                keyframes.a(225, numValueOf3);
                Integer numValueOf4 = 6;
                keyframes.a(300, numValueOf4);
                keyframes.a(375, -4);
                keyframes.a(450, 4);
                // numValueOf is reused here, so the last value is the same boxed 0 as the first.
                keyframes.a(525, numValueOf);
                return Unit.INSTANCE;
            }
            case 2:
                // Selectors 2 and 3 take a JsonElement and a JsonBuilder respectively instead of a
                // transition scope.
                return ErrorStringExtractorKt.a((JsonElement) p0);
            case 3:
                return KotlinXConvertorFactory.a((JsonBuilder) p0);
            case 4:
                // Selectors 4 to 7 go to ConversationDestinationKt, 8 to 11 to
                // HelpCenterDestinationKt, 12 and 13 to IntercomTransitionsKt, 14 to 17 to
                // MessagesDestinationKt, 18 to 25 to TicketDetailDestinationKt, and 26 onward to
                // TicketsDestinationKt.
                return ConversationDestinationKt.f((AnimatedContentTransitionScope) p0);
            case 5:
                return ConversationDestinationKt.c((AnimatedContentTransitionScope) p0);
            case 6:
                return ConversationDestinationKt.a((AnimatedContentTransitionScope) p0);
            case 7:
                return ConversationDestinationKt.d((AnimatedContentTransitionScope) p0);
            case 8:
                return HelpCenterDestinationKt.d((AnimatedContentTransitionScope) p0);
            case 9:
                return HelpCenterDestinationKt.b((AnimatedContentTransitionScope) p0);
            case 10:
                return HelpCenterDestinationKt.c((AnimatedContentTransitionScope) p0);
            case 11:
                return HelpCenterDestinationKt.a((AnimatedContentTransitionScope) p0);
            case 12:
                return IntercomTransitionsKt.b((AnimatedContentTransitionScope) p0);
            case 13:
                return IntercomTransitionsKt.a((AnimatedContentTransitionScope) p0);
            case 14:
                return MessagesDestinationKt.c((AnimatedContentTransitionScope) p0);
            case 15:
                return MessagesDestinationKt.b((AnimatedContentTransitionScope) p0);
            case 16:
                return MessagesDestinationKt.d((AnimatedContentTransitionScope) p0);
            case 17:
                return MessagesDestinationKt.a((AnimatedContentTransitionScope) p0);
            case 18:
                return TicketDetailDestinationKt.e((AnimatedContentTransitionScope) p0);
            case 19:
                return TicketDetailDestinationKt.a((AnimatedContentTransitionScope) p0);
            case 20:
                return TicketDetailDestinationKt.k((AnimatedContentTransitionScope) p0);
            case 21:
                return TicketDetailDestinationKt.f((AnimatedContentTransitionScope) p0);
            case 22:
                return TicketDetailDestinationKt.g((AnimatedContentTransitionScope) p0);
            case 23:
                return TicketDetailDestinationKt.i((AnimatedContentTransitionScope) p0);
            case 24:
                return TicketDetailDestinationKt.j((AnimatedContentTransitionScope) p0);
            case 25:
                return TicketDetailDestinationKt.c((AnimatedContentTransitionScope) p0);
            case 26:
                return TicketsDestinationKt.b((AnimatedContentTransitionScope) p0);
            case 27:
                return TicketsDestinationKt.c((AnimatedContentTransitionScope) p0);
            case 28:
                return TicketsDestinationKt.a((AnimatedContentTransitionScope) p0);
            default:
                return TicketsDestinationKt.d((AnimatedContentTransitionScope) p0);
        }
    }
}
