/*
 * Draws an EditText as a row of pinLength boxes and animates each newly typed digit into place.
 * The constructor reads XML attributes, disables selection, the cursor and the background, and
 * installs its own click, long-click and editor listeners through super, because the public
 * setters for the action mode callback and the editor listener throw. onSizeChanged must run
 * before drawing: it builds pinRects and baselines, which onDraw and onTextChanged index up to
 * pinLength. onTextChanged moves the last character's baseline and fades in its alpha, and once
 * the text length reaches pinLength it reports the trimmed pin through OnPinEnteredListener.
 */
package io.zalsarix.lib.design.system.presentation.custom.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;

import com.lokalise.sdk.LokaliseResources;

import io.zalsarix.feature.user.impl.presentation.reset.DelegatingClickListener;
import io.zalsarix.lib.common.view.InputUtils;
import com.casheron.R;

import java.util.Locale;

/**
 * A keyboard input pin edit text view which looks like a series of boxes.
 */
public final class PinEditText extends AppCompatEditText {

    public final Paint textPaint;
    public final Paint lastCharPaint;
    public final Paint hintPaint;
    public final Paint linePaint;
    public final Rect textBounds;
    public final LokaliseResources resources;
    /**
     * Set to 8dp in pixels and truncated to an int: the gap kept between a box's bottom and the
     * text baseline.
     */
    public final float verticalOffset;

    public float pinWidth;
    /**
     * Given in dp and scaled by display density in the constructor. A negative value switches
     * onSizeChanged to equal-width boxes and gaps.
     */
    public float pinSpacing = 24f;

    public RectF[] pinRects;
    public float[] charWidths;
    /**
     * One animated baseline y per box; PinAnimationUpdateListener writes these while a character
     * slides up.
     */
    public float[] baselines;
    public Drawable emptyDrawable;
    public Drawable filledDrawable;

    public int pinLength = 4;

    /**
     * Holds the listener passed to setOnClickListener; that override does not register it with the
     * view.
     */
    public OnClickListener onClickListener;
    public OnPinEnteredListener pinEnteredListener = null;

    /**
     * Listener notified with the pin once all of its characters have been entered.
     */
    public interface OnPinEnteredListener {

        /**
         * Called when a pin is entered in the PinEditText view.
         *
         * @param str the entered pin
         */
        void onPinEntered(@NonNull String str);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        // Storing the listener here rather than calling super keeps the DelegatingClickListener
        // installed in the constructor as the view's actual click listener.
        this.onClickListener = listener;
    }

    /**
     * Instantiates a new PinEditText.
     *
     * @param context the context
     * @param attrs   the attributes of the XML tag that is inflating the view
     */
    public PinEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.textBounds = new Rect();
        this.resources = new LokaliseResources(context);

        final float dp = context.getResources().getDisplayMetrics().density;
        // For example, at density 2 the default becomes 48 pixels; a spacing attribute read below
        // replaces it with a value already in pixels.
        pinSpacing *= dp;

        verticalOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());

        if (attrs != null) {
            // Attributes are read by position (0, 1, 3 and 4) in R.styleable.PinEditText, so
            // reordering that styleable changes which value lands in which field.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PinEditText, 0, 0);
            try {
                pinSpacing = typedArray.getDimension(1, pinSpacing);
                emptyDrawable = typedArray.getDrawable(0);
                filledDrawable = typedArray.getDrawable(3);
                // If the attribute is absent, pinLength stays 4.
                pinLength = typedArray.getInt(4, 4);
            } finally {
                typedArray.recycle();
            }
        }

        setTextIsSelectable(false);
        setCursorVisible(false);
        setBackground(null);
        setInputType(InputType.TYPE_CLASS_NUMBER);

        textPaint = new Paint(getPaint());
        lastCharPaint = new Paint(getPaint());
        hintPaint = new Paint(getPaint());
        linePaint = new Paint(getPaint());

        setBackgroundResource(0);
        // Allocated after the attributes are read so its size matches the configured pinLength.
        charWidths = new float[pinLength];

        // An action-mode callback whose onCreateActionMode returns false stops the cut/copy/paste
        // selection bar from appearing. It goes through super because the override below throws.
        super.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });

        super.setOnClickListener(new DelegatingClickListener(this, 2));

        setOnLongClickListener(new PasteMenuLongClickListener(this));

        super.setOnEditorActionListener(new EditorActionListener(0));

        // The height of "|" in the text paint is later used to raise each box's top when an
        // empty-box drawable is set.
        getPaint().getTextBounds("|", 0, 1, textBounds);
    }

    @Override
    public final void onAttachedToWindow() {
        // In the layout editor super.onAttachedToWindow is skipped.
        if (!isInEditMode()) {
            super.onAttachedToWindow();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        CharSequence text = getText();
        final String textStr = text == null ? "" : text.toString();

        // N counts the characters that fit in the boxes; getTextWidths fills only the first N
        // entries of charWidths.
        final int N = Math.min(textStr.length(), pinLength);
        getPaint().getTextWidths(textStr, 0, N, charWidths);

        final int numChars = textStr.length();
        for (int i = 0; i < pinLength; i++) {
            if (emptyDrawable != null) { // draw the pin background
                // The drawable is a fixed 20sp square, centred horizontally in its box and
                // vertically in the view's full height.
                int boxSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getContext().getResources().getDisplayMetrics());
                final int x = (int) (pinRects[i].width() / 2f + pinRects[i].left - boxSize / 2f);
                final int y = (getHeight() / 2) - (boxSize / 2);
                final boolean filled = i < N;
                // The box just after the last entered character is the active one; for text "12"
                // with pinLength 4, boxes 0 and 1 are filled, box 2 is active and box 3 is
                // neither.
                final boolean active = i == N;

                if (isFocused()) {
                    // pin is focused
                    emptyDrawable.setState(new int[]{android.R.attr.state_focused});

                    if (active) { // currently-entering box
                        // Focused state sets replace each other, so the active box ends up with
                        // focused+selected, filled boxes with focused+checked, and the rest with
                        // focused only.
                        emptyDrawable.setState(new int[]{android.R.attr.state_focused, android.R.attr.state_selected});
                    } else if (filled) { // already entered box
                        emptyDrawable.setState(new int[]{android.R.attr.state_focused, android.R.attr.state_checked});
                    }
                } else {
                    // pin is not focused
                    emptyDrawable.setState(new int[]{-android.R.attr.state_focused});
                }

                // Boxes that hold a character are drawn with filledDrawable only if one is set;
                // otherwise nothing is drawn for them at this step.
                if (numChars <= i) { // haven't entered digit yet
                    emptyDrawable.setBounds(x, y, x + boxSize, y + boxSize);
                    emptyDrawable.draw(canvas);
                } else if (filledDrawable != null) {
                    filledDrawable.setBounds(x, y, x + boxSize, y + boxSize);
                    filledDrawable.draw(canvas);
                }
            }

            final float char_centre_x = pinRects[i].left + pinWidth / 2f;

            // draw the entered char only when there is no filledDrawable
            if (N > i && filledDrawable == null) {
                // Only the newest character uses lastCharPaint, whose alpha onTextChanged fades
                // from 0 to 255; earlier characters are drawn fully opaque with textPaint.
                if (i != N - 1) {
                    // char already animated: draw char with textPaint
                    canvas.drawText(textStr, i, i + 1, char_centre_x - charWidths[i] / 2f, baselines[i], textPaint);
                } else {
                    // last char: draw with lastCharPaint, whose opacity is animated
                    canvas.drawText(textStr, i, i + 1, char_centre_x - charWidths[i] / 2f, baselines[i], lastCharPaint);
                }
            }

            if (emptyDrawable == null) { // draw a line for the pin
                RectF r = pinRects[i];
                // Without an empty-box drawable, each box gets a line drawn with linePaint from
                // the top-left to the bottom-right corner of its rect.
                canvas.drawLine(r.left, r.top, r.right, r.bottom, linePaint);
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        final ColorStateList colors = getTextColors();
        if (colors != null) {
            final int defaultColor = colors.getDefaultColor();
            lastCharPaint.setColor(defaultColor);
            textPaint.setColor(defaultColor);
            // Colours are copied from the current text colours only when the size changes, so a
            // colour changed later reaches these paints at the next size change.
            hintPaint.setColor(getCurrentHintTextColor());
        }

        final int availableWidth = getWidth() - ViewCompat.getPaddingEnd(this) - ViewCompat.getPaddingStart(this);

        // Weights mode: for 700px available and pinLength 4, pinWidth = 700/7 = 100 and each step
        // is 200. With spacing 48 instead, pinWidth = (700 - 144)/4 = 139 and each step is
        // (int)(139 + 48) = 187.
        if (pinSpacing < 0) {
            // calculate box width based on "weights"
            pinWidth = availableWidth / (pinLength * 2f - 1);
        } else {
            // calculate from width and spacing
            pinWidth = (availableWidth - (pinSpacing * (pinLength - 1))) / pinLength;
        }

        // Rebuilt on every size change; this is the only place pinRects and baselines are sized to
        // the current pinLength.
        pinRects = new RectF[pinLength];
        baselines = new float[pinLength];

        final int bottom = getHeight() - getPaddingBottom();
        int currentPosX;

        final int dir;
        // Direction comes from the default Locale, not from the view's own layout direction; for
        // right-to-left locales boxes are laid out from the right edge leftward.
        final int layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            currentPosX = (int) (getWidth() - getPaddingStart() - pinWidth);
            dir = -1;
        } else {
            currentPosX = getPaddingStart();
            dir = 1;
        }

        for (int i = 0; i < pinLength; i++) {
            pinRects[i] = new RectF(currentPosX, getPaddingTop(), currentPosX + pinWidth, bottom);
            if (emptyDrawable != null) {
                // Moves the top up by twice verticalOffset plus the "|" height, which can place it
                // above the top padding.
                pinRects[i].top -= ((verticalOffset * 2.0f) + textBounds.height());
            }

            currentPosX += (pinSpacing < 0)
                    ? (int) (pinWidth * 2f) * dir
                    : (int) (pinWidth + pinSpacing) * dir;

            // record where the bottom of the text will be drawn at
            baselines[i] = pinRects[i].bottom - verticalOffset;
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Before the first layout there is nothing to animate, so a text of exactly pinLength
        // characters is reported at once, without trimming or delay.
        if (pinRects == null) { // not yet layouted
            if (pinEnteredListener != null && text.length() == pinLength) {
                pinEnteredListener.onPinEntered(text.toString());
            }
            return;
        }

        // Text longer than pinLength is ignored entirely, with no animation and no listener call.
        if (text.length() > pinLength) return; // text is longer than the pin

        // animate only insertions, and only when no filledDrawable is set
        if (count <= before || filledDrawable != null) return;

        // Only the box at start is animated, so a multi-character insertion animates just its
        // first position.
        final float endY = pinRects[start].bottom - verticalOffset;
        baselines[start] = endY;
        // The character starts one text size below its resting baseline and overshoots into place;
        // for bottom 120, offset 16 and text size 40 it moves from 144 to 104.
        final float startY = endY + getPaint().getTextSize();
        final ValueAnimator upAnimator = ValueAnimator.ofFloat(startY, endY);
        upAnimator.setDuration(300);
        upAnimator.setInterpolator(new OvershootInterpolator());
        upAnimator.addUpdateListener(new PinAnimationUpdateListener(this, start));

        lastCharPaint.setAlpha(0xFF);
        // Despite the name, this animator raises lastCharPaint's alpha from 0 to 255 over the same
        // 300ms, so the newest character fades in.
        final ValueAnimator downAnimator = ValueAnimator.ofInt(0x00, 0xFF);
        downAnimator.setDuration(300);
        downAnimator.addUpdateListener(a -> { lastCharPaint.setAlpha((Integer) a.getAnimatedValue()); invalidate(); });

        final AnimatorSet animationSet = new AnimatorSet();
        // Completion is reported only when the animation ends, about 300ms after the last digit,
        // and uses InputUtils.trimmedText rather than the raw text.
        if (text.length() == pinLength && pinEnteredListener != null) {// just finished entering pin.
            animationSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {
                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    String trimmedText = InputUtils.trimmedText(PinEditText.this);
                    pinEnteredListener.onPinEntered(trimmedText);
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {
                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {
                }
            });
        }
        animationSet.playTogether(upAnimator, downAnimator);
        animationSet.start();
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        // Always throws, so outside code cannot swap the selection callback installed in the
        // constructor.
        throw new IllegalStateException("Method doesn't supported");
    }

    @Override
    public void setOnEditorActionListener(OnEditorActionListener onEditorActionListener) {
        // Always throws; the constructor's EditorActionListener, installed through super, stays
        // the only editor listener.
        throw new IllegalStateException("Method doesn't supported");
    }

    /**
     * Sets on pin entered listener.
     *
     * @param listener the listener
     */
    public void setOnPinEnteredListener(@Nullable OnPinEnteredListener listener) {
        this.pinEnteredListener = listener;
    }

    /**
     * Sets the number of digit/characters/pin-boxes that will be entered.
     *
     * @param pinLength The number of pin boxes
     */
    public void setPinLength(final int pinLength) {
        this.pinLength = pinLength;
        // Only charWidths is resized here; pinRects and baselines keep their old length until
        // onSizeChanged runs again.
        charWidths = new float[pinLength];
        requestLayout();
        invalidate();
    }
}
