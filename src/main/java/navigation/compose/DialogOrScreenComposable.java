/*
 * Re-runs a two-callback composable chosen by variant: 0 is installDialog, 1 is updateDialog, 2 is
 * the logout dialog and 3 is the forgot-PIN dialog. Each gets the two stored callbacks and the
 * stored changed value with its lowest bit set, passed through updateChangedFlags. Any other
 * variant hands the raw stored changed value and the caller's int to PushNotificationsBannerKt.b,
 * and returns whatever that call returns instead of Unit.
 */
package navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.zalsarix.feature.more.impl.presentation.main.support.MoreScreenKt;
import io.zalsarix.feature.pin.protection.impl.presentation.PincodeScreenKt;
import io.zalsarix.lib.bottom.navigation.presentation.update.dialog.InstallDialogKt;
import io.zalsarix.lib.bottom.navigation.presentation.update.dialog.UpdateDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.PushNotificationsBannerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogOrScreenComposable implements Function2 {
    public final int variant;
    public final int changed;
    public final Function0 primaryCallback;
    /**
     * Passed as the second callback in every branch; what it does depends on the composable it is
     * given to.
     */
    public final Function0 secondaryCallback;

    public DialogOrScreenComposable(Function0 primaryCallback, Function0 secondaryCallback, int changed, int variant) {
        this.variant = variant;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Function0 primaryCallback = this.primaryCallback;
        Function0 secondaryCallback = this.secondaryCallback;
        int changed = this.changed;
        Composer composer = (Composer) obj;
        // The second argument is cast to Number before the switch, so every variant needs it to be
        // a Number even though only the default branch uses its value.
        int intValue = ((Number) changedObject).intValue();
        switch (variant) {
            case 0:
                int installFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                InstallDialogKt.installDialog(primaryCallback, secondaryCallback, composer, installFlags);
                return unit;
            case 1:
                int updateDialogFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                UpdateDialogKt.updateDialog(primaryCallback, secondaryCallback, composer, updateDialogFlags);
                return unit;
            case 2:
                int logoutFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MoreScreenKt.LogoutDialog(primaryCallback, secondaryCallback, composer, logoutFlags);
                return unit;
            case 3:
                int forgotPinFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PincodeScreenKt.ForgotPinDialog(primaryCallback, secondaryCallback, composer, forgotPinFlags);
                return unit;
            default:
                // Unlike the other branches, changed goes through unmodified here: a stored 6
                // stays 6 instead of becoming 7 and passing through updateChangedFlags.
                return PushNotificationsBannerKt.b(primaryCallback, secondaryCallback, changed, composer, intValue);
        }
    }
}
