/*
 * Wraps single calls to newer platform APIs for text layout, package query flags, back-invoked
 * callbacks and typed bundle reads behind plain static methods; the methods share no state and can
 * be called in any order.
 */
package androidx.activity;

import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager$AccessibilityServicesStateChangeListener;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.c_2;

public final class i_2 {
    public static BoringLayout.Metrics k(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Turns on fallback line spacing and passes null metrics, so a new Metrics is created; the
        // result is null when the text is not boring.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static PackageManager.ApplicationInfoFlags d() {
        // 128 is PackageManager.GET_META_DATA, so the application info comes back with its
        // meta-data bundle.
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    public static PackageManager.PackageInfoFlags e() {
        // 0 requests package info with no extra flags.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static AccessibilityManager$AccessibilityServicesStateChangeListener m(Object listener) {
        return (AccessibilityManager$AccessibilityServicesStateChangeListener) listener;
    }

    public static OnBackInvokedCallback o(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static void w(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static void z(OnBackInvokedDispatcher onBackInvokedDispatcher, c_2 callback) {
        // 1000000 equals OnBackInvokedDispatcher.PRIORITY_OVERLAY, which places this callback
        // ahead of default-priority ones.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static Object t(Bundle bundle) {
        // Typed read of the dialog.intent entry; a missing value, or one that is not a
        // PendingIntent, yields null.
        return bundle.getParcelable("dialog.intent", PendingIntent.class);
    }

    public static BoringLayout l(CharSequence charSequence, TextPaint textPaint, int outerWidth, Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        // A spacing multiplier of 1.0 and an extra of 0.0 leave line height unchanged; fallback
        // line spacing is on, as in k.
        return new BoringLayout(charSequence, textPaint, outerWidth, alignment, 1.0f, 0.0f, metrics, includePad, truncateAt, ellipsizedWidth, true);
    }

    public static LineBreakConfig.Builder f() {
        return new LineBreakConfig.Builder();
    }
}
