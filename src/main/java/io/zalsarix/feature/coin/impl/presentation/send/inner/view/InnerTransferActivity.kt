/*
 * Shows an amount-entry screen for an internal coin transfer, built from TransferArguments read
 * from the launching intent. onCreate restores the amount from saved state or from the arguments,
 * then wires the toolbar and coin switcher. It then takes the transfer presenter from the coin
 * feature, hands it this activity and asks it to load the coin; start runs only on a fresh launch.
 * The accept button stays disabled until the switcher reports a non-null value. Pressing it passes
 * that amount to the presenter and opens the confirmation sheet.
 */
package io.zalsarix.feature.coin.impl.presentation.send.inner.view

import android.os.Bundle
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.lokalise.sdk.LokaliseResources
import io.zalsarix.feature.coin.api.di.CoinFeatureApi
import io.zalsarix.feature.coin.impl.databinding.ActivityInnerTransferBinding
import io.zalsarix.feature.coin.impl.di.inner.CoinInnerApi
import androidx.core.os.bundleOf
import io.zalsarix.feature.coin.impl.models.ConfirmTransferArguments
import io.zalsarix.feature.coin.impl.models.TransferArguments
import io.zalsarix.feature.coin.impl.models.TransferType
import io.zalsarix.feature.coin.impl.presentation.transfer.confirmation.TransferConfirmationDialogFragment
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils
import io.zalsarix.feature.coin.impl.presentation.send.inner.InnerTransferContract
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.android.VersionUtils
import io.zalsarix.lib.common.presentation.ErrorUtils
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.common.view.setSafeOnClickListener
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import java.math.BigDecimal

class InnerTransferActivity : BaseActivity(), InnerTransferContract.View {

    companion object {

        /**
         * Bundle key under which onSaveInstanceState stores the switcher's value and onCreate
         * reads it back.
         */
        const val EXTRA_AMOUNT = "EXTRA_AMOUNT"

    }

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityInnerTransferBinding.inflate(layoutInflater)
    }

    /**
     * Read once, on first access. checkNotNull throws IllegalStateException if the intent or its
     * EXTRA_ARGUMENTS parcel is missing, so the activity must be started with that extra.
     */
    private val arguments by lazy(LazyThreadSafetyMode.NONE) {
        val transferArguments = intent?.let {
            // The typed getParcelableExtra overload exists only from API 33, so older releases
            // fall back to the deprecated untyped call.
            if (VersionUtils.isAndroid13OrLater()) {
                it.getParcelableExtra("EXTRA_ARGUMENTS", TransferArguments::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra<TransferArguments>("EXTRA_ARGUMENTS")
            }
        }
        checkNotNull(transferArguments)
    }

    @JvmField var currency: CryptoCurrency? = null

    @JvmField var amount: BigDecimal? = null

    @JvmField var maximumAmount: BigDecimal? = null

    private lateinit var presenter: InnerTransferContract.Presenter

    /**
     * isInvisible keeps the content's layout space while it is hidden, so the screen does not jump
     * when loading ends.
     */
    fun setLoadingState(state: Boolean) {
        binding.contentView.isInvisible = state
        binding.progressBar.isVisible = state
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        BaseActivity.applyNavigationBarPadding(this)

        // A fresh launch takes the amount from the arguments. A recreation takes whatever was
        // saved, which can be null because the switcher value itself may be null.
        amount = if (savedInstanceState == null) {
            arguments.amount
        } else if (VersionUtils.isAndroid13OrLater()) {
            savedInstanceState.getSerializable(EXTRA_AMOUNT, BigDecimal::class.java)
        } else {
            @Suppress("DEPRECATION")
            savedInstanceState.getSerializable(EXTRA_AMOUNT) as? BigDecimal
        }

        with(binding.toolbar) {
            (context.resources as LokaliseResources).translateToolbarMenuItems(this)
            setNavigationOnClickListener {
                finish()
            }
        }

        binding.innerTransferContentView.isVisible = false
        binding.enterMaximumButton.isEnabled = false

        binding.coinNameTextView.text = arguments.coinName

        binding.coinSwitcherView.setOnSwitcherListener(this::setAmount)

        // Starts disabled; setAmount turns it on whenever the switcher reports a non-null value
        // and off again on null.
        binding.acceptButton.isEnabled = false
        binding.acceptButton.setSafeOnClickListener {
            binding.coinSwitcherView.getCoinValue()?.let { presenter.setAmount(it)
                // The twin's step (CallbackRouter 22): the amount goes to the confirmation sheet, fee zero, the balance as the bound.
                val confirm = ConfirmTransferArguments(currency!!, arguments.coinName, arguments.recipient, it, BigDecimal.ZERO, TransferType.INTERNAL, maximumAmount!!)
                DialogUtils.showSingleDialog2(supportFragmentManager, "TransferConfirmationDialogFragment") { TransferConfirmationDialogFragment().apply { setArguments(bundleOf("KEY_TRANSFER_CONFIRMATION_ARGUMENTS" to confirm)) } } }
        }

        // The presenter is not created here but taken from the coin feature's inner API. It is
        // given this activity before the coin is loaded.
        val transferPresenter = FeatureUtils.getFeatureChecked(
            this,
            CoinFeatureApi::class.java,
            CoinInnerApi::class.java
        ).transferPresenter
        presenter = transferPresenter
        transferPresenter.activity = this
        presenter.loadCoinByCode(arguments.coinCode)

        // After a recreation start is skipped, so the flow begins once per fresh launch, while
        // loadCoinByCode still runs on every onCreate.
        if (savedInstanceState == null) {
            presenter.start()
        }

    }

    override fun onStart() {
        super.onStart()
        presenter.detachView()
    }

    private fun setAmount(amount: BigDecimal?) {
        binding.acceptButton.isEnabled = amount != null
    }

    override fun onError(e: Throwable) {
        ErrorUtils.showErrorDialog(this, e)
    }

    /**
     * Saves the switcher's live value rather than the amount field, so an edited amount survives
     * recreation; a null value is stored as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(
            EXTRA_AMOUNT,
            binding.coinSwitcherView.getCoinValue()
        )
    }

    override fun onStop() {
        super.onStop()
        // isFinishing is true only when the activity is leaving for good, not when it merely stops
        // or is recreated.
        presenter.setLoading(isFinishing)
    }

}
