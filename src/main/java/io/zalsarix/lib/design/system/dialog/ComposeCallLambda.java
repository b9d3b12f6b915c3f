/*
 * Packs up to five arguments, two Compose flag ints and a branch number into one Kotlin Function2,
 * so that a composable call can be run later with a Composer and an Integer. invoke() switches on
 * switchId, casts the stored slots back to the types its target composable expects, and calls it.
 * Six constructors differ only in parameter order and static types. Two of them fix switchId to 5
 * or 11, and the others take it from the caller. Cases 0 and 1 rebuild their flags and return
 * Unit. The other branches forward both flag ints, the Composer and p2 to their target and return
 * its result.
 */
package io.zalsarix.lib.design.system.dialog;

import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import io.zalsarix.lib.design.system.presentation.compose.custom.WalletComponentKt;
import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.helpcenter.articles.ReactionsComponentKt;
import io.intercom.android.sdk.m5.components.EmptyStateKt;
import io.intercom.android.sdk.m5.conversation.states.InputTypeState;
import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.MessageMetadataKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.inbox.InboxViewModel;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;
import io.intercom.android.sdk.ui.component.IntercomButton;
import io.intercom.android.sdk.ui.component.IntercomButtonKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Every field is final, so an instance's arguments and branch are fixed when it is built.
 */
public final class ComposeCallLambda implements Function2 {
    /**
     * argB, argE, argF, argG and argH are untyped slots whose meaning depends on switchId; each
     * case casts them back, for example case 1 reads argE as a String title and argB as a
     * Modifier.
     */
    public final Object argE;
    public final Object argB;
    public final Object argF;
    public final Object argG;
    public final Object argH;
    /**
     * Compose changed-bit mask from the enclosing call; cases 0 and 1 OR in 1 and pass the result
     * through updateChangedFlags, while the other cases hand the mask to their target unchanged.
     */
    public final int changedFlags;
    /**
     * Passed to every target unchanged.
     */
    public final int defaultFlags;
    /**
     * Branch selector for invoke(): values 0–10 have their own case and any other value reaches
     * the default branch.
     */
    public final int switchId;

    /**
     * This parameter order fits case 0: argE is the dismiss callback, argB the Modifier, argF the
     * sheet state, argG the sheet properties and argH the Function3 passed as the fifth argument.
     */
    public ComposeCallLambda(Object argE,
                             Modifier argB,
                             Object argF,
                             Object argG,
                             Function argH,
                             int changedFlags,
                             int defaultFlags,
                             int switchId) {
        this.switchId = switchId;
        this.argE = argE;
        this.argB = argB;
        this.argF = argF;
        this.argG = argG;
        this.argH = argH;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Takes argB first and types argG and argH as Function, which fits cases such as 7 and 9 where
     * those slots hold callbacks.
     */
    public ComposeCallLambda(Object argB, Object argE, Object argF,
                             Function argG, Function argH,
                             int changedFlags, int defaultFlags,
                             int switchId) {
        this.switchId = switchId;
        this.argB = argB;
        this.argE = argE;
        this.argF = argF;
        this.argG = argG;
        this.argH = argH;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes switchId to 11, which has no case of its own, so invoke() runs the default
     * IntercomButton branch with these values in modifier, style, text, badge, click order.
     */
    public ComposeCallLambda(Modifier argB,
                             IntercomButton.Style argF,
                             String argG,
                             Integer argH,
                             Function0<Unit> argE,
                             int changedFlags,
                             int defaultFlags) {
        this.switchId = 11;
        this.argB = argB;
        this.argF = argF;
        this.argG = argG;
        this.argH = argH;
        this.argE = argE;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes switchId to 5, the MessageMetadataKt branch: argE holds the avatar list, argF the
     * formatted time, argB the modifier, argG the description and argH the sent time.
     */
    public ComposeCallLambda(List argE, String argF,
                             Modifier argB, String argG, Long argH,
                             int changedFlags, int defaultFlags) {
        this.switchId = 5;
        this.argE = argE;
        this.argF = argF;
        this.argB = argB;
        this.argG = argG;
        this.argH = argH;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Types argE as Function0 and takes argB first, which fits cases 2 and 4, where argE is read
     * back as a Function0 callback.
     */
    public ComposeCallLambda(Object argB, Object argF, Function0 argE, Function argG, Object argH,
                             int changedFlags, int defaultFlags,
                             int switchId) {
        this.switchId = switchId;
        this.argB = argB;
        this.argF = argF;
        this.argE = argE;
        this.argG = argG;
        this.argH = argH;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Puts the Modifier last into argB, fitting cases such as 1, 3, 6, 8 and 10, where argE
     * through argH carry the content values.
     */
    public ComposeCallLambda(Object argE, Object argF, Object argG, Object argH, Modifier argB,
                             int changedFlags, int defaultFlags, int switchId) {
        this.switchId = switchId;
        this.argE = argE;
        this.argF = argF;
        this.argG = argG;
        this.argH = argH;
        this.argB = argB;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each case casts the slots in the layout its target needs, so an instance built with a
        // different slot layout fails here with ClassCastException.
        switch (switchId) {
            case 0: {
                Function0<Unit> onDismissRequest = (Function0<Unit>) argE;
                Modifier modifier = (Modifier) argB;
                SheetState sheetState = (SheetState) argF;
                ModalBottomSheetProperties properties = (ModalBottomSheetProperties) argG;
                Function3 containerColor = (Function3) argH;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();

                // changedFlags | 1 sets the lowest bit before updateChangedFlags, so 0b0100
                // becomes 0b0101. defaultFlags is passed as it is, and invoke() then returns Unit
                // whatever the call yields.
                ZalsarixBottomSheetKt.ZalsarixBottomSheet(
                        onDismissRequest,
                        modifier,
                        sheetState,
                        properties,
                        containerColor,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        defaultFlags
                );
                return Unit.INSTANCE;

            }
            case 1: {
                String title = (String) argE;
                String description = (String) argF;
                Integer size = (Integer) argG;
                String currency = (String) argH;
                Modifier modifier = (Modifier) argB;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Same flag handling as case 0, calling WalletItem with title, description, size,
                // currency and modifier taken from argE, argF, argG, argH and argB.
                WalletComponentKt.WalletItem(
                        title,
                        description,
                        size,
                        currency,
                        modifier,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        defaultFlags
                );
                return Unit.INSTANCE;
            }

            case 2: {
                Modifier fillMaxWidth = (Modifier) argB;
                ArticleViewState.ReactionState reactionState = (ArticleViewState.ReactionState) argF;
                Function0 onReactionError = (Function0) argE;
                Function0 onHelpfulClick = (Function0) argG;
                Function0 onNotHelpfulClick = (Function0) argH;
                Composer composer = (Composer) p1;
                int i = (Integer) p2;
                // From this case on, the raw flag ints, the Composer and the unboxed p2 go to the
                // target, and its return value becomes invoke()'s result instead of Unit.
                return ReactionsComponentKt.a(
                        fillMaxWidth,
                        reactionState,
                        onReactionError,
                        onHelpfulClick,
                        onNotHelpfulClick,
                        changedFlags,
                        defaultFlags,
                        composer,
                        i);
            }
            case 3: {
                String title = (String) argE;
                Modifier modifier = (Modifier) argB;
                String subtitle = (String) argF;
                Integer imageRes = (Integer) argG;
                Function2 imageComposable = (Function2) argH;
                Composer composer = (Composer) p1;
                int i = (Integer) p2;
                // argE holds the title and argF the subtitle, with argG an Integer and argH a
                // Function2 composable.
                return EmptyStateKt.b(
                        title,
                        modifier,
                        subtitle,
                        imageRes,
                        imageComposable,
                        changedFlags,
                        defaultFlags,
                        composer,
                        i
                );
            }

            case 4: {
                Modifier modifier = (Modifier) argB;
                Function1 onActivate = (Function1) argF;
                Function0 onDeactivate = (Function0) argE;
                Function1 onSendMedia = (Function1) argG;
                InputTypeState inputTypeState = (InputTypeState) argH;
                Composer composer = (Composer) p1;
                int i = (Integer) p2;
                // argF and argG are Function1 callbacks, argE is a Function0 and argH an
                // InputTypeState.
                return MediaInputSheetContentKt.j(
                        modifier,
                        onActivate,
                        onDeactivate,
                        onSendMedia,
                        inputTypeState,
                        changedFlags,
                        defaultFlags,
                        composer,
                        i
                );
            }
            case 5: {
                List avatars = (List) argE;
                String formattedTime = (String) argF;
                Modifier surfaceModifier = (Modifier) argB;
                String participantDescription = (String) argG;
                Long messageSentTime = (Long) argH;
                Composer composer = (Composer) p1;
                int i = (Integer) p2;
                // The slots match the constructor that fixes switchId to 5; argH must be a Long or
                // null.
                return MessageMetadataKt.c(
                        avatars,
                        formattedTime,
                        surfaceModifier,
                        participantDescription,
                        messageSentTime,
                        changedFlags,
                        defaultFlags,
                        composer,
                        i
                );
            }
            case 6: {
                HelpCenterViewModel viewModel = (HelpCenterViewModel) argE;
                NavHostController navController = (NavHostController) argF;
                String appPackageName = (String) argG;
                List badgeContent = (List) argH;
                Modifier modifier = (Modifier) argB;
                Composer composer = (Composer) p1;
                int i = (Integer) p2;
                // argE must be a HelpCenterViewModel and argF a NavHostController, while argH is
                // cast to a raw List.
                return HelpCenterScreenKt.b(
                        viewModel,
                        navController,
                        appPackageName,
                        badgeContent,
                        modifier,
                        changedFlags,
                        defaultFlags,
                        composer,
                        i
                );
            }
            case 7: {
                InboxViewModel viewModel = (InboxViewModel) argB;
                Function0 navigateToConversation = (Function0) argE;
                Function0 navigateToNewConversation = (Function0) argF;
                Function0 navigateToHome = (Function0) argG;
                Function1 onError = (Function1) argH;
                Composer composer = (Composer) p1;
                int i = (Integer) p2;
                // argB holds the InboxViewModel here, not a Modifier; argE, argF and argG are
                // Function0 callbacks and argH a Function1.
                return InboxScreenKt.c(
                        viewModel,
                        navigateToConversation,
                        navigateToNewConversation,
                        navigateToHome,
                        onError,
                        changedFlags,
                        defaultFlags,
                        composer,
                        i
                );
            }
            case 8: {
                SurveyState.Content state = (SurveyState.Content) argE;
                Function1 onQuestionAnswered = (Function1) argF;
                Function1 onBackClick = (Function1) argG;
                Function1 onTextChange = (Function1) argH;
                Modifier modifier = (Modifier) argB;
                Composer composer = (Composer) p1;
                int i = (Integer) p2;
                // argE must be the SurveyState.Content subtype, which is narrower than the
                // SurveyState that case 9 reads from argB.
                return SurveyComponentKt.b(
                        state,
                        onQuestionAnswered,
                        onBackClick,
                        onTextChange,
                        modifier,
                        changedFlags,
                        defaultFlags,
                        composer,
                        i
                );
            }
            case 9: {
                SurveyState state = (SurveyState) argB;
                Function1 onTextChange = (Function1) argF;
                Function0 onSubmitAnswer = (Function0) argE;
                Function1 onBackClick = (Function1) argG;
                Function1 onAnswerQuestion = (Function1) argH;
                Composer composer = (Composer) p1;
                int i = (Integer) p2;
                // argB holds a SurveyState here and argE a Function0, while argF, argG and argH
                // are Function1 callbacks.
                return SurveyComponentKt.h(
                        state,
                        onTextChange,
                        onSubmitAnswer,
                        onBackClick,
                        onAnswerQuestion,
                        changedFlags,
                        defaultFlags,
                        composer,
                        i
                );
            }
            case 10: {
                Modifier modifier = (Modifier) argB;
                SurveyData.Step.Question.DatePickerQuestionModel questionModel = (SurveyData.Step.Question.DatePickerQuestionModel) argE;
                Answer answer = (Answer) argF;
                Function1 onAnswer = (Function1) argG;
                Function2 handleListeners = (Function2) argH;
                Composer composer = (Composer) p1;
                int i = (Integer) p2;
                // argE carries the date-picker question model and argF the current Answer; argG is
                // a Function1 and argH a Function2.
                return DatePickerQuestionKt.k(
                        modifier,
                        questionModel,
                        answer,
                        onAnswer,
                        handleListeners,
                        changedFlags,
                        defaultFlags,
                        composer,
                        i
                );
            }
            default: {
                Modifier modifier = (Modifier) argB;
                IntercomButton.Style buttonStyle = (IntercomButton.Style) argF;
                String text = (String) argG;
                Integer badge = (Integer) argH;
                Function0<Unit> onClick = (Function0<Unit>) argE;
                Composer composer = (Composer) p1;
                int i = (Integer) p2;
                // Reached for switchId 11 from the IntercomButton constructor and for any other
                // value outside 0–10, so such values must fill the slots in this same layout.
                return IntercomButtonKt.b(
                        modifier,
                        buttonStyle,
                        text,
                        badge,
                        onClick,
                        changedFlags,
                        defaultFlags,
                        composer,
                        i
                );
            }
        }
    }
}
