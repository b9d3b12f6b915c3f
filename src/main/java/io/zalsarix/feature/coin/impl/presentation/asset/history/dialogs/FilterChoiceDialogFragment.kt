/*
 * Shows a bottom dialog where the user picks one value for a filter or clears it, and reports the
 * choice to the hosting activity. The title resource, filter kind, current key and item list all
 * come from the fragment arguments. They are read with getIntOrThrow or checkNotNull, so the
 * dialog fails fast when one is missing. The items become renderer models shown in a recycler.
 * Tapping a row goes through handleOnFilterChosen, and the clear button reports a null choice.
 * Both paths dismiss first and then call the listener, which is bound in onAttach and released in
 * onDetach.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.history.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.casheron.R
import io.zalsarix.feature.coin.impl.databinding.DialogFilterChoiceBinding
import io.zalsarix.feature.coin.impl.presentation.asset.history.dialogs.renderer.view.FilterItemRendererView
import io.zalsarix.lib.android.VersionUtils
import io.zalsarix.lib.android.getIntOrThrow
import io.zalsarix.lib.common.recycler.view.renderer.RendererRecyclerAdapter
import io.zalsarix.lib.common.recycler.view.renderer.SimpleDiffCallback
import io.zalsarix.lib.common.view.setSafeOnClickListener
import io.zalsarix.lib.design.system.dialog.BottomDialogFragment
import io.zalsarix.lib.entity.models.parcelable.IntFilterItem

internal class FilterChoiceDialogFragment : BottomDialogFragment() {

    /**
     * Host activity captured in onAttach and set back to null in onDetach; callbacks use safe
     * calls, so a choice made after detach is dropped.
     */
    private var listener: FilterChoiceDialogListener? = null
    private val rendererAdapter = RendererRecyclerAdapter()
    private val diffCallback = SimpleDiffCallback()

    override fun getTitle(): String =
        getString(arguments.getIntOrThrow(EXTRA_FILTER_NAME))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener; any other host fails at attach time instead of
        // silently losing choices.
        if (context !is FilterChoiceDialogListener) {
            throw IllegalStateException("Context should be instance of FilterChoiceDialogListener")
        }
        listener = context
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun createContent(inflater: LayoutInflater, parent: ViewGroup?): View {
        val binding = DialogFilterChoiceBinding.bind(
            inflater.inflate(R.layout.dialog_filter_choice, parent, false)
        )
        // Clear is offered only when a filter is already set; a chosen key of NO_FILTER (-1) hides
        // it.
        dialogBinding.clearButton.isVisible = arguments.getIntOrThrow(EXTRA_FILTER_CHOSEN_KEY) != NO_FILTER
        dialogBinding.clearButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.zalsarix_red_1))
        dialogBinding.clearButton.text = requireContext().getString(R.string.asset_history_clear_filters)
        dialogBinding.clearButton.setSafeOnClickListener {
            dismiss()
            // Null tells the listener to drop the filter of this kind.
            listener?.onFilterChosen(arguments.getIntOrThrow(EXTRA_FILTER_KIND), null)
        }

        rendererAdapter.registerRenderer(FilterItemRendererView { handleOnFilterChosen(it) })
        val chosenKey = arguments.getIntOrThrow(EXTRA_FILTER_CHOSEN_KEY)
        @Suppress("DEPRECATION")
        val items = checkNotNull(
            arguments?.let {
                // From Android 13 the typed BundleCompat getter is used, and older versions fall
                // back to the untyped call; checkNotNull throws if the list is absent.
                if (VersionUtils.isAndroid13OrLater()) {
                    androidx.core.os.BundleCompat.getParcelableArrayList(it, EXTRA_FILTER_ITEMS, IntFilterItem::class.java)
                } else {
                    it.getParcelableArrayList<IntFilterItem>(EXTRA_FILTER_ITEMS)
                }
            }
        )
        rendererAdapter.setItems(
            items = items.map {
                // A row is checked when its value equals the chosen key; with NO_FILTER (-1) as
                // the key and no item valued -1, no row is checked.
                FilterItemRendererView.Model(
                    itemKey = it.value,
                    itemNameResId = it.nameResId,
                    isChecked = it.value == chosenKey,
                )
            },
            callback = diffCallback
        )
        binding.firstRecyclerView.adapter = rendererAdapter
        return binding.root
    }

    private fun handleOnFilterChosen(selectedFilter: Int) {
        dismiss()
        listener?.onFilterChosen(
            kind = arguments.getIntOrThrow(EXTRA_FILTER_KIND),
            selectedFilter = selectedFilter,
        )
    }

    companion object {
        private const val EXTRA_FILTER_KIND = "EXTRA_FILTER_KEY"
        private const val EXTRA_FILTER_ITEMS = "EXTRA_FILTER_ITEMS"
        private const val EXTRA_FILTER_CHOSEN_KEY = "EXTRA_FILTER_CHOSEN_KEY"
        private const val EXTRA_FILTER_NAME = "EXTRA_FILTER_NAME"

        /**
         * Sentinel chosen key meaning no filter of this kind is active.
         */
        const val NO_FILTER: Int = -1
    }

    /**
     * kind echoes the filter kind argument; selectedFilter is the picked item value, or null when
     * the filter was cleared.
     */
    fun interface FilterChoiceDialogListener {
        fun onFilterChosen(kind: Int, selectedFilter: Int?)
    }
}
