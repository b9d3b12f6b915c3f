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
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.extensions.formatSignedAmount
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.common.view.setSafeOnClickListener
import io.zalsarix.lib.design.system.dialog.BottomDialogFragment
import io.zalsarix.lib.design.system.presentation.custom.view.CircleIconView
import io.zalsarix.lib.format.DateFormatUtils

/**
 * Detail sheet for an outer transfer order, filled from the view model's state. Until both item
 * and info arrive, placeholder text is shown under a shimmer.
 */
internal class OuterTransferDialogFragment : BottomDialogFragment() {

    companion object

    private val viewModel: OuterTransferDialogViewModel by viewModels { OuterTransferDialogViewModel.Factory }

    /**
     * This is held only between createContent and onDestroyView. State updates that arrive after
     * the view is gone are dropped instead of touching dead views.
     */
    private var binding1: DialogOrderOuterTransferBinding? = null

    override val title: String
        get() = getString(R.string.asset_order_type_outer)

    override fun onDestroyView() {
        super.onDestroyView()
        binding1 = null
    }

    override fun onStart() {
        super.onStart()

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed even
        // if the fragment lives on.
        viewModel.viewState.observe(viewLifecycleOwner, ::updateViewState)
        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            (requireActivity() as? BaseActivity)?.showToast(error.toString())
        }
        // The history is read from the view model at tap time. The sheet is then dismissed so it
        // does not remain over the next screen.
        viewModel.repeatEvent.observe(viewLifecycleOwner) {
            requireAppContainer().navigationController.navigateToCreateAssetTransactionFromOrder(
                history = viewModel.getHistory()
            )
            dismiss()
        }
    }

    override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.dialog_order_outer_transfer, container, false)

        // Fails with the resource name of the first required child view that is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every listed child is required, including titles that are never kept. A layout missing
        // any of them fails here with its resource name rather than later with a bare null.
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
        // The layout root must be a ShimmerFrameLayout, since it serves as both the root and the
        // shimmer in the binding. Any other root type throws ClassCastException.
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

        binding.repeatButton.setSafeOnClickListener {
            viewModel.onRepeatClicked()
        }
        binding.orderNumberValueTextView.setSafeOnClickListener {
            viewModel.onOrderNumberClicked()
        }
        binding.transactionIdValueTextView.setSafeOnClickListener {
            viewModel.onTransactionNumberClicked()
        }
        binding.supportButton.setSafeOnClickListener {
            viewModel.onShareSupportClicked()
        }

        return binding.rootLayout
    }

    private fun updateViewState(state: OuterTransferViewState) {
        binding1?.apply {
            // A null item or info is expected while loading. Each field then falls back to a mock
            // string or a default icon and tint.
            val (item, context, isRiskVisible) = state

            val order = item?.order
            val info = item?.info

            dialogBinding.statusTextView.isVisible = true
            dialogBinding.statusTextView.text = info?.representation

            dateTextView.text = order?.createdAt?.let { DateFormatUtils.formatLongDate(it) }
            timeTextView.text = order?.createdAt?.let {
                DateFormatUtils.formatTime(it, DateFormat.is24HourFormat(requireContext()))
            }

            val txHash = item?.txHash ?: getString(R.string.send_order_id_mock)
            transactionIdValueTextView.text = txHash

            val address = item?.address ?: getString(R.string.send_address_mock)
            addressTextView.text = address
            // The listener is replaced on every state update, so a tap reports the address from
            // the latest state, which may be the placeholder.
            addressTextView.setSafeOnClickListener {
                viewModel.onAddressClicked(address)
            }

            orderNumberValueTextView.text = order?.clientOrderNumber

            amountTextView.text = order
                ?.formatSignedAmount()
                ?: getString(R.string.send_amount_mock, getString(R.string.send_amount_code_mock))

            approvedValueTextView.text = info?.previousAmount
                ?: getString(R.string.send_amount_mock, getString(R.string.send_amount_code_mock))

            feeValueTextView.text = info?.fee
            // The fee row and its divider appear only when a fee is present. Otherwise the text is
            // set to null and stays hidden.
            feeGroup.isVisible = info?.fee != null
            feeDivider.isVisible = info?.fee != null

            riskValueTextView.text = info?.riskValue
            // Risk group visibility follows riskTitle, not riskValue. riskView is controlled
            // separately by the state flag.
            riskGroup.isVisible = info?.riskTitle != null
            riskView.isVisible = isRiskVisible

            directionCircleIconView.setImageResource(info?.iconRes ?: R.drawable.ic_refresh_24)
            directionCircleIconView.viewTintColor =
                ContextCompat.getColor(context, info?.iconTint ?: R.color.textSecondary)

            // The shimmer stops only when both item and info are present. showShimmer(true) starts
            // it again if either becomes null.
            if (item != null && info != null) {
                shimmerFrameLayout.hideShimmer()
            } else {
                shimmerFrameLayout.showShimmer(true)
            }
        }
    }
}
