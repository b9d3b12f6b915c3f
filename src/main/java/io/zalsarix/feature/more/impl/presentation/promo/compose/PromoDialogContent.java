/*
 * Re-invokes one of three dialog composables with stored arguments when called with a composer and
 * flags, choosing by kind. Kind 0 shows the coupon success dialog, kind 1 hands everything to
 * FileUploadProgressComponentKt.b, and any other value shows the wallet-added dialog.
 */
package io.zalsarix.feature.more.impl.presentation.promo.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.zalsarix.feature.dashboard.impl.presentation.support.SuccessAddWalletDialogKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadProgressComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PromoDialogContent implements Function2 {


    public final int kind;
    public      final           String text;
    public      final           Function0 action;
    /**
     * The change flags from the first call; case 0 and the default case set bit 0 and pass the
     * result through RecomposeScopeImplKt.a before forwarding it.
     */
    public      final           int changed;

    public PromoDialogContent(String text, Function0 function0, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.action = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                int couponFlags = RecomposeScopeImplKt.a(this.changed | 1);
                String couponText = this.text;
                Function0 couponAction = this.action;
                CouponSuccessDialogKt.CouponSuccessDialog(couponText, couponAction, composer, couponFlags);
                return Unit.INSTANCE;
            case 1:
                // Unlike the other branches, this one passes the stored flags unchanged along with
                // the raw second argument, and returns whatever b returns instead of Unit.
                return FileUploadProgressComponentKt.b(this.text, this.action, this.changed, composer, (Integer) obj2);
            default:
                int walletFlags = RecomposeScopeImplKt.a(this.changed | 1);
                String walletText = this.text;
                Function0 walletAction = this.action;
                SuccessAddWalletDialogKt.showSuccessAddWalletDialog(walletText, walletAction, composer, walletFlags);
                return Unit.INSTANCE;
        }
    }
}
