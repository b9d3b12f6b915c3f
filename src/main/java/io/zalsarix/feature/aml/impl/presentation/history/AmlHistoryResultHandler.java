/*
 * Handles a verification result callback by either opening that verification's details or showing
 * a no-result message, both posted through the activity's view model.
 */
package io.zalsarix.feature.aml.impl.presentation.history;

import com.casheron.R;

import io.zalsarix.feature.aml.impl.presentation.history.support.OpenVerificationDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmlHistoryResultHandler implements Function2 {
    public final AmlHistoryActivity activity;

    public AmlHistoryResultHandler(AmlHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object idValue, Object resultValue) {
        String verificationId = (String) idValue;
        // Unboxing throws NullPointerException if resultValue is null, and a non-string id fails
        // the cast above.
        boolean hasResult = (Boolean) resultValue;
        AmlHistoryActivity.Companion companion = AmlHistoryActivity.Companion;
        AmlHistoryViewModel model = this.activity.getViewModel();
        // Only the true case routes with the id; false posts the aml_no_verification_result string
        // resource instead.
        if (hasResult) {
            model.routeEvent.setValue(new OpenVerificationDetails(verificationId));
        } else {
            model.messageEvent.setValue(R.string.aml_no_verification_result);
        }
        return Unit.INSTANCE;
    }
}
