/*
 * Shows a bottom sheet for an outer transfer whose content comes from OuterTransferDialogViewModel
 * rather than from this class. createContent looks up every child view by id and fails fast on any
 * absent one. It then assembles the binding by hand and keeps it in binding1 until onDestroyView
 * clears it. onStart subscribes to the view model: each view state goes to updateViewState, which
 * keeps the shimmer running until an OnShowResult arrives and then fills the fields. Errors become
 * toasts, and a repeat event opens the address screen and dismisses the sheet.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.casheron.R
import com.facebook.shimmer.ShimmerFrameLayout
import io.zalsarix.feature.coin.impl.databinding.DialogOrderOuterTransferBinding
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.extensions.copyText
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.support.OnShowResult
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.support.OuterTransferViewState
import io.zalsarix.feature.coin.impl.presentation.address.AddressActivity
import io.zalsarix.feature.support.api.di.SupportFeatureApi
import io.zalsarix.lib.common.view.bindText
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder
import androidx.core.os.bundleOf
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.common.view.setSafeOnClickListener
import io.zalsarix.lib.design.system.dialog.BottomDialogFragment
import io.zalsarix.lib.design.system.presentation.custom.view.CircleIconView
import io.zalsarix.lib.format.DateFormatUtils

internal class OuterTransferDialogFragment : BottomDialogFragment() {

    companion object {
        /**
         * The order is stored under ARG_ORDER; nothing in this class reads it back.
         */
        fun getInstance(order: HistoryOrder) = OuterTransferDialogFragment().apply { arguments = bundleOf("ARG_ORDER" to order) }
    }

    private val viewModel: OuterTransferDialogViewModel by viewModels { OuterTransferDialogViewModel.Factory }

    /**
     * Set in createContent and cleared in onDestroyView; while it is null, updateViewState does
     * nothing, so late states never touch destroyed views.
     */
    private var binding1: DialogOrderOuterTransferBinding? = null

    override fun getTitle(): String =
        getString(R.string.asset_order_type_outer)

    override fun onDestroyView() {
        super.onDestroyView()
        binding1 = null
    }

    override fun onStart() {
        super.onStart()

        // Observers are tied to the view lifecycle and stop at onDestroyView. LiveData hands each
        // new observer its latest value, so a state emitted before onStart still reaches the
        // views.
        viewModel.resultLiveDate.observe(viewLifecycleOwner, ::updateViewState)
        // Errors appear as a toast of their toString text, and only when the host activity is a
        // BaseActivity.
        viewModel.errorLiveDate.observe(viewLifecycleOwner) { error ->
            (requireActivity() as? BaseActivity)?.showToast(error.toString())
        }
        // The repeat event's coin code, name, recipient, amount and details type prefill the
        // address screen, and then the sheet closes.
        viewModel.repeat.observe(viewLifecycleOwner) {
            AddressActivity.start(
                requireActivity(), it.cryptoCurrency.coinFormat.code, it.cryptoCurrency.coinFormat.name, it.recipient, it.amount, CryptoCurrency.getDetailsType(it.cryptoCurrency)
            )
            dismiss()
        }
    }

    override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.dialog_order_outer_transfer, container, false)

        // Fails with the resource name of the first required child view that is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup searches below the root and throws through missingView when the id is
        // absent, so a layout edit that drops or renames one of these views crashes when the sheet
        // opens.
        val addressTextView = ViewBindings.findChildViewById<TextView>(view, R.id.addressTextView)
            ?: missingView(R.id.addressTextView)
        val addressTitleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.addressTitleTextView)
            ?: missingView(R.id.addressTitleTextView)
        val amountTextView = ViewBindings.findChildViewById<TextView>(view, R.id.amountTextView)
            ?: missingView(R.id.amountTextView)
        val approvedTextView = ViewBindings.findChildViewById<TextView>(view, R.id.approvedTextView)
            ?: missingView(R.id.approvedTextView)
        val approvedValueTextView = ViewBindings.findChildViewById<TextView>(view, R.id.approvedValueTextView)
            ?: missingView(R.id.approvedValueTextView)
        val bottomDivider = ViewBindings.findChildViewById<View>(view, R.id.bottomDivider)
            ?: missingView(R.id.bottomDivider)
        val dateTextView = ViewBindings.findChildViewById<TextView>(view, R.id.dateTextView)
            ?: missingView(R.id.dateTextView)
        val directionCircleIconView =
            ViewBindings.findChildViewById<CircleIconView>(view, R.id.directionCircleIconView)
                ?: missingView(R.id.directionCircleIconView)
        val feeDivider = ViewBindings.findChildViewById<View>(view, R.id.feeDivider)
            ?: missingView(R.id.feeDivider)
        val feeGroup = ViewBindings.findChildViewById<Group>(view, R.id.feeGroup)
            ?: missingView(R.id.feeGroup)
        // The fee, order number and risk titles are only checked for presence; the binding has no
        // field for them, so their results are discarded.
        ViewBindings.findChildViewById<TextView>(view, R.id.feeTitleTextView)
            ?: missingView(R.id.feeTitleTextView)
        val feeValueTextView = ViewBindings.findChildViewById<TextView>(view, R.id.feeValueTextView)
            ?: missingView(R.id.feeValueTextView)
        ViewBindings.findChildViewById<TextView>(view, R.id.orderNumberTextView)
            ?: missingView(R.id.orderNumberTextView)
        val orderNumberValueTextView =
            ViewBindings.findChildViewById<TextView>(view, R.id.orderNumberValueTextView)
                ?: missingView(R.id.orderNumberValueTextView)
        val repeatButton = ViewBindings.findChildViewById<Button>(view, R.id.repeatButton)
            ?: missingView(R.id.repeatButton)
        val riskGroup = ViewBindings.findChildViewById<Group>(view, R.id.riskGroup)
            ?: missingView(R.id.riskGroup)
        ViewBindings.findChildViewById<TextView>(view, R.id.riskTitleTextView)
            ?: missingView(R.id.riskTitleTextView)
        val riskValueTextView = ViewBindings.findChildViewById<TextView>(view, R.id.riskValueTextView)
            ?: missingView(R.id.riskValueTextView)
        val riskView = ViewBindings.findChildViewById<View>(view, R.id.riskView)
            ?: missingView(R.id.riskView)
        // The layout root must be a ShimmerFrameLayout, or this cast throws ClassCastException.
        val shimmerFrameLayout = view as ShimmerFrameLayout
        val supportButton = ViewBindings.findChildViewById<Button>(view, R.id.supportButton)
            ?: missingView(R.id.supportButton)
        val timeTextView = ViewBindings.findChildViewById<TextView>(view, R.id.timeTextView)
            ?: missingView(R.id.timeTextView)
        val transactionIdTextView = ViewBindings.findChildViewById<TextView>(view, R.id.transactionIdTextView)
            ?: missingView(R.id.transactionIdTextView)
        val transactionIdValueTextView =
            ViewBindings.findChildViewById<TextView>(view, R.id.transactionIdValueTextView)
                ?: missingView(R.id.transactionIdValueTextView)

        // The arguments are positional: the root first, then the views in alphabetical order of
        // id, with the same ShimmerFrameLayout again in the shimmer slot. Swapping two views of
        // the same type would still compile but bind the wrong widget.
        val binding = DialogOrderOuterTransferBinding(
            shimmerFrameLayout,
            addressTextView,
            addressTitleTextView,
            amountTextView,
            approvedTextView,
            approvedValueTextView,
            bottomDivider,
            dateTextView,
            directionCircleIconView,
            feeDivider,
            feeGroup,
            feeValueTextView,
            orderNumberValueTextView,
            repeatButton,
            riskGroup,
            riskValueTextView,
            riskView,
            shimmerFrameLayout,
            supportButton,
            timeTextView,
            transactionIdTextView,
            transactionIdValueTextView
        )
        binding1 = binding

        // The tap only notifies the view model; navigation happens in the repeat observer
        // registered in onStart.
        binding.repeatButton.setSafeOnClickListener {
            viewModel.onRepeatClicked()
        }
        binding.orderNumberValueTextView.setSafeOnClickListener {
            copyText(binding.orderNumberValueTextView.text)
        }
        // Copy actions read the text currently shown, so this copies the placeholder string when
        // the state had no transaction id.
        binding.transactionIdValueTextView.setSafeOnClickListener {
            copyText(binding.transactionIdValueTextView.text)
        }
        // The application must implement FeatureContainer, or this cast throws.
        binding.supportButton.setSafeOnClickListener {
            (requireContext().applicationContext as FeatureContainer).getFeature(SupportFeatureApi::class.java).supportFeatureLauncher.launch()
        }

        return binding.rootLayout
    }

    /**
     * For a state that is not a result, the fields keep whatever they last showed and only the
     * shimmer starts again.
     */
    private fun updateViewState(state: OuterTransferViewState) {
        binding1?.apply {
            // OnLoading keeps the shimmer running until the transaction arrives.
            if (state !is OnShowResult) {
                shimmerFrameLayout.showShimmer(true)
                return
            }

            // The status text and its color both come from the state; the color is a resource id
            // resolved against the current context.
            dialogBinding.statusTextView.isVisible = true
            dialogBinding.statusTextView.bindText(state.statusText)
            dialogBinding.statusTextView.setTextColor(ContextCompat.getColor(requireContext(), state.messageTxHashStatusColor))

            dateTextView.text = state.amountDate
            timeTextView.text = state.amountTime

            // A missing transaction id or confirmation count falls back to a placeholder string
            // rather than leaving the row blank.
            transactionIdValueTextView.text = state.transactionId ?: getString(R.string.send_order_id_mock)

            addressTitleTextView.bindText(state.fromToLabelText)
            addressTextView.text = state.fromToAddress
            addressTextView.isVisible = state.fromToAddressVisibility
            // Each result replaces this listener, and the listener reads the address text at the
            // moment of the tap.
            addressTextView.setSafeOnClickListener {
                copyText(addressTextView.text)
            }

            orderNumberValueTextView.text = state.clientId

            amountTextView.text = state.amountValue

            approvedValueTextView.text = state.confirmations ?: getString(R.string.send_amount_mock, getString(R.string.send_amount_code_mock))

            feeValueTextView.text = state.amountFeeValue
            // The fee group and its divider share one flag, so they appear and disappear together.
            feeGroup.isVisible = state.networkCommissionVisibility
            feeDivider.isVisible = state.networkCommissionVisibility

            riskValueTextView.text = state.riskReasonsText
            // The risk rows appear for any non-null reasons text, even an empty one.
            riskGroup.isVisible = state.riskReasonsText != null
            riskView.isVisible = state.riskReasonsText != null

            repeatButton.isVisible = state.repeatVisible

            directionCircleIconView.setImageResource(state.historyIcon)

            // The shimmer is hidden only after every field is set, so a half-filled result is
            // never revealed.
            shimmerFrameLayout.hideShimmer()
        }
    }
}
