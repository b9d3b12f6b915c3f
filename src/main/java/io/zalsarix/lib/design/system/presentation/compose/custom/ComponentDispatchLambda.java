/*
 * Wraps one composable call in a Function2 so it can be invoked again later with a Composer, and
 * picks which call to make from the type field. Case 0 builds its own change flags and returns
 * Unit. Every other case unboxes the second argument as an int and passes target, changed, the
 * Composer and that int to a static method, returning that method's result. The target is cast to
 * a different class in each case, so the type and the target given to the constructor must match,
 * or invoke throws ClassCastException.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.zalsarix.lib.design.system.models.StatusFieldIconModel;
import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.m5.components.ErrorState;
import io.intercom.android.sdk.m5.components.IntercomPrimaryButton;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreen;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponent;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.ExternalLinkCardKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentDispatchLambda implements Function2 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 6 falls to the default branch.
     */
    public final int type;
    public final Object target;
    public final int changed;

    /**
     * The argument order (changed, type, target) differs from the field order, so callers must
     * pass the mask first.
     */
    public ComponentDispatchLambda(int changed, int type, Object target) {
        this.type = type;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.type) {
            case 0:
                final Composer composer = (Composer) p1;
                // Setting bit 0 of the stored mask before updateChangedFlags follows the Compose
                // pattern for re-running a composable from its restart scope; the second argument
                // is ignored in this branch.
                StatusFieldComponentKt.StatusFieldIcon((StatusFieldIconModel) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
                return Unit.INSTANCE;
            case 1:
                final Composer composer2 = (Composer) p1;
                final int force2 = (Integer) p2;
                // Unlike case 0, the value returned by this call is handed back as is rather than
                // Unit.INSTANCE.
                return IntercomPrimaryButton.c((IntercomPrimaryButton) this.target, this.changed, composer2, force2);
            case 2:
                final Composer composer3 = (Composer) p1;
                final int force3 = (Integer) p2;
                return HelpCenterLoadingScreen.a((HelpCenterLoadingScreen) this.target, this.changed, composer3, force3);
            case 3:
                final Composer composer4 = (Composer) p1;
                final int force4 = (Integer) p2;
                return TeamPresenceComponent.a((TeamPresenceComponent) this.target, this.changed, composer4, force4);
            case 4:
                final Composer composer5 = (Composer) p1;
                final int force5 = (Integer) p2;
                return TeamPresenceComponentKt.g((ArticleViewState.TeamPresenceState) this.target, this.changed, composer5, force5);
            case 5:
                final Composer composer6 = (Composer) p1;
                final int force6 = (Integer) p2;
                return ExternalLinkCardKt.b((HomeCards.HomeExternalLinkData) this.target, this.changed, composer6, force6);
            case 6:
                final Composer composer7 = (Composer) p1;
                final int force7 = (Integer) p2;
                return InboxScreenKt.d((ErrorState) this.target, this.changed, composer7, force7);
            // Covers type 7 and any other unmatched value, so an unexpected type ends up casting
            // target to FileUploadStatus.
            default:
                final Composer composer8 = (Composer) p1;
                final int force8 = (Integer) p2;
                return FileActionSheetKt.f((Answer.MediaAnswer.FileUploadStatus) this.target, this.changed, composer8, force8);
        }
    }
}
