/*
 * A one-argument function that takes a value, casts it to the type expected for the index fixed at
 * construction, discards it and returns Unit.INSTANCE. The cast is the only work each case does. A
 * caller that passes the wrong type for its index gets a ClassCastException, while null passes
 * every cast and returns normally.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.ui.text.input.TextFieldValue;

import io.zalsarix.lib.design.system.models.InputAmountState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SingletonsConsumer implements Function1 {
    public final int index;

    public SingletonsConsumer(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            // Indexes 0 to 4 expect a Boolean. Passing a String here, for example, throws
            // ClassCastException before the return.
            case 0: {
                Boolean checked = (Boolean) obj;
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean checked = (Boolean) obj;
                return Unit.INSTANCE;
            }
            case 2: {
                Boolean checked = (Boolean) obj;
                return Unit.INSTANCE;
            }
            case 3: {
                Boolean checked = (Boolean) obj;
                return Unit.INSTANCE;
            }
            case 4: {
                Boolean checked = (Boolean) obj;
                return Unit.INSTANCE;
            }
            // Indexes 5 to 8 expect a String.
            case 5: {
                String text = (String) obj;
                return Unit.INSTANCE;
            }
            case 6: {
                String text = (String) obj;
                return Unit.INSTANCE;
            }
            case 7: {
                String text = (String) obj;
                return Unit.INSTANCE;
            }
            case 8: {
                String text = (String) obj;
                return Unit.INSTANCE;
            }
            // Index 9 is the only case that expects a TextFieldValue rather than a String or
            // Boolean. A plain String sent to this index throws.
            case 9: {
                TextFieldValue value = (TextFieldValue) obj;
                return Unit.INSTANCE;
            }
            // Indexes 10 to 13 again expect a String.
            case 10: {
                String text = (String) obj;
                return Unit.INSTANCE;
            }
            case 11: {
                String text = (String) obj;
                return Unit.INSTANCE;
            }
            case 12: {
                String text = (String) obj;
                return Unit.INSTANCE;
            }
            case 13: {
                String text = (String) obj;
                return Unit.INSTANCE;
            }
            // Index 14 is the only case that expects an InputAmountState.
            case 14: {
                InputAmountState state = (InputAmountState) obj;
                return Unit.INSTANCE;
            }
            // Indexes 15 and 16 expect a Boolean, like 0 to 4.
            case 15: {
                Boolean expanded = (Boolean) obj;
                return Unit.INSTANCE;
            }
            case 16: {
                Boolean expanded = (Boolean) obj;
                return Unit.INSTANCE;
            }
            // Indexes 17 to 21 expect a String.
            case 17: {
                String amount = (String) obj;
                return Unit.INSTANCE;
            }
            case 18: {
                String amount = (String) obj;
                return Unit.INSTANCE;
            }
            case 19: {
                String amount = (String) obj;
                return Unit.INSTANCE;
            }
            case 20: {
                String amount = (String) obj;
                return Unit.INSTANCE;
            }
            case 21: {
                String amount = (String) obj;
                return Unit.INSTANCE;
            }
            // Indexes 22 to 25 expect a String.
            case 22: {
                String number = (String) obj;
                return Unit.INSTANCE;
            }
            case 23: {
                String number = (String) obj;
                return Unit.INSTANCE;
            }
            case 24: {
                String number = (String) obj;
                return Unit.INSTANCE;
            }
            case 25: {
                String number = (String) obj;
                return Unit.INSTANCE;
            }
            // Indexes 26 to 28 expect a String.
            case 26: {
                String pin = (String) obj;
                return Unit.INSTANCE;
            }
            case 27: {
                String pin = (String) obj;
                return Unit.INSTANCE;
            }
            case 28: {
                String pin = (String) obj;
                return Unit.INSTANCE;
            }
            // Any index outside 0 to 28 also casts to String. An unknown index given a String
            // therefore returns normally, while one given a Boolean throws.
            default: {
                String pin = (String) obj;
                return Unit.INSTANCE;
            }
        }
    }
}
