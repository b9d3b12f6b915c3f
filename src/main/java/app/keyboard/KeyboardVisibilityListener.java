/*
 * Tracks whether the soft keyboard appears open and writes the result into a Compose MutableState.
 * On every global layout pass it compares the visible window frame of a view with its root view's
 * height.
 */
package app.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final View $view;
   public final MutableState keyboardVisible$delegate;

   public KeyboardVisibilityListener(View view, MutableState keyboardVisible) {
      this.$view = view;
      this.keyboardVisible$delegate = keyboardVisible;
   }

   @Override
   public final void onGlobalLayout() {
      Rect rect = new Rect();
      View view = this.$view;
      view.getWindowVisibleDisplayFrame(rect);
      // For a root height of 2000 the limit is 300. A bottom of 1200 hides 800 and gives true,
      // while a bottom of 1850 hides 150 and gives false. Exactly 15% also gives false.
      int height = view.getRootView().getHeight();
      // The keyboard counts as shown when it hides more than 15% of the root view's height
      Boolean visible = height - rect.bottom > height * 0.15;
      // The state is written on every layout pass, even when the value has not changed.
      this.keyboardVisible$delegate.setValue(visible);
   }
}
