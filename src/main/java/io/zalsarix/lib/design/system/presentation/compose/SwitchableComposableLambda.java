/*
 * Packages a call to one of seventeen composables that take only a modifier and two int flags, as
 * a Function2 over a Composer and an Integer. Construction fixes kind, and invoke switches on it.
 * Kinds 0 to 2 call design-system components with one adjusted flag and return Unit. Kinds 3 to 15
 * forward to external functions with the raw flags and the Integer argument, and any other value
 * goes to IntercomDividerKt.a. Because every field is final, one instance always calls the same
 * target.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.lib.design.system.presentation.compose.custom.BigIconFieldComponentKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.WalletComponentKt;
import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.components.IntercomChevronKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.conversation.ui.ConversationLoadingScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BubbleMessageRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.NewMessagesRowKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterEmptyScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.BrowseAllHelpTopicsComponentKt;
import io.intercom.android.sdk.tickets.TicketDetailContentKt;
import io.intercom.android.sdk.tickets.TicketDetailsLoadingScreenKt;
import io.intercom.android.sdk.tickets.list.ui.TicketsLoadingScreenKt;
import io.intercom.android.sdk.ui.component.IntercomDividerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableComposableLambda implements Function2 {
    // Selects which composable this lambda invokes.
    public final int kind;

    public final Modifier modifier;

    public final int primaryFlags;

    public final int secondaryFlags;

    /**
     * Shortcut constructor that fixes kind at 1, so invoke calls BigIconField; its argument order
     * differs from the four-argument constructor.
     */
    public SwitchableComposableLambda(int primaryFlags, Modifier modifier, int secondaryFlags) {
        this.kind = 1;
        this.primaryFlags = primaryFlags;
        this.modifier = modifier;
        this.secondaryFlags = secondaryFlags;
    }

    /**
     * General constructor with kind last; an unknown kind value does not fail but renders the
     * divider from the default branch.
     */
    public SwitchableComposableLambda(Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.primaryFlags = i;
        this.secondaryFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // The Integer argument is unboxed and discarded, so a null throws; the flags come
                // only from the captured fields.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets bit 0 of secondaryFlags before updateChangedFlags, e.g. 0 becomes 1, and
                // passes it in the last slot after the unchanged primaryFlags.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.secondaryFlags | 1);
                NavigationBarComponentKt.NavigationBarBadge(this.modifier, composer, this.primaryFlags, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.secondaryFlags | 1);
                BigIconFieldComponentKt.BigIconField(this.modifier, composer2, this.primaryFlags, i2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike kinds 0 and 1, this branch adjusts primaryFlags, e.g. 2 becomes 3, and
                // passes secondaryFlags raw after it.
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.primaryFlags | 1);
                WalletComponentKt.WalletItemShimmer(this.modifier, composer3, i3, this.secondaryFlags);
                return Unit.INSTANCE;
            case 3:
                // From this case on, the Integer argument is forwarded unchanged, and the callee's
                // return value becomes the result of invoke.
                return ConversationItemKt.d(this.modifier, this.primaryFlags, this.secondaryFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return IntercomChevronKt.a(this.modifier, this.primaryFlags, this.secondaryFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return AvatarIconKt.a(this.modifier, this.primaryFlags, this.secondaryFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return ConversationLoadingScreenKt.a(this.modifier, this.primaryFlags, this.secondaryFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return BubbleMessageRowKt.e(this.modifier, this.primaryFlags, this.secondaryFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return NewMessagesRowKt.a(this.modifier, this.primaryFlags, this.secondaryFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return HelpCenterEmptyScreenKt.a(this.modifier, this.primaryFlags, this.secondaryFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return HelpCenterLoadingScreenKt.a(this.modifier, this.primaryFlags, this.secondaryFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                // Kinds 11 and 12 call two different functions of the same class.
                return BrowseAllHelpTopicsComponentKt.a(this.modifier, this.primaryFlags, this.secondaryFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return BrowseAllHelpTopicsComponentKt.b(this.modifier, this.primaryFlags, this.secondaryFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return TicketDetailContentKt.b(this.modifier, this.primaryFlags, this.secondaryFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return TicketDetailsLoadingScreenKt.b(this.modifier, this.primaryFlags, this.secondaryFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return TicketsLoadingScreenKt.a(this.modifier, this.primaryFlags, this.secondaryFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Reached for kind 16 and for any value outside 0 to 15.
                return IntercomDividerKt.a(this.modifier, this.primaryFlags, this.secondaryFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
