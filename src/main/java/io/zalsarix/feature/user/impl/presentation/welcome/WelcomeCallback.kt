/*
 * Turns welcome-screen events into actions: email sign-in and sign-up start their activities
 * directly, while Apple, Google, Telegram and error-dismissal events are forwarded to the
 * activity's view model, with Google sign-in first gated on a Play services availability check.
 */
package io.zalsarix.feature.user.impl.presentation.welcome

import android.content.Intent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.zalsarix.feature.user.impl.presentation.login.SignInActivity
import io.zalsarix.feature.user.impl.presentation.registration.SignUpActivity

internal class WelcomeCallback(
	private val activity: WelcomeActivity,
) : (WelcomeEvent) -> Unit {

	override fun invoke(event: WelcomeEvent) {
		when (event) {
			WelcomeEvent.OnAppleSingInClick -> {
				activity.viewModel.signInWithApple(activity)
			}
			WelcomeEvent.OnEmailSingInClick -> {
				val intent = Intent(activity, SignInActivity::class.java)
				// The extra key is added with an explicit null value, so it is present in the
				// intent but carries no login.
				intent.putExtra(EXTRA_LOGIN, null as String?)
				activity.startActivity(intent)
			}
			WelcomeEvent.OnGoogleSingInClick -> {
				val availability = GoogleApiAvailability.getInstance()
				val status = availability.isGooglePlayServicesAvailable(activity)
				// Any status other than SUCCESS stops the Google flow; a resolution dialog is
				// shown only for user-resolvable errors, otherwise nothing happens.
				if (status != ConnectionResult.SUCCESS) {
					if (availability.isUserResolvableError(status)) {
						availability.getErrorDialog(
							activity,
							status,
							GOOGLE_PLAY_SERVICES_REQUEST_CODE,
						)?.show()
					}
				} else {
					activity.viewModel.signInWithGoogle(activity)
				}
			}
			WelcomeEvent.OnSingUpClick -> {
				activity.startActivity(Intent(activity, SignUpActivity::class.java))
			}
			WelcomeEvent.OnTelegramSingInClick -> {
				activity.viewModel.openTelegramBot(activity)
			}
			WelcomeEvent.OnDismissError -> {
				activity.viewModel.obtainEvent(event)
			}
		}
	}

	private companion object {
		const val EXTRA_LOGIN = "EXTRA_LOGIN"
		const val GOOGLE_PLAY_SERVICES_REQUEST_CODE = 2404
	}
}
