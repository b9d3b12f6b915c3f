/*
 * Shows a bottom dialog with a refund order's details, filling its views from the states that
 * RefundOrderViewModel publishes and closing on any error. createContent inflates the binding and
 * wires tap-to-copy on the order number and transaction id. onStart then subscribes to the view
 * model's state and error streams for the view's lifecycle. The order reaches the view model
 * through the ARG_HISTORY_ORDER argument that getInstance sets, which the view model reads from
 * its SavedStateHandle.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.casheron.R
import io.zalsarix.feature.coin.impl.databinding.DialogOrderRefundBinding
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.support.OnLoading
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.support.OnShowResult
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.support.RefundOrderViewState
import io.zalsarix.lib.common.view.setSafeOnClickListener
import io.zalsarix.lib.design.system.dialog.BottomDialogFragment

class RefundOrderDialogFragment : BottomDialogFragment() {
    private val viewModel: RefundOrderViewModel by viewModels { RefundOrderViewModel.FACTORY }
    /**
     * Set only between createContent and onDestroyView. The callbacks return early while it is
     * null, so a state that arrives after the view is gone is dropped.
     */
    private var binding: DialogOrderRefundBinding? = null

    override fun getTitle(): String = getString(R.string.asset_order_type_refund)

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Both observers are bound to viewLifecycleOwner, so they stop with the view. A state the
        // view model already set in init is delivered as soon as the observer is active.
        viewModel.viewState.observe(viewLifecycleOwner, ::onViewStateCallback)
        viewModel.errorEvent.observe(viewLifecycleOwner, ::onErrorCallback)
    }

    override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View {
        val bindingCreated = DialogOrderRefundBinding.inflate(inflater, container, false)
        binding = bindingCreated

        bindingCreated.orderNumberValueTextView.setSafeOnClickListener {
            onOrderNumberClickCallback()
        }
        bindingCreated.transactionIdValueTextView.setSafeOnClickListener {
            onTransactionIdClickCallback()
        }

        return bindingCreated.root
    }

    private fun onViewStateCallback(state: RefundOrderViewState) {
        val currentBinding = binding ?: return
        // OnLoading starts the shimmer. OnShowResult stops it and fills only the date, time,
        // amount, fee, order number and transaction id texts.
        if (state is OnLoading) {
            currentBinding.root.showShimmer(true)
        } else if (state is OnShowResult) {
            currentBinding.root.hideShimmer()
            currentBinding.dateTextView.text = state.date
            currentBinding.timeTextView.text = state.time
            currentBinding.amountTextView.text = state.amount
            currentBinding.feeValueTextView.text = state.fee
            currentBinding.orderNumberValueTextView.text = state.orderNumber
            currentBinding.transactionIdValueTextView.text = state.transactionId
            // A null transaction id hides both its title and its value.
            if (state.transactionId == null) {
                currentBinding.transactionIdTextView.visibility = View.GONE
                currentBinding.transactionIdValueTextView.visibility = View.GONE
            }
        }
    }

    private fun onErrorCallback(error: Throwable) {
        // Any error from loading the order closes the dialog, and no message is shown.
        dismiss()
    }

    private fun onOrderNumberClickCallback() {
        copyToClipboard(binding?.orderNumberValueTextView?.text)
    }

    private fun onTransactionIdClickCallback() {
        copyToClipboard(binding?.transactionIdValueTextView?.text)
    }

    private fun copyToClipboard(text: CharSequence?) {
        // Empty or missing text, such as the null transaction id of an order without a transaction
        // number, copies nothing. If the service is not a ClipboardManager, the call also returns
        // without copying.
        if (text.isNullOrEmpty()) return
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // The clip has no label, so only the tapped text itself goes onto the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    companion object {
        /**
         * The key must match the one that RefundOrderViewModel reads from its SavedStateHandle, or
         * the view model fails when it is built.
         */
        fun getInstance(order: HistoryOrder) = RefundOrderDialogFragment().apply { arguments = bundleOf("ARG_HISTORY_ORDER" to order) }
    }
}
