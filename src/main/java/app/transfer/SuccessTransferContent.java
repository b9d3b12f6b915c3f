/*
 * Shows the success screen for a completed transfer. Kind 0 wraps a kind 1 instance in
 * ZalsarixTheme. The other branch reads five required extras from the activity's intent (amount,
 * coin format, fee, recipient and transfer type) and passes them with a close callback to
 * SuccessTransferScreen. Each extra is read one way on Android 13 or later and another way below
 * it, and any missing value stops the screen with an IllegalStateException. The extras are read
 * again on every pass that gets past the flags check.
 */
package app.transfer;

import android.content.Intent;

import androidx.compose.animation.core.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.zalsarix.feature.coin.impl.models.Recipient;
import io.zalsarix.feature.coin.impl.models.TransferType;
import io.zalsarix.feature.coin.impl.presentation.transfer.success.SuccessTransferActivity;
import io.zalsarix.feature.coin.impl.presentation.transfer.success.SuccessTransferScreenKt;
import io.zalsarix.lib.android.VersionUtils;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;
import io.zalsarix.lib.entity.models.parcelable.CoinFormat;

import java.io.Serializable;
import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SuccessTransferContent implements Function2 {

    /**
     * 0 is the themed outer stage, and every other value renders the screen.
     */
    public final int kind;
    public final SuccessTransferActivity activity;

    public SuccessTransferContent(SuccessTransferActivity successTransferActivity, int i) {
        this.kind = i;
        this.activity = successTransferActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuccessTransferActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    ThemeKt.ZalsarixTheme(null, null, null,
                            (Function2) ComposableLambdaKt.c(-960105230, composer, new SuccessTransferContent(activity, 1)),
                            composer, 3072, 7);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    Intent intent = activity.getIntent();
                    Serializable amount;
                    // A null intent counts as a missing extra and ends in the exception below.
                    if (intent == null) {
                        amount = null;
                    } else if (VersionUtils.isAndroid13OrLater()) {
                        // On Android 13 or later the amount comes from a_2.b. The key and type
                        // check below apply only to older versions.
                        amount = com.google.firebase.crashlytics.internal.a_2.b(intent);
                    } else {
                        Serializable extra = intent.getSerializableExtra("EXTRA_AMOUNT");
                        // An extra of another type is treated as absent, so it fails with the same
                        // exception as a missing one.
                        amount = extra instanceof BigDecimal ? (BigDecimal) extra : null;
                    }
                    if (amount == null) {
                        // All five checks throw this same message, so only the stack trace shows
                        // which extra was missing.
                        throw new IllegalStateException("Required value was null.");
                    }
                    BigDecimal bigDecimal = (BigDecimal) amount;

                    Intent intent2 = activity.getIntent();
                    Object format;
                    if (intent2 == null) {
                        format = null;
                    } else if (VersionUtils.isAndroid13OrLater()) {
                        format = com.google.firebase.crashlytics.internal.a_2.u(intent2);
                    } else {
                        // Unlike the Serializable extras, this older-version read has no type
                        // check, so a Parcelable of another class fails at the CoinFormat cast
                        // with a ClassCastException.
                        format = intent2.getParcelableExtra("EXTRA_COIN_FORMAT");
                    }
                    if (format == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    CoinFormat coinFormat = (CoinFormat) format;

                    Intent intent3 = activity.getIntent();
                    Serializable fee;
                    if (intent3 == null) {
                        fee = null;
                    } else if (VersionUtils.isAndroid13OrLater()) {
                        fee = com.google.firebase.crashlytics.internal.a_2.i(intent3);
                    } else {
                        Serializable extra = intent3.getSerializableExtra("EXTRA_FEE");
                        fee = extra instanceof BigDecimal ? (BigDecimal) extra : null;
                    }
                    if (fee == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    BigDecimal feeAmount = (BigDecimal) fee;

                    Intent intent4 = activity.getIntent();
                    Object recipientExtra;
                    if (intent4 == null) {
                        recipientExtra = null;
                    } else if (VersionUtils.isAndroid13OrLater()) {
                        recipientExtra = com.google.firebase.crashlytics.internal.a_2.w(intent4);
                    } else {
                        // As with the coin format, a Parcelable of the wrong class surfaces at the
                        // Recipient cast, not at the null check.
                        recipientExtra = intent4.getParcelableExtra("EXTRA_RECIPIENT");
                    }
                    if (recipientExtra == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    Recipient recipient = (Recipient) recipientExtra;

                    Intent intent5 = activity.getIntent();
                    // Starts null and is set only for a TransferType, which gives the same outcome
                    // as the if-else form used above.
                    Serializable type = null;
                    if (intent5 != null) {
                        if (VersionUtils.isAndroid13OrLater()) {
                            type = com.google.firebase.crashlytics.internal.a_2.n(intent5);
                        } else {
                            Serializable extra = intent5.getSerializableExtra("EXTRA_TRANSFER_TYPE");
                            if (extra instanceof TransferType) {
                                type = extra;
                            }
                        }
                    }
                    if (type == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    TransferType transferType = (TransferType) type;

                    boolean changed = composer.B(activity);
                    Object onClose = composer.z();
                    // A new d_2 is created for the activity and handed to composer.s only when
                    // composer.B returns true or composer.z returns Composer.Companion.b.
                    // Otherwise the object from z is reused as the close callback.
                    if (changed || onClose == Composer.Companion.b) {
                        onClose = new d_2(activity, 17);
                        composer.s(onClose);
                    }
                    // The arguments follow the read order (amount, coin format, fee, recipient,
                    // transfer type), then the close callback.
                    SuccessTransferScreenKt.SuccessTransferScreen(bigDecimal, coinFormat, feeAmount, recipient,
                            transferType, (Function0) onClose, composer, 0);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
