/*
 * Wraps an OnBackPressedDispatcher as a Kotlin no-argument function, which ToolbarContentLambda
 * passes to backButton as its action. Every variant follows the same path: it calls onBackPressed
 * on the dispatcher when the dispatcher is not null, then returns Unit.
 */
package app.debug.actions;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.foundation.shape.RoundedCornerShape;

import io.zalsarix.feature.more.impl.presentation.documents.composable.UserDocumentsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds no state beyond two final fields, so a caller can build one instance per dispatcher and
 * invoke it any number of times.
 */
public final class BackPressedAction implements Function0 {
    /**
     * Only picks a switch branch. No branch behaves differently, so any int, including values
     * without a case, gives the same effect through default.
     */
    public final int variant;
    /**
     * May be null; invoke then does nothing except return Unit.
     */
    public final OnBackPressedDispatcher dispatcher;

    public BackPressedAction(OnBackPressedDispatcher onBackPressedDispatcher, int i) {
        this.variant = i;
        this.dispatcher = onBackPressedDispatcher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Because the dispatcher is final, each call checks it once and delivers at most one back
        // press; repeated calls deliver one each.
        switch (this.variant) {
            case 0:
                OnBackPressedDispatcher onBackPressedDispatcher = this.dispatcher;
                // The null check keeps invoke from throwing for an instance built without a
                // dispatcher.
                if (onBackPressedDispatcher != null) {
                    onBackPressedDispatcher.onBackPressed();
                }
                // Unit.INSTANCE satisfies the Function0 return type, so callers get no signal
                // about whether a back press was delivered.
                return Unit.INSTANCE;
            case 1:
                OnBackPressedDispatcher onBackPressedDispatcher2 = this.dispatcher;
                if (onBackPressedDispatcher2 != null) {
                    onBackPressedDispatcher2.onBackPressed();
                }
                return Unit.INSTANCE;
            case 2:
                OnBackPressedDispatcher onBackPressedDispatcher3 = this.dispatcher;
                if (onBackPressedDispatcher3 != null) {
                    onBackPressedDispatcher3.onBackPressed();
                }
                return Unit.INSTANCE;
            case 3:
                OnBackPressedDispatcher onBackPressedDispatcher4 = this.dispatcher;
                if (onBackPressedDispatcher4 != null) {
                    onBackPressedDispatcher4.onBackPressed();
                }
                return Unit.INSTANCE;
            case 4:
                OnBackPressedDispatcher onBackPressedDispatcher5 = this.dispatcher;
                if (onBackPressedDispatcher5 != null) {
                    onBackPressedDispatcher5.onBackPressed();
                }
                return Unit.INSTANCE;
            case 5:
                OnBackPressedDispatcher onBackPressedDispatcher6 = this.dispatcher;
                if (onBackPressedDispatcher6 != null) {
                    onBackPressedDispatcher6.onBackPressed();
                }
                return Unit.INSTANCE;
            case 6:
                OnBackPressedDispatcher onBackPressedDispatcher7 = this.dispatcher;
                if (onBackPressedDispatcher7 != null) {
                    onBackPressedDispatcher7.onBackPressed();
                }
                return Unit.INSTANCE;
            case 7:
                RoundedCornerShape roundedCornerShape = UserDocumentsScreenKt.sheetShape;
                OnBackPressedDispatcher onBackPressedDispatcher8 = this.dispatcher;
                if (onBackPressedDispatcher8 != null) {
                    onBackPressedDispatcher8.onBackPressed();
                }
                return Unit.INSTANCE;
            case 8:
                OnBackPressedDispatcher onBackPressedDispatcher9 = this.dispatcher;
                if (onBackPressedDispatcher9 != null) {
                    onBackPressedDispatcher9.onBackPressed();
                }
                return Unit.INSTANCE;
            case 9:
                OnBackPressedDispatcher onBackPressedDispatcher10 = this.dispatcher;
                if (onBackPressedDispatcher10 != null) {
                    onBackPressedDispatcher10.onBackPressed();
                }
                return Unit.INSTANCE;
            case 10:
                OnBackPressedDispatcher onBackPressedDispatcher11 = this.dispatcher;
                if (onBackPressedDispatcher11 != null) {
                    onBackPressedDispatcher11.onBackPressed();
                }
                return Unit.INSTANCE;
            case 11:
                OnBackPressedDispatcher onBackPressedDispatcher12 = this.dispatcher;
                if (onBackPressedDispatcher12 != null) {
                    onBackPressedDispatcher12.onBackPressed();
                }
                return Unit.INSTANCE;
            // Default covers 12, which ToolbarContentLambda's final branch uses, and any other
            // value without a case.
            default:
                OnBackPressedDispatcher onBackPressedDispatcher13 = this.dispatcher;
                if (onBackPressedDispatcher13 != null) {
                    onBackPressedDispatcher13.onBackPressed();
                }
                return Unit.INSTANCE;
        }
    }
}
