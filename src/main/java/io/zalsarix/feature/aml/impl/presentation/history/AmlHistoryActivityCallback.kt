/*
 * Adapts AmlHistoryActivity's observers to a single function type, where action picks what an
 * incoming value does on screen: filter, error dialog, refresh spinner, list items, navigation,
 * message or coin picker. Each value is cast without a check, so a value of the wrong type throws
 * ClassCastException.
 */
package io.zalsarix.feature.aml.impl.presentation.history

import android.content.Intent
import io.zalsarix.feature.aml.impl.presentation.history.support.AmlHistoryRoute
import io.zalsarix.feature.aml.impl.presentation.history.support.OpenSimpleVerificationScreen
import io.zalsarix.feature.aml.impl.presentation.history.support.OpenVerificationDetails
import io.zalsarix.feature.aml.impl.presentation.order.AmlOrderActivity
import io.zalsarix.feature.aml.impl.presentation.verification.SimpleAmlVerificationActivity
import io.zalsarix.lib.common.presentation.ErrorUtils
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.design.system.dialog.SingleCoinDialogFragment
import io.zalsarix.lib.design.system.dialog.models.SingleCoin
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils

/**
 * Handles the screen events of [AmlHistoryActivity] selected by [action]
 */
class AmlHistoryActivityCallback(
  private val activity: AmlHistoryActivity,
  private val action: Int,
) : (Any?) -> Unit {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?) {
    // Actions 0 to 5 each have a fixed value type. Any other number, not only 6, opens the coin
    // picker with a List<SingleCoin>.
    when (action) {
      0 -> activity.viewModel.filterByCoin(value as SingleCoin?)
      1 -> ErrorUtils.showErrorDialog(activity, value as Throwable)
      2 -> activity.binding.swipeRefresh.isRefreshing = value as Boolean
      3 -> activity.adapter.setItems(value as List<RendererModel>, activity.diffCallback)
      4 -> when (val route = value as AmlHistoryRoute) {
        is OpenVerificationDetails -> {
          val intent = Intent(activity, AmlOrderActivity::class.java)
          // The order screen receives the verification id under this extra key.
          intent.putExtra("EXTRA_VERIFICATION_ID", route.verificationId)
          activity.startActivity(intent)
        }
        OpenSimpleVerificationScreen ->
          activity.startActivity(Intent(activity, SimpleAmlVerificationActivity::class.java))
      }
      5 -> activity.showMessage(value as Int?)
      else -> DialogUtils.showSingleDialog2(activity.supportFragmentManager, "SingleCoinDialogFragment") {
        SingleCoinDialogFragment.newInstance(value as List<SingleCoin>)
      }
    }
  }
}
