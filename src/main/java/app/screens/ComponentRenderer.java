/*
 * Adapts a Composer and changed-flags pair to one of thirty composable targets, with kind
 * selecting the target and argument passed to it. Kind 0 renders a TitleText itself and decides
 * whether to do so from the low flag bits. Kinds 1 to 28, and every other value, forward argument,
 * composer and the raw flags to functions in the Intercom components and return what those return.
 * Instances are built by other screens, as in the toolbar of ComposeScreenContent, and hold no
 * state beyond the two ints.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import io.zalsarix.lib.design.system.presentation.compose.TextComponentKt;
import io.intercom.android.sdk.helpcenter.articles.ReactionsComponentKt;
import io.intercom.android.sdk.m5.components.AvatarGroupKt;
import io.intercom.android.sdk.m5.components.AvatarTriangleGroupKt;
import io.intercom.android.sdk.m5.components.BotAndHumansFacePileKt;
import io.intercom.android.sdk.m5.components.ConversationEndedCardKt;
import io.intercom.android.sdk.m5.components.ConversationHistoryCardKt;
import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.components.EmptyStateKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.components.HomeCardScaffoldKt;
import io.intercom.android.sdk.m5.components.HomeItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentRenderer implements Function2 {

    /**
     * Values outside 0 to 28, negative ones included, fall to the default branch and HomeItemKt.f.
     */
    public final int kind;
    /**
     * In kind 0 this is the value passed to StringResources_androidKt.b for the title; in every
     * other kind it is forwarded unchanged as the first parameter.
     */
    public final int argument;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // (intValue & 3) != 2 is false only when the two low bits are exactly 10: flags 2
                // or 6 give false, while 0, 1 and 3 give true. Bit 0 is passed alongside it.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    TextComponentKt.TitleText(StringResources_androidKt.b(composer, argument), 0L, composer, 0, 2);
                } else {
                    // Reached when composer.r returns false, so TitleText is not called on that
                    // pass.
                    composer.H();
                }
                // Unlike the other cases, this one returns Unit.INSTANCE itself rather than a
                // callee's result.
                return Unit.INSTANCE;
            case 1:
                // From here on the flags are forwarded as received, with no masking or
                // recomputation.
                return ReactionsComponentKt.d(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ReactionsComponentKt.c(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ReactionsComponentKt.f(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return AvatarGroupKt.c(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return AvatarGroupKt.b(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return AvatarTriangleGroupKt.c(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return AvatarTriangleGroupKt.a(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return AvatarTriangleGroupKt.d(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return BotAndHumansFacePileKt.e(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return BotAndHumansFacePileKt.b(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return ConversationEndedCardKt.e(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return ConversationEndedCardKt.a(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return ConversationEndedCardKt.d(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return ConversationEndedCardKt.b(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return ConversationHistoryCardKt.b(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return ConversationHistoryCardKt.c(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return ConversationItemKt.e(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return ConversationItemKt.f(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return ConversationItemKt.a(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return ConversationItemKt.h(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return EmptyStateKt.c(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return EmptyStateKt.a(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return FooterNoticeKt.d(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return FooterNoticeKt.e(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return FooterNoticeKt.i(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return FooterNoticeKt.h(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return FooterNoticeKt.f(argument, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return HomeCardScaffoldKt.b(argument, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return HomeItemKt.f(argument, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The parameter order is argument then kind, the reverse of the field order. Both are ints, so
     * swapping them at a call site still compiles but picks another target.
     */
    public ComponentRenderer(int argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }
}
