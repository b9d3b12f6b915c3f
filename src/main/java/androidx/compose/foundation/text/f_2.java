/*
 * Bundles up to nine arguments, a boolean and a flag word for one of three composable calls, and
 * makes that call when invoked with a Composer. Kind 0 goes to BasicTextFieldKt.b, kind 1 to
 * ErrorOrderCreationScreenRestyleKt.ErrorOrderContent, and any other kind to
 * TransferConfirmationDialogKt.TransferConfirmationDialog. Each kind has its own constructor that
 * fixes the kind, so objects built through them hold the types their branch casts to. The boolean
 * sits at a different position in each target's argument list, and each branch reinserts it there.
 * All three branches set the lowest stored bit before updateChangedFlags.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;

import io.zalsarix.feature.coin.impl.models.Recipient;
import io.zalsarix.feature.coin.impl.models.TransferType;
import io.zalsarix.feature.coin.impl.presentation.exchange.error.ErrorOrderCreationScreenRestyleKt;
import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset;
import io.zalsarix.feature.coin.impl.presentation.input.TransferConfirmationDialogKt;
import io.zalsarix.lib.entity.models.parcelable.CoinFormat;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class f_2 implements Function2 {
    /**
     * Set only by the constructors: 0 for the text field, 1 for the error content, 2 for the
     * transfer dialog. invoke treats every value other than 0 and 1 like 2.
     */
    public final int kind;
    /**
     * first to ninth change meaning per kind: first, for example, is a TextFieldState for kind 0,
     * an ExchangeAsset for kind 1 and a TransferType for kind 2.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    /**
     * The stored caller flags; invoke ORs in 1 before updateChangedFlags, so a stored 0 is passed
     * on as 1.
     */
    public final int changedBits;

    /**
     * Kind 0: the boolean z follows the modifier, matching its place as the third argument of
     * BasicTextFieldKt.b.
     */
    public f_2(TextFieldState textFieldState, Modifier modifier, boolean z, TextStyle textStyle, KeyboardOptions keyboardOptions, TextFieldLineLimits textFieldLineLimits, MutableInteractionSource mutableInteractionSource, Brush brush, TextFieldDecorator textFieldDecorator, ScrollState scrollState, int i) {
        this.kind = 0;
        this.first = textFieldState;
        this.second = modifier;
        this.flag = z;
        this.third = textStyle;
        this.fourth = keyboardOptions;
        this.fifth = textFieldLineLimits;
        this.sixth = mutableInteractionSource;
        this.seventh = brush;
        this.eighth = textFieldDecorator;
        this.ninth = scrollState;
        this.changedBits = i;
    }


    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                TextFieldState first = (TextFieldState) this.first;
                Modifier second = (Modifier) this.second;
                TextStyle third = (TextStyle) this.third;
                KeyboardOptions fourth = (KeyboardOptions) this.fourth;
                TextFieldLineLimits fifth = (TextFieldLineLimits) this.fifth;
                MutableInteractionSource sixth = (MutableInteractionSource) this.sixth;
                Brush seventh = (Brush) this.seventh;
                TextFieldDecorator eighth = (TextFieldDecorator) this.eighth;
                ScrollState ninth = (ScrollState) this.ninth;

                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();

                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);

                // Arguments are cast field by field, so a wrong constructor order fails here with
                // a ClassCastException rather than at compile time.
                BasicTextFieldKt.b(first, second, this.flag, third, fourth, fifth, sixth, seventh, eighth, ninth, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                ExchangeAsset first = (ExchangeAsset) this.first;
                ExchangeAsset second = (ExchangeAsset) this.second;
                String third = (String) this.third;
                String fourth = (String) this.fourth;
                Function1 fifth = (Function1) this.fifth;
                Function0 sixth = (Function0) this.sixth;
                Function0 seventh = (Function0) this.seventh;
                // Four Function0 values in a row: their order is kept only by position, since a
                // swap would pass every cast.
                Function0 eighth = (Function0) this.eighth;
                Function0 ninth = (Function0) this.ninth;

                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();

                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);

                // The flag goes fifth, after the two strings and before the Function1, mirroring
                // the kind 1 constructor.
                ErrorOrderCreationScreenRestyleKt.ErrorOrderContent(first, second, third, fourth, this.flag, fifth, sixth, seventh, eighth, ninth, composer, changed);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 lands here, and among these constructors only the kind 2
            // one produces such a value.
            default: {
                TransferType first = (TransferType) this.first;
                CoinFormat second = (CoinFormat) this.second;
                Recipient third = (Recipient) this.third;
                // The three BigDecimal slots share a type, so swapping fourth, fifth and sixth
                // would not fail any cast.
                BigDecimal fourth = (BigDecimal) this.fourth;
                BigDecimal fifth = (BigDecimal) this.fifth;
                BigDecimal sixth = (BigDecimal) this.sixth;
                Function0 seventh = (Function0) this.seventh;
                Function0 eighth = (Function0) this.eighth;
                SheetState ninth = (SheetState) this.ninth;

                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();

                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);

                // The flag goes seventh, after the three amounts and before the two callbacks.
                TransferConfirmationDialogKt.TransferConfirmationDialog(first, second, third, fourth, fifth, sixth, this.flag, seventh, eighth, ninth, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 2 constructor; the three BigDecimal arguments keep their order into fourth, fifth and
     * sixth.
     */
    public f_2(TransferType transferType, CoinFormat coinFormat, Recipient recipient, BigDecimal bigDecimal, BigDecimal bigDecimal2, BigDecimal bigDecimal3, boolean z, Function0 function0, Function0 function02, SheetState sheetState, int i) {
        this.kind = 2;
        this.first = transferType;
        this.second = coinFormat;
        this.third = recipient;
        this.fourth = bigDecimal;
        this.fifth = bigDecimal2;
        this.sixth = bigDecimal3;
        this.flag = z;
        this.seventh = function0;
        this.eighth = function02;
        this.ninth = sheetState;
        this.changedBits = i;
    }

    /**
     * Kind 1 constructor; the four Function0 values keep their order from sixth through ninth, and
     * the Function1 goes to fifth.
     */
    public f_2(ExchangeAsset exchangeAsset, ExchangeAsset exchangeAsset2, String str, String str2, boolean z, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.kind = 1;
        this.first = exchangeAsset;
        this.second = exchangeAsset2;
        this.third = str;
        this.fourth = str2;
        this.flag = z;
        this.fifth = function1;
        this.sixth = function0;
        this.seventh = function02;
        this.eighth = function03;
        this.ninth = function04;
        this.changedBits = i;
    }
}
