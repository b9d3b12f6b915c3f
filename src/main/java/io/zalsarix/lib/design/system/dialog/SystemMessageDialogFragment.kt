/*
 * A modal dialog announcing a new system message. On confirm, it reads the SystemMessage from the
 * fragment arguments and starts an activity in this app through an implicit intent carrying it.
 * The other overrides supply the title, message, icon and button text to ModalDialog.
 */
package io.zalsarix.lib.design.system.dialog

import android.content.Intent
import com.casheron.R
import io.zalsarix.lib.android.VersionUtils
import io.zalsarix.lib.design.system.models.CoinImage
import io.zalsarix.lib.entity.models.parcelable.SystemMessage

class SystemMessageDialogFragment : ModalDialog() {

  override fun getMessage(): String =
    getString(R.string.dialog_new_system_message_notice)

  override fun onConfirm() {
    // Android 13 and later use the typed getParcelable overload, older versions the generic one. A
    // missing argument throws IllegalStateException only when the user confirms.
    val systemMessage = requireArguments().let { arguments ->
      if (VersionUtils.isAndroid13OrLater()) {
        arguments.getParcelable("KEY_SYSTEM_MESSAGE", SystemMessage::class.java)
      } else {
        arguments.getParcelable<SystemMessage>("KEY_SYSTEM_MESSAGE")
      }
    } ?: throw IllegalStateException("Required value was null.")

    val intent = Intent().apply {
      action = "io.zalsarix.wallet.ACTION_SYSTEM_MESSAGE"
      // Restricting the intent to this app's package keeps other apps from handling the action.
      setPackage(requireActivity().packageName)
      putExtra("SYSTEM_MESSAGE", systemMessage)
    }
    startActivity(intent)
  }

  override fun getTitleRes(): Int {
    return R.string.dialog_new_system_message_title
  }

  override fun getIcon(): CoinImage.Resource {
    return CoinImage.Resource(R.drawable.ill_email_28)
  }

  override fun getButtonTextRes(): Int =
    R.string.dialog_new_system_message_read

  companion object
}
