/*
 * Turns results from launched screens or requests into calls on one shared callback, with kind
 * choosing how the result is read. Kind 0 takes a scanner ActivityResult and forwards a non-empty
 * SCANNER_FEATURE_RESULT as a ShowInputDialog event. Kind 1 takes a Boolean and reports it after
 * refreshing analytics. Any other kind reports the current notification-enabled state. The
 * two-argument constructor always produces kind 1.
 */
package io.zalsarix.feature.more.impl.presentation.promo.compose;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeEvent;
import io.zalsarix.feature.push.api.di.PushFeatureApi;
import io.zalsarix.lib.analytics.Analytics;
import io.zalsarix.lib.android.notifications.NotificationsUtilsKt;
import io.zalsarix.lib.core.di.FeatureContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PromoResultHandler implements Function1<Object, Unit> {

    public final int kind;
    public final Function1 callback;
    public final Context context;

    public PromoResultHandler(int kind, Context context, Function1 function1) {
        this.kind      = kind;
        this.callback = function1;
        this.context  = context;
    }

    @Override
    public final Unit invoke(Object obj) {

        switch (kind) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK. A non-OK result or one without a data intent does
                // nothing, while an OK result whose extra is missing or empty shows a long toast
                // instead of an event.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        String string = intent.getStringExtra("SCANNER_FEATURE_RESULT");
                        if (string != null && string.length() != 0) {
                            callback.invoke(new PromoCodeEvent.ShowInputDialog(string));
                        } else {
                            Toast.makeText(context, com.casheron.R.string.common_invalid_value, Toast.LENGTH_LONG).show();
                        }
                    }
                }

                return Unit.INSTANCE;
            }
            case 1: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Analytics analytics = Analytics.INSTANCE;
                analytics.getClass();
                Context currentContext = this.context;
                Analytics.updatePushCard(currentContext);
                Function1<Object, Unit> function1 = this.callback;
                // Only a true result initialises analytics and clears notifications through the
                // push feature, and that step requires the application context to be a
                // FeatureContainer or the cast throws. Both branches still pass the Boolean on to
                // the callback.
                if (booleanValue) {
                    Analytics.init(currentContext);
                    ((FeatureContainer) currentContext.getApplicationContext()).getFeature(PushFeatureApi.class).getPushInteractor().clearNotifications(currentContext);
                    function1.invoke(Boolean.TRUE);
                } else {
                    function1.invoke(Boolean.FALSE);
                }

                return Unit.INSTANCE;
            }
            default:
                ActivityResult notificationResult = (ActivityResult) obj;
                // Reports the notification state read from the context at the moment the result
                // arrives.
                Boolean areNotificationsEnabled = NotificationsUtilsKt.areNotificationsEnabled(this.context);
                callback.invoke(areNotificationsEnabled);
                return Unit.INSTANCE;
        }
    }

    public PromoResultHandler(Context context, Function1 function1) {
        this.kind = 1;
        this.context = context;
        this.callback = function1;
    }
}
