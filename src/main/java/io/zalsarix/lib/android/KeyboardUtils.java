/*
 * Shows the soft keyboard for a view, first waiting for window attachment when the view is not yet
 * attached.
 */
package io.zalsarix.lib.android;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import timber.log.Timber;

public class KeyboardUtils {
    public static void showKeyboardWhenReady(@NonNull View textLayout) {
        // The attach listener stays registered, so each later attach of the view calls
        // showKeyboardNow again; detaching does nothing.
        if (!textLayout.isAttachedToWindow()) {
            textLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override // android.view.View.OnAttachStateChangeListener
                public void onViewDetachedFromWindow(@NonNull View view) {
                }

                @Override // android.view.View.OnAttachStateChangeListener
                public void onViewAttachedToWindow(@NonNull View view) {
                    KeyboardUtils.showKeyboardNow(view);
                }
            });
        } else {
            showKeyboardNow(textLayout);
        }
    }

    public static void showKeyboardNow(@NonNull View textLayout) {
        // requestFocus runs only when the view lacks focus; if it also fails, no keyboard is
        // requested.
        if (!textLayout.isFocused() && !textLayout.requestFocus()) {
            return;
        }
        // Any exception from the service lookup or showSoftInput is logged at debug level and
        // swallowed, so callers never see it.
        try {
            ((InputMethodManager) textLayout.getContext().getSystemService("input_method")).showSoftInput(textLayout, 0);
        } catch (Exception e) {
            Object[] objArr = new Object[0];
            Timber.d(e, "KeyboardUtils.showKeyboardInternal", objArr);
        }
    }
}
