package io.zalsarix.feature.user.impl.presentation.reset;

import android.view.View;

import io.zalsarix.lib.design.system.presentation.custom.view.PinEditText;

/**
 * Click listener a view registers on itself; kind 2 is the PIN field's: the cursor goes to the end
 * of the entered digits, then the listener the screen set (if any) is called.
 */
public final class DelegatingClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DelegatingClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PinEditText pinEditText = (PinEditText) target;
        pinEditText.setSelection(pinEditText.getText() == null ? 0 : pinEditText.getText().length());
        if (pinEditText.onClickListener != null) {
            pinEditText.onClickListener.onClick(view);
        }
    }
}
