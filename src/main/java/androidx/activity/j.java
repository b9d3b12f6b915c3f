/*
 * Holds static wrappers for newer View, WindowManager, ShortcutInfo and text-layout setters, each
 * a single platform call with no shared state.
 */
package androidx.activity;

import android.content.pm.ShortcutInfo;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.WindowManager;

public final class j {
    public static void B(int color, View view) {
        view.setOutlineAmbientShadowColor(color);
    }

    public static void C(WindowManager.LayoutParams layoutParams) {
        // 3 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, so the window may extend into the cutout on
        // every edge.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    public static PrecomputedText.Params.Builder g(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void m(int color, View view) {
        view.setOutlineSpotShadowColor(color);
    }

    public static void n(ShortcutInfo shortcutInfo) {
        shortcutInfo.getDisabledReason();
    }

    public static void q(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }

    public static void t(WindowManager.LayoutParams layoutParams) {
        // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, which allows the cutout area only on
        // short edges.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
