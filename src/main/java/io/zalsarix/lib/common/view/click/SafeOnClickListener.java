/*
 * Throttles clicks. onClick accepts the first click and any click at least 500 ms after the last
 * accepted one, records that time in lastClickTime and forwards the click to the delegate. The
 * no-argument constructor makes the delegate call the overridable onSafeClick.
 */
package io.zalsarix.lib.common.view.click;

import android.view.View;

import androidx.annotation.Nullable;


public class SafeOnClickListener implements View.OnClickListener {

    public Long lastClickTime;
    @Nullable
    public final View.OnClickListener delegate;

    public SafeOnClickListener(@Nullable View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    public SafeOnClickListener() {
        delegate = v -> onSafeClick();
    }

    public void onSafeClick() {
    }

    @Override
    public final void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        boolean clickable = false;
        if (this.lastClickTime == null) {
            this.lastClickTime = currentClickTime;
            clickable = true;
        } else if (currentClickTime - this.lastClickTime >= 500) {
            this.lastClickTime = currentClickTime;
            clickable = true;
        }

        if (delegate != null && clickable) {
            delegate.onClick(v);
        }
    }
}
