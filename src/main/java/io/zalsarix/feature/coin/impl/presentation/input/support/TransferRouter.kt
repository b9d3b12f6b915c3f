/*
 * Turns Route values into screen launches for the transfer input activity. The two recipient
 * pickers and the two-factor check are started through activity-result launchers. Each launcher
 * hands its result to a TransferResultCallback built with this router and its own integer. The
 * success screen is started without waiting for a result. The launchers are registered when the
 * router is constructed, and AndroidX allows that only before the activity is started, so the
 * router must be created early in the activity's lifecycle.
 */
package io.zalsarix.feature.coin.impl.presentation.input.support

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.coin.impl.models.TransferType
import io.zalsarix.feature.coin.impl.presentation.address.AddressActivity
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputActivity
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputEventHandler
import io.zalsarix.feature.coin.impl.presentation.phone.PhoneActivity
import io.zalsarix.feature.coin.impl.presentation.transfer.success.SuccessTransferActivity
import io.zalsarix.feature.twofa.api.di.TwoFAFeatureApi
import io.zalsarix.lib.common.presentation.compose.router.ComposeRouter
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.entity.models.DetailsType
import transfer.result.TransferResultCallback
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import java.io.Serializable
import java.math.BigDecimal

internal class TransferRouter(
  private val activity: TransferInputActivity,
  val presenter: TransferInputEventHandler
) : ComposeRouter {

  /**
   * Each launcher builds a fresh TransferResultCallback with its own integer: 0 here, 1 for the
   * phone picker and 2 for the two-factor check.
   */
  private val addressLauncher: ActivityResultLauncher<Intent> =
    activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      TransferResultCallback(this, 0).onActivityResult(it)
    }

  private val phoneLauncher: ActivityResultLauncher<Intent> =
    activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      TransferResultCallback(this, 1).onActivityResult(it)
    }

  private val twoFaLauncher: ActivityResultLauncher<Intent> =
    activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      TransferResultCallback(this, 2).onActivityResult(it)
    }

  override fun navigate(destination: Any?) {
    // This cast is unchecked, so a null or non-Route destination throws here rather than being
    // ignored.
    val route = destination as Route
    // The two-factor branch needs the application object to implement FeatureContainer; otherwise
    // that cast throws ClassCastException.
    when (route) {
      is Route.LaunchTwoFaInputCode ->
        (activity.applicationContext as FeatureContainer)
          .getFeature(TwoFAFeatureApi::class.java)
          .provideLauncher()
          .createProtectionIntent(activity, route.twoFaType)
          .let { intent -> twoFaLauncher.launch(intent) }

      is Route.LaunchPhoneRecipient -> {
        val intent = Intent(activity, PhoneActivity::class.java)
        intent.putExtra("EXTRA_COIN_CODE", route.coinCode)
        intent.putExtra("EXTRA_COIN_NAME", route.coinName)
        // The address branch sets the same flag, and both pickers are opened through launchers
        // that deliver a result.
        intent.putExtra("EXTRA_RETURN_RESULT", true)
        phoneLauncher.launch(intent)
      }

      is Route.LaunchAddressRecipient -> {
        val intent = Intent(activity, AddressActivity::class.java)
        intent.putExtra("EXTRA_COIN_CODE", route.coinCode)
        intent.putExtra("EXTRA_COIN_NAME", route.coinName)
        // The casts pick the String and Serializable overloads of putExtra, since a bare null
        // would be ambiguous and fail to compile; the keys are still written, holding null.
        intent.putExtra("EXTRA_RECIPIENT", null as String?)
        intent.putExtra("EXTRA_AMOUNT", null as Serializable?)
        intent.putExtra("EXTRA_DETAILS_TYPE", route.detailsType)
        intent.putExtra("EXTRA_RETURN_RESULT", true)
        addressLauncher.launch(intent)
      }

      is Route.LaunchTransferSuccess -> {
        val intent = Intent(activity, SuccessTransferActivity::class.java)
        intent.putExtra("EXTRA_AMOUNT", route.amount)
        intent.putExtra("EXTRA_COIN_FORMAT", route.coinFormat)
        intent.putExtra("EXTRA_FEE", route.fee)
        intent.putExtra("EXTRA_RECIPIENT", route.recipient)
        intent.putExtra("EXTRA_TRANSFER_TYPE", route.transferType)
        // This screen is started directly rather than through a launcher, so any result it sets is
        // not delivered here.
        activity.startActivity(intent)
      }
    }
  }

  sealed interface Route {

    data class LaunchTwoFaInputCode(val twoFaType: Int) : Route

    data class LaunchPhoneRecipient(val coinCode: String, val coinName: String) : Route

    data class LaunchAddressRecipient(
      val coinCode: String,
      val coinName: String,
      val detailsType: DetailsType
    ) : Route

    data class LaunchTransferSuccess(
      val amount: BigDecimal,
      val coinFormat: CoinFormat,
      val fee: BigDecimal = BigDecimal.ZERO,
      val recipient: Recipient,
      val transferType: TransferType
    ) : Route
  }
}
