/*
 * Dispatches password-recovery screen events by the constructor index, acting on the shared
 * activity. The branches submit the form, open support, toggle the loading views, go to
 * activation, show errors, refill the login field or show toasts. Each branch casts the payload to
 * the type its event carries.
 */
package io.zalsarix.feature.user.impl.presentation.recovery;

import io.zalsarix.feature.support.api.di.SupportFeatureApi;
import io.zalsarix.feature.user.impl.presentation.activation.ActivationActivity;
import io.zalsarix.lib.android.FeatureUtils;
import io.zalsarix.lib.common.presentation.ErrorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecoveryPasswordEventHandler implements Function1 {
    public final int index;
    public final RecoveryPasswordActivity activity;

    public RecoveryPasswordEventHandler(RecoveryPasswordActivity recoveryPasswordActivity, int i) {
        this.index = i;
        this.activity = recoveryPasswordActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                RecoveryPasswordActivity.Companion companion = RecoveryPasswordActivity.companion;
                // Payload is ignored; the view model reads its own form state when submitting.
                this.activity.getViewModel().submit();
                break;
            case 1:
                RecoveryPasswordActivity.Companion companion2 = RecoveryPasswordActivity.companion;
                FeatureUtils.getFeature(this.activity, SupportFeatureApi.class).getStarter().start();
                break;
            case 2:
                RecoveryPasswordActivity.Companion companion3 = RecoveryPasswordActivity.companion;
                // A true flag shows this view (0) and hides the next one while keeping its space
                // (4); false gives 8 and 0.
                this.activity.getBinding().c.setVisibility(((Boolean) obj).booleanValue() ? 0 : 8);
                this.activity.getBinding().d.setVisibility(((Boolean) obj).booleanValue() ? 4 : 0);
                // Disabled only while the flag is true, so its input cannot change during a
                // request.
                this.activity.getBinding().h.setEnabled(!((Boolean) obj).booleanValue());
                break;
            case 3:
                RecoveryPasswordActivity.Companion companion4 = RecoveryPasswordActivity.companion;
                ActivationActivity.Companion companion5 = ActivationActivity.companion;
                RecoveryPasswordActivity recoveryPasswordActivity = this.activity;
                companion5.getClass();
                // The received String goes first and null second, where sign-up passes both login
                // and password.
                ActivationActivity.Companion.start(recoveryPasswordActivity, (String) obj, null);
                break;
            case 4:
                RecoveryPasswordActivity.Companion companion6 = RecoveryPasswordActivity.companion;
                // Payload must be a Throwable.
                ErrorUtils.showError(this.activity, (Throwable) obj);
                break;
            case 5:
                String str = (String) obj;
                RecoveryPasswordActivity.Companion companion7 = RecoveryPasswordActivity.companion;
                // Clearing before appending makes the String payload replace the field's content
                // rather than extend it.
                this.activity.getBinding().g.setText(null);
                this.activity.getBinding().g.append(str);
                break;
            default:
                RecoveryPasswordActivity.Companion companion8 = RecoveryPasswordActivity.companion;
                // Indices 6 and above land here; the payload must be an Integer resource id.
                this.activity.showToastFromResId((Integer) obj);
                break;
        }
        return Unit.a;
    }
}
