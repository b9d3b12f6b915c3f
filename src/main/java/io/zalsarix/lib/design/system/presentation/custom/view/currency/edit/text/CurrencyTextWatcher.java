/*
 * Reformats a currency field after each edit. The TextWatcher callbacks run in order:
 * beforeTextChanged saves the old text, onTextChanged counts the characters after the edited
 * region, and afterTextChanged passes the new text to format. format turns the delimiter into '.',
 * writes raw and masked text through the field's callback, and keeps the cursor the same distance
 * from the end. It then notifies the value listener unless locked. The fraction digit limit and
 * the formatting calls come from CurrencyTextWatcherDelegate.
 */
package io.zalsarix.lib.design.system.presentation.custom.view.currency.edit.text;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Наблюдает за вводом средств в поле ввода валюты и форматирует поле ввода в соответствии с требованиями.
 */

class CurrencyTextWatcher implements TextWatcher {

    public String previousText;
    /**
     * Number of characters that followed the edited region, used to place the cursor the same
     * distance from the end.
     */
    public int trailingLength = 0;

    public final CurrencyTextWatcherDelegate delegate;

    @NonNull
    public final CurrencyEditText editText;
    public boolean locked;
    public boolean negativeAllowed = false;

    public CurrencyTextWatcher(@NonNull CurrencyEditText editText) {
        this.editText = editText;
        previousText = "";
        delegate = new CurrencyTextWatcherDelegate();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: with old text "1 234", a digit typed at start 0 with before 0 gives 5 trailing
        // characters; typing at the end gives 0.
        int targetIndex = start + before;
        CharSequence trailingSeq = previousText.substring(targetIndex);
        trailingLength = trailingSeq.length();
    }

    @Override
    public void afterTextChanged(Editable s) {
        String source = s.toString();
        format(source);
    }

    public final void format(String source) {
        CurrencyOutputCallback callback = editText;
        CurrencyTextWatcherDelegate d = delegate;
        try {
            String value = CurrencyTextWatcherDelegate.stripWhitespace(source);
            String currencyDelimiterSource = String.valueOf('.');
            String currencySymbol = String.valueOf(d.decimalSeparator);
            value = value.replace(currencySymbol, currencyDelimiterSource);

            // When no fraction digits are allowed, a lone separator counts as empty input.
            if (value.equals(currencyDelimiterSource) && d.maxFractionDigits == 0) {
                value = "";
            }
            // A non-empty value equal to both the stored raw and the stripped pre-edit text
            // returns with nothing changed. Empty input clears raw and text and notifies even when
            // locked, without moving the cursor.
            if (value.equals(callback.getRaw()) || value.isEmpty()) {
                if (value.isEmpty()) {
                    callback.setRaw(value);
                    callback.setMaskedText(value);

                    if (callback.getOnValueChangeListener() != null) {
                        callback.getOnValueChangeListener().accept(value);
                    }
                    return;
                }
                if (value.equals(CurrencyTextWatcherDelegate.stripWhitespace(previousText))) {
                    return;
                }
            }

            boolean isJustMinus = value.equals(String.valueOf('-'));
            boolean isJustMinusWithDot = value.equals(String.valueOf('-') + currencyDelimiterSource);

            // "-" or "-." sets raw to "-0" and notifies even when locked, leaving the shown text
            // and the cursor as typed.
            if (negativeAllowed && (isJustMinus || isJustMinusWithDot)) {
                callback.setRaw("-" + "0");
                if (callback.getOnValueChangeListener() != null) {
                    callback.getOnValueChangeListener().accept("-" + "0");
                }
            } else {
                String formatted;

                if (value.contains(currencyDelimiterSource) && d.maxFractionDigits > 0) {
                    formatted = d.formatDecimal(value);
                } else if (value.contains(currencyDelimiterSource) && d.maxFractionDigits == 0) {
                    // Every '.' is removed, so "12.5" becomes raw "125".
                    value = value.replace(currencyDelimiterSource, "");
                    formatted = CurrencyTextWatcherDelegate.formatGroupedFloor(value);
                } else {
                    formatted = CurrencyTextWatcherDelegate.formatGroupedFloor(value);
                }

                // Raw keeps the '.'-based unmasked value, not the formatted one.
                callback.setRaw(value);
                callback.setMaskedText(formatted);


                // Example: formatted length 7 with 3 trailing characters gives cursor 4. If
                // trailingLength exceeds the new length, the cursor goes maxFractionDigits before
                // the end, but never below 0.
                int newEnd = formatted.length() - trailingLength;

                if (newEnd < 0) {
                    newEnd = Math.max(formatted.length() - d.maxFractionDigits, 0);
                }
                callback.setSelection(newEnd);


                if (!locked) {
                    String raw = callback.getRaw();
                    if (callback.getOnValueChangeListener() != null) {
                        callback.getOnValueChangeListener().accept(raw);
                    }
                }
            }

        } catch (Exception e) {
            // Any failure is rethrown with the source, the default language and the separator in
            // the message, and the original exception as cause.
            String language = Locale.getDefault().getLanguage();

            String delegateDecimalSeparator = String.valueOf(d.decimalSeparator);

            throw new RuntimeException(
                    new StringBuilder()
                            .append("Не удалось распарсить")
                            .append(" ")
                            .append("source=").append(source)
                            .append(", ")
                            .append("language=").append(language)
                            .append(", ")
                            .append("delegatSeparator=").append(delegateDecimalSeparator)
                            .toString(),
                    e
            );
        }
    }
}
