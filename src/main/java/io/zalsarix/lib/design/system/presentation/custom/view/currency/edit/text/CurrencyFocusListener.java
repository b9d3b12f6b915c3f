/*
 * Attaches the field's text watcher when the field gains focus and detaches it when focus is lost,
 * so edits are formatted only while focused.
 */
package io.zalsarix.lib.design.system.presentation.custom.view.currency.edit.text;

import android.text.Editable;
import android.view.View;

public final class CurrencyFocusListener implements View.OnFocusChangeListener {

    public final CurrencyEditText editText;

    public CurrencyFocusListener(CurrencyEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {

            editText.addTextChangedListener(editText.textWatcher);

            Editable text = editText.getText();

            String value = text != null ? text.toString() : null;

            // An empty field is set to "" again so the now-attached watcher runs its empty branch,
            // clearing raw and notifying the listener.
            if ((value == null ? "" : value).isEmpty()) {
                editText.setText("");
            }

        } else {

            editText.removeTextChangedListener(editText.textWatcher);
        }

    }

}
