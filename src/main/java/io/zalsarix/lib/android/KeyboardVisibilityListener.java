/*
 * On each global layout pass, estimates whether the soft keyboard is open over the given layout
 * and sends true or false to the callback, sending nothing while the fragment manager holds any
 * fragment.
 */
package io.zalsarix.lib.android;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import java.util.Collection;

import io.zalsarix.feature.user.impl.presentation.registration.SignUpEventHandler;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SignUpEventHandler keyboardCallback;
    public final FragmentManager fragmentManager;
    public final View rootView;

    public KeyboardVisibilityListener(ConstraintLayout signUpLayoutBinding, FragmentManager parentFragmentManager, SignUpEventHandler keyboardVisibilityCallback) {
        this.rootView = signUpLayoutBinding;
        this.fragmentManager = parentFragmentManager;
        this.keyboardCallback = keyboardVisibilityCallback;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Rect r = new Rect();
        View view = this.rootView;
        view.getWindowVisibleDisplayFrame(r);
        int screenHeight = view.getRootView().getHeight();
        // Height hidden below the visible frame: a 2000-pixel root with the frame ending at 1200
        // gives 800, above the 300 limit, so true; a frame ending at 1900 gives 100, so false.
        int keyboardHeight = screenHeight - r.bottom;
        if (!((Collection) this.fragmentManager.getFragments()).isEmpty()) {
            return;
        }
        // The result is sent even when it matches the previous pass, so the callback can receive
        // the same value many times in a row.
        SignUpEventHandler signUpEventHandler = this.keyboardCallback;
        // Keyboard is treated as shown when it covers more than 15% of the screen
        if (keyboardHeight > screenHeight * 0.15d) {
            signUpEventHandler.invoke(Boolean.TRUE);
        } else {
            signUpEventHandler.invoke(Boolean.FALSE);
        }
    }
}
