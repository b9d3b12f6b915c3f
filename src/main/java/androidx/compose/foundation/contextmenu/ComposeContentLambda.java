/*
 * Packs one of 26 composable calls into a Function2 so it can be replayed later with a Composer. A
 * constructor stores up to three arguments in the untyped slots first, second and third, together
 * with classId and changed. invoke then switches on classId, casts the slots to the types that
 * branch needs and makes the call. The constructors put their arguments into different slots, and
 * several fix classId themselves, so each constructor only fits the branches that read the slots
 * the way it filled them. Cases 19 to 22 return the callee's result, and every other branch
 * returns Unit.a.
 */
package androidx.compose.foundation.contextmenu;

import android.view.View;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;

import io.zalsarix.feature.coin.impl.presentation.asset.AssetScreenRestyleKt;
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.BalanceRendererView;
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.CoinPriceRendererView;
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.FrozenFundsRendererView;
import io.zalsarix.feature.coin.impl.presentation.phone.UnknownPhoneDialogKt;
import io.zalsarix.feature.debug.impl.presentation.DebugScreenKt;
import io.zalsarix.feature.more.impl.presentation.documents.composable.UserDocumentsScreenKt;
import io.zalsarix.feature.more.impl.presentation.documents.models.UserDocumentsModel;
import io.zalsarix.feature.more.impl.presentation.security.SecurityScreenKt;
import io.zalsarix.feature.scanner.impl.presentation.ScannerActivityKt;
import io.zalsarix.feature.splash.impl.presentation.language.TeldaTixScreenKt;
import io.zalsarix.lib.common.presentation.compose.ComposeUtilsKt;
import io.zalsarix.lib.core.error.models.ErrorDescription;
import io.zalsarix.lib.design.system.models.Action;
import io.zalsarix.lib.design.system.presentation.compose.shared.ZalsarixComponentKt;
import io.zalsarix.lib.entity.models.LanguageModel;
import io.zalsarix.lib.entity.models.TimeFrame;
import io.zalsarix.lib.environment.models.Host;
import io.intercom.android.sdk.helpcenter.search.ArticleSearchState;
import io.intercom.android.sdk.helpcenter.search.HelpCenterSearchTopBarKt;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchScreenKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiQuestionKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ImmutableList;

/**
 * All fields are final and set once in a constructor, so each invoke call repeats the same call
 * with the same captured arguments.
 */
public final class ComposeContentLambda implements Function2 {
    // Selects which composable invoke calls.
    public final int classId;
    /**
     * Untyped slot; each branch casts it to a different type, so an instance whose slot contents
     * do not match the types its classId branch expects throws ClassCastException inside invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Int forwarded to the callee. Most branches pass changed | 1 through RecomposeScopeImplKt.a,
     * while cases 5 and 19 to 22 pass it unchanged as a plain argument.
     */
    public final int changed;

    /**
     * General constructor: the first int becomes changed and the second becomes classId, and obj,
     * obj2 and obj3 fill first, second and third in that order.
     */
    public ComposeContentLambda(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.classId = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = i;
    }

    /**
     * Casts obj to Composer and obj2 to Integer, so arguments of other types throw
     * ClassCastException and a null obj2 throws NullPointerException on unboxing. The unboxed int
     * is discarded except in cases 19 to 22, which forward it.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any classId outside 0 to 24, including negative values, reaches the default branch,
        // which runs TeldaTixScreenKt.a with whatever the slots hold.
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike most branches, this one passes the constant 1 through
                // RecomposeScopeImplKt.a and hands changed over unmodified as the last argument.
                // For example, with changed = 4 the callee gets a(1) and 4.
                ContextMenuUi_androidKt.b((Modifier) this.first, (ContextMenuColors) this.second, (Function1) this.third, composer, RecomposeScopeImplKt.a(1), this.changed);
                return Unit.a;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The slots are read out of order: second (the colors) is passed before first (the
                // Modifier). With changed = 6, the call receives a(6 | 1) = a(7).
                ContextMenuUi_androidKt.a((ContextMenuColors) this.second, (Modifier) this.first, (ComposableLambdaImpl) this.third, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                DefaultTextContextMenuDropdownProvider_androidKt.c((TextContextMenuSession) this.first, (TextContextMenuDataProvider) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AndroidSelectionHandles_androidKt.a((OffsetProvider) this.first, (Alignment) this.second, (ComposableLambdaImpl) this.third, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both composable lambdas come from second and third, and the Modifier in first
                // sits between them in the argument list.
                BadgeKt.b((ComposableLambdaImpl) this.second, (Modifier) this.first, (ComposableLambdaImpl) this.third, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here changed is not OR-ed at all. It goes to DatePickerKt.f as its second
                // argument, and the flag argument is the fixed value a(7). This matches the
                // constructor that sets classId 5 and stores its second parameter as changed.
                DatePickerKt.f((Modifier) this.first, this.changed, (Function1) this.third, (DatePickerColors) this.second, composer, RecomposeScopeImplKt.a(7));
                return Unit.a;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ExposedDropdownMenu_androidKt.b((View) this.first, (Density) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // third must be a Function3, which matches the constructor that stores a Function3
                // content in third.
                SnackbarHostKt.a((SnackbarData) this.second, (Modifier) this.first, (Function3) this.third, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
            }
            case 8: {
                // first holds the lambda to run, and second and third become its first two
                // arguments.
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.first;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The OR with 1 is applied to the result of RecomposeScopeImplKt.a rather than to
                // its input. With changed = 6 this gives a(6) | 1, where other branches would
                // compute a(7).
                int updatedChanged = RecomposeScopeImplKt.a(this.changed) | 1;
                lambda.f(this.second, this.third, composer, updatedChanged);
                return Unit.a;
            }
            case 9: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 9 to 12 all pass first (a Modifier) last, which fits the constructor that
                // stores value in second, callback in third and the Modifier in first.
                AssetScreenRestyleKt.o((CoinPriceRendererView.Model) this.second, (Function0) this.third, (Modifier) this.first, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
            }
            case 10: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AssetScreenRestyleKt.n((TimeFrame) this.second, (Function1) this.third, (Modifier) this.first, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
            }
            case 11: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AssetScreenRestyleKt.e((BalanceRendererView.Model) this.second, (FrozenFundsRendererView.Model) this.third, (Modifier) this.first, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
            }
            case 12: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AssetScreenRestyleKt.b((Action) this.second, (Function0) this.third, (Modifier) this.first, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
            }
            case 13: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // first holds a String here, and both second and third are Function0 callbacks.
                UnknownPhoneDialogKt.a((String) this.first, (Function0) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
            }
            case 14: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                DebugScreenKt.b((Host) this.first, (String) this.second, (Function1) this.third, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
            }
            case 15: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // third (a Function1) is passed before second (a Function0). This matches the
                // constructor that stores callback in third and function in second.
                UserDocumentsScreenKt.d((UserDocumentsModel) this.first, (Function1) this.third, (Function0) this.second, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
            }
            case 16: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same slot pattern as case 15: first holds a State and is followed by third, then
                // second.
                SecurityScreenKt.c((State) this.first, (Function1) this.third, (Function1) this.second, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
            }
            case 17: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SecurityScreenKt.b((String) this.first, (Function0) this.second, (Function1) this.third, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
            }
            case 18: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeUtilsKt.c((ErrorDescription) this.second, (Function0) this.third, (Modifier) this.first, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
            }
            case 19: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Returns the callee's result instead of Unit.a. It passes changed unmodified,
                // plus the int unboxed from obj2.
                return HelpCenterSearchTopBarKt.a((Function0) this.first, (Function1) this.third, (Function1) this.second, this.changed, composer, intValue);
            }
            case 20: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return IntercomArticleSearchScreenKt.a((ArticleSearchState) this.first, (Function0) this.second, (Function1) this.third, this.changed, composer, intValue);
            }
            case 21: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Same return pattern as case 19: first is a String and second is a List.
                return FooterNoticeKt.a((String) this.first, (List) this.second, (Function0) this.third, this.changed, composer, intValue);
            }
            case 22: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return EmojiQuestionKt.a((List) this.first, (Answer) this.second, (Function1) this.third, this.changed, composer, intValue);
            }
            case 23: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Another first-is-Modifier branch, so it fits the constructor that puts the
                // Modifier in first.
                ZalsarixComponentKt.a((LanguageModel) this.second, (Function1) this.third, (Modifier) this.first, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
            }
            case 24: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Built by the four-argument constructor that fixes classId at 24: onClose goes in
                // third, item in second and the Modifier in first.
                ScannerActivityKt.a((Function1) this.third, (Function1) this.second, (Modifier) this.first, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Reached for any classId outside 0 to 24. first must be an ImmutableList, and
                // third is passed before second.
                TeldaTixScreenKt.a((ImmutableList) this.first, (Function1) this.third, (Function0) this.second, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
            }
        }
    }

    /**
     * Stores the Modifier in first, value in second and callback in third. The first int is
     * changed and the second is classId.
     */
    public ComposeContentLambda(Object value, Object callback, Modifier modifier, int i, int i2) {
        this.classId = i2;
        this.second = value;
        this.third = callback;
        this.first = modifier;
        this.changed = i;
    }

    /**
     * value goes to first, callback to third and function to second, which fits cases such as 14
     * to 17 that read first as their leading argument.
     */
    public ComposeContentLambda(Object value, Function1 callback, Function function, int i, int i2) {
        this.classId = i2;
        this.first = value;
        this.third = callback;
        this.second = function;
        this.changed = i;
    }

    /**
     * Puts the Function3 in third and value in second, the layout case 7 expects for
     * SnackbarHostKt.a.
     */
    public ComposeContentLambda(Object value, Modifier modifier, Function3 content, int i, int i2) {
        this.classId = i2;
        this.second = value;
        this.first = modifier;
        this.third = content;
        this.changed = i;
    }

    public ComposeContentLambda(Function1 onClose, Function1 item, Modifier body, int i) {
        this.classId = 24;
        this.third = onClose;
        this.second = item;
        this.first = body;
        this.changed = i;
    }

    /**
     * Fixes classId at 0. Unlike the other constructors, changed comes from the last int argument,
     * and the int before it is not stored.
     */
    public ComposeContentLambda(Modifier modifier, ContextMenuColors colors, Function1 onDrawRequested, int i, int i2) {
        this.classId = 0;
        this.first = modifier;
        this.second = colors;
        this.third = onDrawRequested;
        this.changed = i2;
    }

    /**
     * Fixes classId at 5. changed takes the int in second position, and the last int is not
     * stored.
     */
    public ComposeContentLambda(Modifier modifier, int i, Function1 modelState, DatePickerColors holder, int i2) {
        this.classId = 5;
        this.first = modifier;
        this.changed = i;
        this.third = modelState;
        this.second = holder;
    }
}
