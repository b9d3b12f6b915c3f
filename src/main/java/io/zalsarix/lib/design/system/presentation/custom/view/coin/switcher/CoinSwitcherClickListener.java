/*
 * Routes clicks from the switcher's tappable views by mode: 0 focuses the top amount field and
 * opens the keyboard, and any other value swaps the coin and fiat rows.
 */
package io.zalsarix.lib.design.system.presentation.custom.view.coin.switcher;

import android.view.View;

import io.zalsarix.lib.android.KeyboardUtils;

public final class CoinSwitcherClickListener implements View.OnClickListener {
    public final int mode;
    public final CoinSwitcherView switcherView;

    public CoinSwitcherClickListener(final CoinSwitcherView switcherView, final int mode) {
        this.mode = mode;
        this.switcherView = switcherView;
    }

    @Override
    public final void onClick(final View ignoredView) {
        // Mode values come from CoinSwitcherView's constructor: 0 for the top layout and 1 for the
        // swap button.
        switch (mode) {
            case 0: {
                KeyboardUtils.showKeyboardWhenReady(switcherView.topValueEditText);
                break;
            }
            default: {
                CoinSwitcherView.swapCurrencies(switcherView);
                break;
            }
        }
    }


}
