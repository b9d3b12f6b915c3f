package io.zalsarix.lib.design.system.presentation.custom.view;

import android.animation.ValueAnimator;

/**
 * Moves the baseline of one pin character while its entry animation runs.
 */
public final class PinAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public final PinEditText pinEditText;

  public final int index;

  /**
   * Instantiates a new pin animation update listener.
   *
   * @param pinEditText the pin edit text
   * @param index the index
   */
  public PinAnimationUpdateListener(
      PinEditText pinEditText,
      int index
  ) {
    this.pinEditText = pinEditText;
    this.index = index;
  }

  /**
   * On animation update.
   *
   * @param animation the animation
   */
  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    // The value is a Float because the animator is built with ValueAnimator.ofFloat. Invalidating
    // makes onDraw read the updated baseline for this index.
    final float val = (Float) animation.getAnimatedValue();
    pinEditText.baselines[index] = val;
    pinEditText.invalidate();
  }
}
