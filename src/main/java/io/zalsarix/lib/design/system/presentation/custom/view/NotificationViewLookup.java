/*
 * Looks up one child view of a NotificationView when invoked: type 0 returns the message TextView
 * and any other value returns the circle icon view. Nothing is cached, so every invoke runs
 * findViewById again.
 */
package io.zalsarix.lib.design.system.presentation.custom.view;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class NotificationViewLookup implements Function0 {
    public final int type;
    public final NotificationView view;

    public NotificationViewLookup(NotificationView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        NotificationView view = this.view;
        switch (this.type) {
            case 0:
                // The cast assumes the view has already been inflated with a layout containing
                // this id; otherwise findViewById returns null.
                return (TextView) view.findViewById(com.casheron.R.id.notificationMessageTextView);
            default:
                return (CircleIconView) view.findViewById(com.casheron.R.id.notificationCircleIconView);
        }
    }
}
