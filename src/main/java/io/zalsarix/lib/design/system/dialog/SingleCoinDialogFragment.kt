/*
 * Shows a bottom dialog listing the coins held in its arguments and returns the tapped one to the
 * parent fragment manager as a fragment result. newInstance stores the list and request key, and
 * createContent reads the list back and hosts SingleCoinDialogContent in a ComposeView. A tap then
 * flows through onCoinSelect to onAnyClick, which publishes the result and dismisses.
 */
package io.zalsarix.lib.design.system.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.casheron.R
import io.zalsarix.lib.android.VersionUtils
import io.zalsarix.lib.design.system.dialog.models.SingleCoin
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme
import kotlinx.collections.immutable.toImmutableList

class SingleCoinDialogFragment : BottomDialogFragment() {

    override fun getTitle() = getString(R.string.cryptocurrency_choice)

    override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View {
        // checkNotNull throws IllegalStateException when the arguments or the list are missing, so
        // the fragment must be built with newInstance. The class-typed getParcelableArrayList
        // exists from Android 13; earlier versions use the untyped call.
        val list = checkNotNull(
            if (VersionUtils.isAndroid13OrLater()) {
                arguments?.getParcelableArrayList(
                    "ARG_COIN_LIST",
                    SingleCoin::class.java
                )
            } else {
                arguments?.getParcelableArrayList<SingleCoin>("ARG_COIN_LIST")
            }
        ).toImmutableList()
        return ComposeView(requireContext()).apply {
            // This ties the composition's disposal to the destruction of the fragment view's
            // lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ZalsarixTheme { SingleCoinDialogContent(list, ::onCoinSelect) }
            }
        }
    }


    private fun onCoinSelect(singleCoin: SingleCoin) {
        onAnyClick(singleCoin)
    }

    /** Hands the chosen coin to the caller as a fragment result, then closes. */
    private fun onAnyClick(coin: SingleCoin) {
        // With no stored key, the result falls back to COIN_FILTER_REQUEST_KEY. The bundle carries
        // both the whole coin and its code, so a listener can read either one.
        val requestKey = arguments?.getString(ARG_REQUEST_KEY) ?: COIN_FILTER_REQUEST_KEY
        parentFragmentManager.setFragmentResult(
            requestKey,
            bundleOf(RESULT_SINGLE_COIN to coin, COIN_DIALOG_FRAGMENT_RESULT_CRYPTO_CODE_KEY to coin.code),
        )
        dismiss()
    }

    companion object {
        const val COIN_FILTER_REQUEST_KEY = "COIN_FILTER_REQUEST_KEY"
        const val COIN_DIALOG_FRAGMENT_RESULT_CRYPTO_CODE_KEY = "COIN_DIALOG_FRAGMENT_RESULT_CRYPTO_CODE_KEY"
        private const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        private const val RESULT_SINGLE_COIN = "RESULT_SINGLE_COIN"

        /**
         * Copies the list into an ArrayList and always stores COIN_FILTER_REQUEST_KEY as the
         * request key.
         */
        fun newInstance(list: List<SingleCoin>) = SingleCoinDialogFragment().apply {
            arguments = bundleOf("ARG_COIN_LIST" to ArrayList(list), ARG_REQUEST_KEY to COIN_FILTER_REQUEST_KEY)
        }
    }

}
