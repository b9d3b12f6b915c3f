/*
 * Runs a two-asset coin exchange screen. The activity inflates a view binding and sends each click
 * and amount edit to a method on CoinsExchangeViewModel. The observers registered at the end of
 * onCreate take the view model's LiveData values back into asset widgets, rate text, shimmers and
 * visibility flags. Three ComposeView hosts in the layout render Compose content that reads view
 * model state. Navigation events go to CoinsExchangeRouter together with this activity.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.isVisible
import com.casheron.R
import com.lokalise.sdk.LokaliseResources
import io.zalsarix.feature.coin.impl.databinding.ActivityCoinsExchangeBinding
import io.zalsarix.feature.coin.impl.presentation.exchange.support.CoinsExchangeRouter
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.common.view.setSafeOnClickListener
import io.zalsarix.lib.design.system.presentation.custom.view.currency.menu.provider.CurrencyMenuProvider
import kotlin.LazyThreadSafetyMode

class CoinsExchangeActivity : BaseActivity() {

    private val router = CoinsExchangeRouter()

    /**
     * Created on first access, which is setContentView in onCreate; NONE skips locking because the
     * accesses shown all come from onCreate, observers, click listeners and Compose content.
     */
    private val binding: ActivityCoinsExchangeBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCoinsExchangeBinding.inflate(layoutInflater)
    }

    /**
     * The view model is built by CoinsExchangeViewModel.Factory and scoped to this activity
     * through viewModels.
     */
    private val viewModel: CoinsExchangeViewModel by viewModels {
        CoinsExchangeViewModel.Factory
    }

    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var currencyMenuProvider: CurrencyMenuProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        applyNavigationBarPadding()

        // The menu is inflated first so its items exist when they are translated and when the
        // provider is built from the toolbar.
        binding.toolbar.inflateMenu(R.menu.toolbar_currency)
        // Lokalise replaces the menu titles with their translated values
        (binding.toolbar.context.resources as LokaliseResources).translateToolbarMenuItems(binding.toolbar)
        // This must run before the message observer below, because the bound reference
        // currencyMenuProvider::setCurrency reads this lateinit property when it is created.
        currencyMenuProvider = CurrencyMenuProvider.fromToolbar(binding.toolbar)
        currencyMenuProvider.selectCurrencyLayout.setOnClickListener {
            viewModel.swipeCurrency()
        }
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.paymentAssetChooseWidget.setSafeOnClickListener {
            viewModel.openChooseSecondAsset()
        }
        binding.buyableAssetChooseWidget.setSafeOnClickListener {
            viewModel.openChooseFirstAsset()
        }
        binding.inputSwitcherTextView.setSafeOnClickListener {
            viewModel.switchInputSettings()
        }

        binding.purchaseValueEditText.apply {
            // Each edit reports the new value and a second flag, which is forwarded as
            // switchUiSettings; the view model's inputSettings values come back through
            // bindComponentValue.
            setOnValueChangeListener { newValue, fraction ->
                viewModel.changeAmount(
                        amount = newValue,
                        switchUiSettings = fraction
                )
            }
            // Passes 8 as the decimal limit for the amount field.
            setMaxDecimal(8)
        }

        binding.sellAllTextView.setSafeOnClickListener {
            viewModel.changePush()
        }

        // These hosts show content other than their names suggest: acceptButton shows the
        // additional-info text, limitsView shows the confirm button and swapAssetsButton shows the
        // change-all button.
        binding.acceptButton.setContent {
            AdditionalInfoContent(viewModel)
        }
        binding.limitsView.setContent {
            ProgressButtonContentContent(viewModel)
        }
        binding.swapAssetsButton.setContent {
            ChangeAllButtonContent(viewModel)
        }

        // Each observer has this activity as lifecycle owner, so it gets values only while the
        // activity is at least started and is removed when the activity is destroyed.
        viewModel.errorEvent.observe(this, this::showError)
        viewModel.loading.observe(this, ::showProgress)
        viewModel.message.observe(this, currencyMenuProvider::setCurrency)
        viewModel.toAsset.observe(this, ::bindSecondAsset)
        viewModel.fromAsset.observe(this, ::bindFirstAsset)
        viewModel.inputSettings.observe(this, ::bindComponentValue)
        viewModel.routeEvent.observe(this, ::routeTo)
        // inputControlsGroup is visible only while a pair is selected.
        viewModel.hasPairSelected.observe(this) { hasPair ->
            binding.inputControlsGroup.isVisible = hasPair
        }
        viewModel.exchangeRateValue.observe(this, binding.rateTextView::setText)
        viewModel.additionalInfo.observe(this, binding.additionalInfoTextView::setText)
        // Because limitsView hosts the confirm button, a null, empty or whitespace-only limit such
        // as " " hides that button as well.
        viewModel.limitText.observe(this) { limit ->
            binding.limitsView.isVisible = !limit.isNullOrBlank()
        }
        // changeAllLabel also feeds ChangeAllButtonContent; a blank label empties the sell-all
        // text and hides its divider.
        viewModel.changeAllLabel.observe(this) { sellAll ->
            binding.sellAllTextView.text = sellAll
            binding.sellAllDividerView.isVisible = !sellAll.isNullOrBlank()
        }
    }

    /**
     * Example: with isLoading true, all three shimmers start, both asset widgets stop being
     * clickable, and the amount field and sell-all text are disabled; false undoes each of these
     * steps.
     */
    private fun showProgress(isLoading: Boolean) {
        if (isLoading) {
            binding.paymentShimmer.showShimmer(true)
            binding.buyAssetShimmer.showShimmer(true)
            binding.editTextShimmer.showShimmer(true)
        } else {
            binding.paymentShimmer.hideShimmer()
            binding.buyAssetShimmer.hideShimmer()
            binding.editTextShimmer.hideShimmer()
        }
        binding.paymentAssetChooseWidget.isWidgetClickable = !isLoading
        binding.buyableAssetChooseWidget.isWidgetClickable = !isLoading
        listOf(binding.purchaseValueEditText, binding.sellAllTextView).forEach {
            it.isEnabled = !isLoading
        }
    }

    /**
     * Hands each navigation event to the router along with this activity.
     */
    private fun routeTo(newEvent: CoinsExchangeModel.ExchangeNavigationEvent) {
        router.routeTo(newEvent, this)
    }

    private fun bindComponentValue(value: String) {
        binding.purchaseValueEditText.setValueIfNeed(value)
    }

    /**
     * The first asset goes to the buyable widget and the second asset, bound below, goes to the
     * payment widget, matching the openChooseFirstAsset and openChooseSecondAsset listeners.
     */
    private fun bindFirstAsset(value: CoinsExchangeModel.ExchangeAsset) {
        binding.buyableAssetChooseWidget.setWidgetData(
                currency = value.currency,
                balance = value.balance
        )
        binding.buyableAssetChooseWidget.setWidgetText(value.title)
    }

    private fun bindSecondAsset(value: CoinsExchangeModel.ExchangeAsset) {
        binding.paymentAssetChooseWidget.setWidgetData(
                currency = value.currency,
                balance = value.balance
        )
        binding.paymentAssetChooseWidget.setWidgetText(value.title)
    }

    /**
     * Error strings are shown with showAcceptInfoDialog.
     */
    private fun showError(err: String) {
        showAcceptInfoDialog(err)
    }

    @Composable
    private fun AdditionalInfoContent(model: CoinsExchangeViewModel) {
        val additionalInfo = model.additionalInfoState

        // Nothing is drawn while visibility is false, which leaves the acceptButton host empty.
        if (additionalInfo.visibility) {
            ZalsarixSimpleText(
                text = additionalInfo.text,
                modifier = Modifier
                    .padding(all = 12.dp),
            )
        }
    }

    @Composable
    private fun ProgressButtonContentContent(model: CoinsExchangeViewModel) {
        val state = model.progressStateState

        // The spinner shows only in the PROGRESS state, and the button is enabled only while
        // isEnoughBalance is true. The click calls the activity's viewModel, which is the same
        // instance passed in as model.
        ZalsarixProgressButton(
            text = stringResource(id = R.string.coins_exchange_button_confirm),
            loading = state == CoinsExchangeProgressState.PROGRESS,
            isEnabled = model.isEnoughBalance,
            innerPadding = PaddingValues(all = 16.dp),
            onClick = {
                viewModel.onPurchaseClick()
            },
            modifier = Modifier
                .fillMaxWidth()
        )
    }

    @Composable
    private fun ChangeAllButtonContent(model: CoinsExchangeViewModel) {
        // observeAsState yields null until the LiveData holds a value, so no button is drawn until
        // a non-blank label arrives.
        val label by model.changeAllLabel.observeAsState()
        if (!label.isNullOrBlank()) {
            ZalsarixTextButton(
                text = label.orEmpty(),
                fontWeight = FontWeight.W500,
                fontSize = 14.sp,
                contentPadding = PaddingValues(0.dp),
                modifier = Modifier
                        .background(
                                color = ZalsarixColor.Blue600,
                                shape = RoundedCornerShape(size = 12.dp)
                        )
                        .height(32.dp),
                onClick = viewModel::changeAll,
            )
        }
    }

    companion object
}
