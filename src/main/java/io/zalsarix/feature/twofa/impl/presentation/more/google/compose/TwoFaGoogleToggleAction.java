/*
 * A zero-argument action with two forms, chosen by constructor. The first updates a
 * TwoFaGoogleModel state and reports the flipped switch value. The second forwards a survey answer
 * and a callback to MultipleChoiceQuestionKt.b.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.google.compose;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TwoFaGoogleToggleAction implements Function0 {
    public final int caseIndex;
    // Model state for case 0, survey answer for case 1.
    public final Object target;
    public final Function1 onToggle;
    public final boolean isChecked;

    /**
     * This constructor fixes caseIndex at 0 and stores the model MutableState as target.
     */
    public TwoFaGoogleToggleAction(MutableState mutableState, Function1 function1, boolean z) {
        this.caseIndex = 0;
        this.target = mutableState;
        this.onToggle = function1;
        this.isChecked = z;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                MutableState mutableState = (MutableState) this.target;
                // The model is copied through copy$default with mask 95 before the callback runs,
                // so the state is written first.
                mutableState.setValue(TwoFaGoogleModel.copy$default((TwoFaGoogleModel) mutableState.getValue(), null, false, false, false, 95));
                // onToggle gets the opposite of isChecked: a switch that is on (true) reports
                // false.
                Boolean toggled = !this.isChecked;
                this.onToggle.invoke(toggled);
                return Unit.INSTANCE;
            default:
                Answer answer = (Answer) this.target;
                // Returns whatever MultipleChoiceQuestionKt.b gives back, instead of Unit.
                return MultipleChoiceQuestionKt.b(this.isChecked, answer, this.onToggle);
        }
    }

    /**
     * This constructor fixes caseIndex at 1, so target is always an Answer in that branch and the
     * cast in invoke matches.
     */
    public TwoFaGoogleToggleAction(boolean z, Answer answer, Function1 function1) {
        this.caseIndex = 1;
        this.isChecked = z;
        this.target = answer;
        this.onToggle = function1;
    }
}
