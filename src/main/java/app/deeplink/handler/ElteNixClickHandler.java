/*
 * Opens the stored deeplink string: when invoked with a Context, it starts an ACTION_VIEW intent
 * for the parsed URI and returns Unit. If no activity can handle the intent, the exception is
 * logged at debug level under the sys_push tag with the stored data map, and nothing is rethrown.
 * Kind 0 and every other kind run the same steps.
 */
package app.deeplink.handler;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.zalsarix.wallet.deeplink.ElteNixDeeplinkListener;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class ElteNixClickHandler implements Function1 {
    public final int kind;
    public final String deeplink;
    /**
     * Used only in the failure log message, where its string form is printed.
     */
    public final Map data;

    public ElteNixClickHandler(int kind, String str, Map map) {
        this.kind = kind;
        this.deeplink = str;
        this.data = map;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                Context context = (Context) p0;
                int variant = ElteNixDeeplinkListener.variant;
                String str = this.deeplink;
                Map map = this.data;
                try {
                    // The intent names no component, so the system resolves which activity handles
                    // the URI.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));

                } catch (ActivityNotFoundException e) {
                    Timber.Forest forest = Timber.Forest;
                    forest.tag("sys_push");
                    forest.d(e, "ElteNixNotificationClickHandler.onClick(" + map + ")");
                }
                return Unit.INSTANCE;
            default:
                Context context2 = (Context) p0;
                int variant2 = ElteNixDeeplinkListener.variant;
                String str2 = this.deeplink;
                Map map2 = this.data;
                try {
                    context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str2)));

                } catch (ActivityNotFoundException e) {
                    Timber.Forest forest2 = Timber.Forest;
                    forest2.tag("sys_push");
                    forest2.d(e, "ElteNixNotificationClickHandler.onClick(" + map2 + ")");
                }
                return Unit.INSTANCE;
        }
    }
}
