/*
 * Forwards amount changes from a CoinSwitcherView to one of two transfer flows picked by variant.
 * Variant 0 treats target as an InnerTransferActivity and hands the amount to its presenter. Any
 * other variant treats target as an OuterTransferViewModel, which stores the amount and then
 * re-checks it. The target must match the variant, or the cast throws ClassCastException.
 */
package coin.switcher;

import io.zalsarix.feature.coin.impl.presentation.send.inner.InnerTransferContract;
import io.zalsarix.feature.coin.impl.presentation.send.inner.view.InnerTransferActivity;
import io.zalsarix.feature.coin.impl.presentation.send.outer.OuterTransferViewModel;
import io.zalsarix.lib.design.system.presentation.custom.view.coin.switcher.CoinSwitcherView;

import java.math.BigDecimal;

public final class CoinSwitcherAmountListener implements CoinSwitcherView.OnSwitcherListener {
    public final int variant;
    public final Object target;

    public CoinSwitcherAmountListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onValueChanged(BigDecimal bigDecimal) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                InnerTransferContract.Presenter presenter = ((InnerTransferActivity) target).presenter;
                if (presenter == null) {
                    presenter = null;
                }
                presenter.setAmount(bigDecimal);
                return;
            default:
                OuterTransferViewModel outerTransferViewModel = (OuterTransferViewModel) target;
                OuterTransferViewModel.Companion companion = OuterTransferViewModel.Companion;
                outerTransferViewModel.getClass();
                // Negative input is clamped, so -5 is stored as 0 while 3.2 is stored unchanged.
                BigDecimal max = bigDecimal.max(BigDecimal.ZERO);
                outerTransferViewModel.inputStore.storage.save(max, "KEY_COIN_INPUT_VALUE");
                // Each time a new value has been saved, the amount, its validation and the fee are
                // refreshed in this order.
                outerTransferViewModel.updateAmount();
                outerTransferViewModel.validateAmount();
                outerTransferViewModel.updateFee();
                return;
        }
    }
}
