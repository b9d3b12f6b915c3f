/*
 * Packs ten composable callbacks into one Function2 that forwards five captured objects and an int
 * to a callee chosen by field a. invoke receives a Composer and an Integer. Cases 0 to 6 cast the
 * Integer only as a check, pass b with bit 0 set through RecomposeScopeImplKt.a and return Unit.
 * Cases 7 to 9 hand b and the raw Integer to the callee and return its result. The six-argument
 * constructor fixes kind 5 and stores its arguments out of field order, so case 5 can pass them
 * back in the order given.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.Typography;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.WithdrawRequisitesBottomSheetKt;
import io.intercom.android.sdk.helpcenter.search.ArticleSearchState;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;
import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.post.PostActivityV2Kt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class o implements Function2 {
    // Selects which composable call this instance performs
    public final int a;
    /**
     * Flags captured at construction. Cases 0 to 6 combine them with bit 0, and cases 7 to 9 pass
     * them unchanged.
     */
    public final int b;
    /**
     * Fields c, d, e, f and g hold the first through fifth captured objects. The declaration order
     * here differs from that mapping, which the constructors define.
     */
    public final Object g;
    public final Object c;
    public final Object f;
    public final Object d;
    public final Object e;

    /**
     * General constructor: first goes to c, second to d, third to e, fourth to f and fifth to g,
     * then flags and kind.
     */
    public o(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int kind) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.e = third;
        this.f = fourth;
        this.g = fifth;
        this.b = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.a) {
            // b | 1 is taken before RecomposeScopeImplKt.a, so flags 6 become 7 before conversion.
            case 0:
                ((Integer) p2).intValue();
                int transitionChanged = RecomposeScopeImplKt.a(this.b | 1);
                TransitionKt.a((Transition) this.c, (Transition.TransitionAnimationState) this.d, this.e, this.f, (FiniteAnimationSpec) this.g, (Composer) p1, transitionChanged);
                return Unit.a;
            case 1:
                ((Integer) p2).getClass();
                ContextMenuUi_androidKt.c((String) this.c, (ContextMenuColors) this.d, (Modifier) this.e, (Function3) this.f, (Function0) this.g, (Composer) p1, RecomposeScopeImplKt.a(this.b | 1));
                return Unit.a;
            case 2:
                ((Integer) p2).getClass();
                int menuChanged = RecomposeScopeImplKt.a(1 | this.b);
                ContextMenuUi_androidKt.d((PopupPositionProvider) this.c, (Function0) this.d, (Modifier) this.e, (ContextMenuColors) this.f, (Function1) this.g, (Composer) p1, menuChanged);
                return Unit.a;
            case 3:
                ((Integer) p2).getClass();
                MaterialThemeKt.a((ColorScheme) this.c, (MotionScheme) this.d, (Shapes) this.e, (Typography) this.f, (Function2) this.g, (Composer) p1, RecomposeScopeImplKt.a(this.b | 1));
                return Unit.a;
            case 4:
                ((Integer) p2).getClass();
                BasicTooltipKt.a((PopupPositionProvider) this.c, (ComposableLambdaImpl) this.d, (TooltipState) this.e, (Modifier) this.f, (ComposableLambdaImpl) this.g, (Composer) p1, RecomposeScopeImplKt.a(this.b | 1));
                return Unit.a;
            // Order matters: h receives e, f, d, g, which the six-argument constructor filled with
            // arg1, arg2, arg3 and arg4, so they reach h in the order given. Here b is converted
            // first and bit 0 is ORed in afterwards.
            case 5:
                ((Integer) p2).intValue();
                int lambdaChanged = RecomposeScopeImplKt.a(this.b) | 1;
                ((ComposableLambdaImpl) this.c).h(this.e, this.f, this.d, this.g, (Composer) p1, lambdaChanged);
                return Unit.a;
            case 6:
                ((Integer) p2).getClass();
                WithdrawRequisitesBottomSheetKt.withdrawalMethodsSheet((List) this.c, (SheetState) this.d, (Function1) this.e, (Function0) this.f, (Function0) this.g, (Composer) p1, RecomposeScopeImplKt.a(this.b | 1));
                return Unit.a;
            // The static l receives the activity itself as its first argument, alongside the state
            // and three callbacks.
            case 7:
                IntercomArticleSearchActivity intercomArticleSearchActivity = (IntercomArticleSearchActivity) this.c;
                ArticleSearchState articleSearchState = (ArticleSearchState) this.d;
                Function0 searchAction = (Function0) this.e;
                Function1 searchConsumer = (Function1) this.f;
                Function1 otherSearchConsumer = (Function1) this.g;
                int searchFlags = (Integer) p2;
                return IntercomArticleSearchActivity.l(intercomArticleSearchActivity, articleSearchState, searchAction, searchConsumer, otherSearchConsumer, this.b, (Composer) p1, searchFlags);
            // Fields map in order to the modifier, the avatar, two strings and an action; the
            // result of PostActivityV2Kt.b is returned as is.
            case 8:
                Modifier modifier = (Modifier) this.c;
                Avatar avatar = (Avatar) this.d;
                String text = (String) this.e;
                String otherText = (String) this.f;
                Function0 postAction = (Function0) this.g;
                int postFlags = (Integer) p2;
                return PostActivityV2Kt.b(modifier, avatar, text, otherText, postAction, this.b, (Composer) p1, postFlags);
            // Covers kind 9 and any other unlisted kind; d through g are the four Function0
            // actions, in order.
            default:
                Answer.MediaAnswer.MediaItem mediaItem = (Answer.MediaAnswer.MediaItem) this.c;
                Function0 firstAction = (Function0) this.d;
                Function0 secondAction = (Function0) this.e;
                Function0 thirdAction = (Function0) this.f;
                Function0 fourthAction = (Function0) this.g;
                int sheetFlags = (Integer) p2;
                return FileActionSheetKt.d(mediaItem, firstAction, secondAction, thirdAction, fourthAction, this.b, (Composer) p1, sheetFlags);
        }
    }

    /**
     * Fixes kind 5. arg1 goes to e, arg2 to f, arg3 to d and arg4 to g. Case 5 reads e, f, d, g,
     * so changing either side alone would swap arguments.
     */
    public o(ComposableLambdaImpl composableLambdaImpl, Object arg1, Object arg2, Object arg3, Object arg4, int changed) {
        this.a = 5;
        this.c = composableLambdaImpl;
        this.e = arg1;
        this.f = arg2;
        this.d = arg3;
        this.g = arg4;
        this.b = changed;
    }
}
