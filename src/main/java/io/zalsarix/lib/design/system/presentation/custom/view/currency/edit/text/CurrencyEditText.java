/*
 * Currency input field that keeps an unformatted raw string alongside the masked text on screen.
 * CurrencyTextWatcher does the formatting and writes back through the CurrencyOutputCallback
 * methods implemented here. CurrencyFocusListener attaches the watcher only while the field has
 * focus. initValue and setMaxDecimal call format directly.
 */
package io.zalsarix.lib.design.system.presentation.custom.view.currency.edit.text;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import io.zalsarix.lib.design.system.presentation.custom.view.EditorActionListener;

import java.util.function.Consumer;

import timber.log.Timber;

/**
 * Поле редактирования валютного значения.
 */

public class CurrencyEditText extends AppCompatEditText implements CurrencyOutputCallback {
    public String raw;
    public Consumer<String> onValueChangeListener;
    public static final int FLAG_NONE = 0;

    public final CurrencyTextWatcher textWatcher;

    /**
     * The watcher must exist before the focus listener is installed, because that listener reads
     * the textWatcher field; the watcher itself is not attached here.
     */
    public CurrencyEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        textWatcher = new CurrencyTextWatcher(this);

        super.setOnFocusChangeListener(new CurrencyFocusListener(this));
        super.setOnEditorActionListener(new EditorActionListener(1));
    }

    @Override
    public final void onAttachedToWindow() {
        // In the layout editor preview the parent attach step is skipped.
        if (!isInEditMode()) {
            super.onAttachedToWindow();
        }
    }


    /*
     * Инициализация видимых атрибутов.
     */
    public final void initValue(@Nullable String value) {
        Timber.Forest forest = Timber.Forest;
        forest.tag("sys_calc");
        forest.d("CurrencyEditText.initValue(value=%s)", value);

        // Null or empty input leaves the text as it is; otherwise format derives raw and masked
        // text even when the watcher is not attached.
        if (value != null && value.length() != 0) {
            setText(value);
            textWatcher.format(value);
        }

    }


    @Override
    public void setSelection(int index) {
        super.setSelection(index);
    }

    @Override
    public void setMaskedText(@NonNull String maskedValue) {
        // Detaching first keeps this setText from firing afterTextChanged and formatting again;
        // the watcher is re-added only while focused, matching CurrencyFocusListener.
        removeTextChangedListener(textWatcher);
        setText(maskedValue);
        if (hasFocus()) {
            addTextChangedListener(textWatcher);
        }
    }

    @Override
    public void setRaw(@NonNull String raw) {
        this.raw = raw;
    }

    @Override
    @NonNull
    public String getRaw() {
        // Raw is null until the first format, and returning "" keeps the comparisons in format
        // from meeting null.
        return raw == null ? "" : raw;
    }


    @Override
    @Nullable
    public Consumer<String> getOnValueChangeListener() {
        return onValueChangeListener;
    }

    public void setOnValueChangeListener(@Nullable Consumer<String> onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    public void setLockCallback(boolean lockCallback) {
        // The lock silences only the listener call after normal formatting; the empty and
        // lone-minus paths still notify.
        textWatcher.locked = lockCallback;
    }

    public void setNegativeAllowed(boolean negativeAllowed) {
        setInputType(negativeAllowed
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL
                : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        textWatcher.negativeAllowed = negativeAllowed;
    }

    /**
     * Устанавливает максимальное количество цифр после запятой
     * @param maxFractionDigits количество цифр после запятой
     */
    public void setMaxDecimal(int maxFractionDigits){
        CurrencyTextWatcher watcher = textWatcher;
        // Negative counts clamp to 0, so -2 becomes 0. The current raw is then re-formatted,
        // though format returns early when that raw also matches the stripped pre-edit text.
        watcher.delegate.maxFractionDigits = Math.max(0, maxFractionDigits);
        watcher.format(watcher.editText.getRaw());
    }


}
