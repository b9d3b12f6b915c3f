/*
 * Applies results from the inner-transfer presenter's RxJava streams to its activity, with variant
 * choosing which stream this consumer serves. The variants cover the KYC check, errors, loading
 * state, the loaded wallet, the loaded coin and the amount's validity. Each branch casts obj to
 * the type its stream emits. Wallet and coin results are also pushed into the presenter's
 * feeSubject and cryptoSubject before the screen is updated. The validity branch both reads and
 * clears the presenter's active flag.
 */
package coin.transfer.callbacks;

import android.widget.Toast;

import com.casheron.R;

import io.zalsarix.feature.coin.impl.presentation.send.inner.presenter.InnerTransferPresenter;
import io.zalsarix.feature.coin.impl.presentation.send.inner.view.InnerTransferActivity;
import io.zalsarix.feature.format.api.CoinFormatUtils;
import io.zalsarix.feature.kyc.api.di.KycFeatureApi;
import io.zalsarix.feature.kyc.api.domain.models.KycRequirements;
import io.zalsarix.feature.kyc.api.domain.models.KycStatus;
import io.zalsarix.lib.common.presentation.ErrorUtils;
import io.zalsarix.lib.common.view.ViewKt;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.entity.models.parcelable.Wallet;
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

import kotlin.Unit;


public final class InnerTransferResultConsumer implements Consumer {
    public final int variant;
    public final InnerTransferPresenter presenter;

    public InnerTransferResultConsumer(InnerTransferPresenter innerTransferPresenter, int variant) {
        this.variant = variant;
        this.presenter = innerTransferPresenter;
    }

    @Override
    public final void accept(Object obj) {
        InnerTransferPresenter innerTransferPresenter = this.presenter;
        switch (this.variant) {
            case 0:
                KycRequirements kycRequirements = (KycRequirements) obj;
                if (kycRequirements.getKycStatus() != KycStatus.USER_IS_VERIFIED) {
                    InnerTransferActivity innerTransferActivity = innerTransferPresenter.activity;
                    KycStatus kycStatus = kycRequirements.getKycStatus();
                    ((FeatureContainer) innerTransferActivity.getApplicationContext()).getFeature(KycFeatureApi.class).getLauncher().launchWithStatus(innerTransferActivity, kycStatus);
                    return;
                }
                return;
            case 1:
                Throwable error = (Throwable) obj;
                InnerTransferActivity innerTransferActivity2 = innerTransferPresenter.activity;
                innerTransferActivity2.getClass();
                ErrorUtils.INSTANCE.showErrorDialog(innerTransferActivity2, error);
                return;
            case 2:
                Boolean inProgress = (Boolean) obj;
                InnerTransferActivity innerTransferActivity3 = innerTransferPresenter.activity;
                innerTransferActivity3.setLoadingState(inProgress);
                return;
            case 3:
                Wallet wallet = (Wallet) obj;
                innerTransferPresenter.feeSubject.onNext(wallet.getBalance());
                InnerTransferActivity innerTransferActivity4 = innerTransferPresenter.activity;
                innerTransferActivity4.getClass();
                // The wallet balance becomes the activity's maximum amount and the wallet's coin
                // becomes its currency. After that, the content view is made visible (0 is
                // View.VISIBLE).
                innerTransferActivity4.maximumAmount = wallet.getBalance();
                innerTransferActivity4.currency = wallet.getCryptoCurrency();
                innerTransferActivity4.getBinding().innerTransferContentView.setVisibility(0);
                innerTransferActivity4.getBinding().enterMaximumButton.setText(CoinFormatUtils.INSTANCE.formatWithDisplayCode(wallet.getBalance(), wallet.getCryptoCurrency().getCoinFormat(), true));
                // The max button's click handler captures this wallet, so tapping the button puts
                // that wallet's balance into the coin switcher.
                ViewKt.setSafeOnClickListener(innerTransferActivity4.getBinding().enterMaximumButton, view -> { innerTransferActivity4.getBinding().coinSwitcherView.setValue(wallet.getBalance()); return Unit.INSTANCE; });
                innerTransferActivity4.getBinding().enterMaximumButton.setEnabled(true);
                return;
            case 4:
                Crypto crypto = (Crypto) obj;
                innerTransferPresenter.cryptoSubject.onNext(crypto);
                InnerTransferActivity innerTransferActivity5 = innerTransferPresenter.activity;
                // The switcher first gets the coin's market price, codes and conversion currency.
                // Any amount the activity already holds is then re-applied so it shows against the
                // new coin data, and a null amount leaves the switcher value untouched.
                innerTransferActivity5.getBinding().coinSwitcherView.setCoinData(crypto.getMarketPrice(), crypto.getCode(), crypto.getDisplayCode(), crypto.getConversionCurrency());
                BigDecimal bigDecimal = innerTransferActivity5.amount;
                if (bigDecimal != null) {
                    innerTransferActivity5.getBinding().coinSwitcherView.setValue(bigDecimal);
                    return;
                }
                return;
            default:
                Boolean bool = (Boolean) obj;
                InnerTransferActivity innerTransferActivity6 = innerTransferPresenter.activity;
                boolean booleanValue = bool.booleanValue();
                boolean active = innerTransferPresenter.active;
                innerTransferActivity6.getBinding().acceptButton.setEnabled(booleanValue);
                // The invalid-value toast appears only when the value is invalid and active is
                // false; in every other case any open toast is cancelled. For example, with active
                // true and an invalid value, the button is disabled, no toast appears and active
                // is cleared, so the next invalid emission shows the toast.
                if (active || booleanValue) {
                    Toast toast = innerTransferActivity6.getToast();
                    if (toast != null) {
                        toast.cancel();
                        Unit unit = Unit.INSTANCE;
                    }
                } else {
                    innerTransferActivity6.showToastFromResId(R.string.common_invalid_value);
                }
                if (innerTransferPresenter.active) {
                    innerTransferPresenter.active = false;
                    return;
                }
                return;
        }
    }
}
