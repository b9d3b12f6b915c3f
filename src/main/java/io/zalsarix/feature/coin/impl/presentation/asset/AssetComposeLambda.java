/*
 * Packs sixteen different composable calls into one Function2 that takes a Composer and an
 * Integer. A constructor stores two call arguments untyped in primary and secondary, together with
 * the changed and defaults masks, and invoke casts them back according to kind. Kinds 0 and 14,
 * and every value outside 0 to 14, call a named composable with a recomputed changed mask and
 * return Unit. Kinds 1 to 13 pass the stored masks unchanged, plus the incoming int, to a helper
 * and return its result. The casts in each branch hold only if the constructor was given arguments
 * of the types that kind expects.
 */
package io.zalsarix.feature.coin.impl.presentation.asset;

import android.net.Uri;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.dashboard.impl.presentation.support.EnableTwoFaSuggestionDialogKt;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;
import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.components.TicketStatusHeaderArgs;
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState;
import io.intercom.android.sdk.m5.conversation.ui.components.row.AskedAboutRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.ExpandedTeamPresenceLayoutKt;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsUiState;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionSummaryComponentKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.EmptyState;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.block.AttachmentBlockKt;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;
import io.intercom.android.sdk.survey.ui.components.LoadingComponentKt;
import io.intercom.android.sdk.tickets.TicketTimelineCardKt;
import io.intercom.android.sdk.tickets.TicketTimelineCardState;
import io.intercom.android.sdk.tickets.list.ui.TicketsEmptyScreenKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewBottomBarKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition restart block; kind selects which composable is invoked again.
public final class AssetComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke; 0 to 14 each have their own case, and any other value falls to
     * the default branch, which expects a Boolean and a Function2.
     */
    public final int kind;
    /**
     * First call argument, stored as Object; its real type depends on kind, for example a
     * Function0 for kinds 0 and 14, a List for 12 and a Uri for 13.
     */
    public final Object primary;
    /**
     * Second call argument; a Modifier in most kinds, but a Function1 for 12, a SheetState for 14
     * and a Function2 for the default branch.
     */
    public final Object secondary;
    /**
     * Changed mask captured at construction; kinds 0, 14 and the default set its lowest bit before
     * use, and the rest forward it as is.
     */
    public final int changed;
    /**
     * Defaults mask, forwarded unchanged by every branch.
     */
    public final int defaults;

    /**
     * General constructor: the caller picks kind and must pass primary and secondary in the types
     * that kind's branch casts to, or invoke throws ClassCastException.
     */
    public AssetComposeLambda(int changed, int defaults, int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Function0 onClick = (Function0) this.primary;
                Modifier modifier = (Modifier) this.secondary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORing in 1 sets the lowest bit of the stored mask before updateChangedFlags
                // runs, so with changed = 4 the value handed over is derived from 5.
                AssetScreenRestyleKt.AssetActionButton(onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.secondary;
                TicketStatusHeaderArgs args = (TicketStatusHeaderArgs) this.primary;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Unlike case 0, the stored changed mask goes through untouched, obj2 is unboxed
                // and passed as the last argument, and the helper's own return value is handed
                // back.
                return TicketHeaderKt.a(modifier, args, this.changed, this.defaults, composer, intValue);
            }
            case 2: {
                Modifier modifier = (Modifier) this.secondary;
                Part part = (Part) this.primary;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return AskedAboutRowKt.a(modifier, part, this.changed, this.defaults, composer, intValue);
            }
            case 3: {
                ExpandedTeamPresenceState teamPresenceState = (ExpandedTeamPresenceState) this.primary;
                Modifier modifier = (Modifier) this.secondary;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return ExpandedTeamPresenceLayoutKt.a(teamPresenceState, modifier, this.changed, this.defaults, composer, intValue);
            }
            case 4: {
                CollectionDetailsUiState.Content content = (CollectionDetailsUiState.Content) this.primary;
                Modifier modifier = (Modifier) this.secondary;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return CollectionSummaryComponentKt.b(content, modifier, this.changed, this.defaults, composer, intValue);
            }
            case 5: {
                Modifier modifier = (Modifier) this.secondary;
                HomeUiState.Content.ContentHeader contentHeader = (HomeUiState.Content.ContentHeader) this.primary;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return HomeHeaderKt.d(modifier, contentHeader, this.changed, this.defaults, composer, intValue);
            }
            case 6: {
                Conversation conversation = (Conversation) this.primary;
                Modifier modifier = (Modifier) this.secondary;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return InAppNotificationCardKt.a(conversation, modifier, this.changed, this.defaults, composer, intValue);
            }
            case 7: {
                Modifier modifier = (Modifier) this.secondary;
                BlockAttachment attachment = (BlockAttachment) this.primary;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return AttachmentBlockKt.c(modifier, attachment, this.changed, this.defaults, composer, intValue);
            }
            case 8: {
                SurveyState.Error error = (SurveyState.Error) this.primary;
                Modifier modifier = (Modifier) this.secondary;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return ErrorComponentKt.a(error, modifier, this.changed, this.defaults, composer, intValue);
            }
            case 9: {
                SurveyState.Loading loading = (SurveyState.Loading) this.primary;
                Modifier modifier = (Modifier) this.secondary;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return LoadingComponentKt.a(loading, modifier, this.changed, this.defaults, composer, intValue);
            }
            case 10: {
                TicketTimelineCardState cardState = (TicketTimelineCardState) this.primary;
                Modifier modifier = (Modifier) this.secondary;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return TicketTimelineCardKt.a(cardState, modifier, this.changed, this.defaults, composer, intValue);
            }
            case 11: {
                EmptyState emptyState = (EmptyState) this.primary;
                Modifier modifier = (Modifier) this.secondary;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return TicketsEmptyScreenKt.b(emptyState, modifier, this.changed, this.defaults, composer, intValue);
            }
            case 12: {
                List files = (List) this.primary;
                Function1 onSelect = (Function1) this.secondary;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Argument order differs from the other helper calls here: the list, then changed,
                // then the callback, then defaults.
                return PreviewBottomBarKt.c(files, this.changed, onSelect, this.defaults, composer, intValue);
            }
            case 13: {
                Modifier modifier = (Modifier) this.secondary;
                Uri uri = (Uri) this.primary;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return PreviewUriKt.a(modifier, uri, this.changed, this.defaults, composer, intValue);
            }
            case 14: {
                Function0 onDismiss = (Function0) this.primary;
                SheetState sheetState = (SheetState) this.secondary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same treatment as case 0: the changed mask gets its lowest bit set, and obj2 is
                // only checked to be an Integer.
                EnableTwoFaSuggestionDialogKt.EnableTwoFaSuggestionDialog(onDismiss, sheetState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                // Reached for every kind other than 0 to 14, so a wrong kind value shows up here
                // as a ClassCastException on the Boolean or Function2 cast.
                Boolean flag = (Boolean) this.primary;
                Function2 content = (Function2) this.secondary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ThemeKt.AppThemeWithNullableFlag(flag, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Shortcut for kind 12 that keeps the list in primary and the selection callback in secondary,
     * matching the casts in that branch.
     */
    public AssetComposeLambda(int changed, int defaults, List files, Function1 onSelect) {
        this.kind = 12;
        this.primary = files;
        this.changed = changed;
        this.secondary = onSelect;
        this.defaults = defaults;
    }

    /**
     * Fits the kinds whose branch reads secondary as a Modifier; the modifier goes to secondary
     * and the other value to primary, the reverse of the parameter order.
     */
    public AssetComposeLambda(Modifier modifier, Object obj, int changed, int defaults, int kind) {
        this.kind = kind;
        this.secondary = modifier;
        this.primary = obj;
        this.changed = changed;
        this.defaults = defaults;
    }
}
