/*
 * Drives the welcome screen's sign-in flows and keeps the screen's WelcomeModel in the
 * SavedStateHandle, exposed through stateFlow. As a lifecycle observer it must get onCreate before
 * onStart or any Apple sign-in, because onCreate is where firebaseAuth is set. Apple sign-in goes
 * through Firebase's OAuth provider, and the resulting Firebase ID token is sent to
 * welcomeInteractor; Google sign-in gets an ID token from Credential Manager and sends it the same
 * way. Each successful backend response runs the same sequence: identify the support user, call
 * sendDtdToken, save preferences, send the prelogin request and set isLoading. Failures are
 * written to the model's error field.
 */
package io.zalsarix.feature.user.impl.presentation.welcome

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.casheron.R
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.Firebase
import io.zalsarix.feature.language.api.models.LanguageExtension
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.session.api.domain.SessionInteractor
import io.zalsarix.feature.support.api.domain.SupportInteractor
import io.zalsarix.feature.user.impl.domain.UserInteractor
import io.zalsarix.feature.user.impl.domain.WelcomeInteractor
import io.zalsarix.feature.user.impl.models.WelcomeModel
import io.zalsarix.feature.user.impl.presentation.getPreferencesContainer
import io.zalsarix.feature.user.impl.presentation.getRxSchedulersProvider
import io.zalsarix.feature.user.impl.presentation.getSessionInteractor
import io.zalsarix.feature.user.impl.presentation.getSupportInteractor
import io.zalsarix.feature.user.impl.presentation.getUserInteractor
import io.zalsarix.feature.user.impl.presentation.getWelcomeInteractor
import io.zalsarix.lib.analytics.Analytics
import io.zalsarix.lib.common.presentation.ResException
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.core.essential.panic
import io.zalsarix.lib.environment.impl.flavor.TelegramBotUriEnvironmentConfig
import kotlinx.coroutines.launch

internal class WelcomeViewModel(
	private val preferences: PreferencesContainer,
	private val schedulers: RxSchedulersProvider,
	val savedState: SavedStateHandle,
	private val sessionInteractor: SessionInteractor,
	private val supportInteractor: SupportInteractor,
	private val userInteractor: UserInteractor,
	private val welcomeInteractor: WelcomeInteractor,
) : AppViewModel(), DefaultLifecycleObserver, EventHandler<WelcomeEvent> {

	/**
	 * Starts from the value saved under KEY_STATE, or a default WelcomeModel when none is saved;
	 * every state change in this class writes a new copy back under the same key, which is what
	 * updates this flow.
	 */
	val stateFlow = savedState.getStateFlow(KEY_STATE, WelcomeModel())

	/**
	 * Set only in onCreate; reading it earlier, from onStart or signInWithApple, throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var firebaseAuth: FirebaseAuth

	override fun onCreate(owner: LifecycleOwner) {
		super.onCreate(owner)
		firebaseAuth = Firebase.auth

		supportInteractor.loginUnidentifiedUser()
	}

	override fun onStart(owner: LifecycleOwner) {
		super.onStart(owner)

		// Picks up an Apple sign-in that Firebase still has pending, such as one left running when
		// the activity was recreated; null means none is pending, and nothing happens.
		firebaseAuth
			.pendingAuthResult
			?.addOnSuccessListener { authResult ->
				handleAuthResult(authResult)
			}
	}

	// Navigation and sign-in events are handled by the activity; only error dismissal reaches here.
	override fun obtainEvent(event: WelcomeEvent) {
		when (event) {
			WelcomeEvent.OnAppleSingInClick,
			WelcomeEvent.OnEmailSingInClick,
			WelcomeEvent.OnGoogleSingInClick,
			WelcomeEvent.OnSingUpClick,
			WelcomeEvent.OnTelegramSingInClick -> panic()
			WelcomeEvent.OnDismissError -> {
				// Only error is cleared; every other field of the current model is kept.
				savedState[KEY_STATE] = stateFlow
					.value
					.copy(error = null)
			}
		}
	}

	fun signInWithApple(activity: Activity) {
		// The default language is sent as the locale parameter, and the email scope asks the
		// provider for the user's email address.
		val language = LanguageExtension.Default.language
		val provider = OAuthProvider
			.newBuilder(APPLE_SIGN_IN_PROVIDER)
			.apply {
				addCustomParameter(LOCALE_PARAMETER_KEY, language)
				setScopes(listOf(EMAIL_SCOPE_KEY))
			}
			.build()

		// Success continues in handleAuthResult; failures go to WelcomeResultHandler, which is
		// given this view model and the value 1.
		firebaseAuth
			.startActivityForSignInWithProvider(activity, provider)
			.addOnSuccessListener { authResult ->
				handleAuthResult(authResult)
			}
			.addOnFailureListener { exception ->
				WelcomeResultHandler(this, 1).onFailure(exception)
			}
	}

	/**
	 * Builds a Google ID option with setFilterByAuthorizedAccounts(false), which lets the user
	 * pick any Google account on the device rather than only accounts already authorized for this
	 * app.
	 */
	fun signInWithGoogle(context: Context) {
		// Get an ID token from Credential Manager.
		val googleIdOption = GetGoogleIdOption.Builder()
			// Your server's client ID, not your Android client ID
			.setServerClientId(SERVER_CLIENT_ID)
			.setFilterByAuthorizedAccounts(false)
			.build()

		val request = GetCredentialRequest.Builder()
			.addCredentialOption(googleIdOption)
			.build()

		// getCredential is a suspending call that shows system UI, so it runs in viewModelScope
		// and is cancelled along with the view model.
		viewModelScope.launch {
			try {
				val credentialManager: CredentialManager =
					CredentialManager.create(context)
				val result: GetCredentialResponse = credentialManager.getCredential(
					context,
					request
				)
				val credential = result.credential
				val googleCredential =
					GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL == credential.type
				// A credential of any other type ends the coroutine with no state change.
				if (googleCredential) {
					try {
						val tokenCredential =
							GoogleIdTokenCredential.createFrom(credential.data)

						// The request runs on the IO scheduler and delivers results on the main
						// scheduler; the returned Disposable is handed to addDisposable.
						val singIn = welcomeInteractor
							.signInWithGoogle(tokenCredential.idToken)
							.subscribeOn(schedulers.ioScheduler)
							.observeOn(schedulers.mainScheduler)
							.subscribe(
								{ authenticationResponse ->
									supportInteractor
										.loginIdentifiedUser(
											authenticationResponse.login,
											authenticationResponse.intercomHash
										)
									sessionInteractor
										.sendDtdToken(authenticationResponse.login)

									preferences.saveUserPreferences(false)

									authenticate(authenticationResponse.login)

									savedState[KEY_STATE] = stateFlow
										.value
										.copy(isLoading = true)
								},
								{ throwable ->
									savedState[KEY_STATE] = stateFlow
										.value
										.copy(error = throwable)
								}
							)

						addDisposable(singIn)
					} catch (e: GoogleIdTokenParsingException) {
						Analytics.recordError(e)

						savedState[KEY_STATE] = stateFlow
							.value
							.copy(
								error = ResException(
									R.string.error_remote_unknown
								)
							)
					}
				}
			} catch (e: GetCredentialException) {
				// The type strings are compared with the companion constants: cancel and interrupt
				// leave the state untouched, no saved credential gets its own message, and any
				// other type shows the generic remote error.
				when (e.type) {
					TYPE_NO_CREDENTIAL -> {
						savedState[KEY_STATE] = stateFlow
							.value
							.copy(
								error = ResException(
									R.string.ga_no_saved_credentials
								)
							)
					}
					TYPE_USER_CANCELED,
					TYPE_INTERRUPTED -> {
						// do nothing
					}
					else -> {
						savedState[KEY_STATE] = stateFlow
							.value
							.copy(
								error = ResException(
									R.string.error_remote_unknown
								)
							)
					}
				}
			}
		}
	}

	fun openTelegramBot(activity: Activity) {
		// If no installed app handles a VIEW intent for this URI, startActivity throws
		// ActivityNotFoundException and the generic error is shown instead.
		val telegramBotUrl = TelegramBotUriEnvironmentConfig.instance.url
		val telegramBotUri = Uri.parse(telegramBotUrl)
		try {
			val intent = Intent(
				Intent.ACTION_VIEW,
				telegramBotUri,
			)
			activity.startActivity(intent)
		} catch (e: ActivityNotFoundException) {
			savedState[KEY_STATE] = stateFlow
				.value
				.copy(
					error = ResException(R.string.error_remote_unknown)
				)
		}
	}

	private fun handleAuthResult(authResult: AuthResult) {
		// A null user or a null token task ends the flow without any state change;
		// getIdToken(false) returns the cached token unless it has expired.
		authResult.user?.let { firebaseUser ->
			firebaseUser
				.getIdToken(false)
				?.addOnSuccessListener { tokenResult ->
					handleRefreshToken(tokenResult)
				}
		}
	}

	private fun handleRefreshToken(tokenResult: GetTokenResult) {
		// A null token becomes an empty string, which is still sent to signInWithApple.
		val authCode = tokenResult.token.orEmpty()
		// The Firebase ID token is passed on here as authCode; the success and error branches
		// match the Google path step for step.
		val singIn = welcomeInteractor.signInWithApple(authCode)
			.subscribeOn(schedulers.ioScheduler)
			.observeOn(schedulers.mainScheduler)
			.subscribe(
				{ authenticationResponse ->
					supportInteractor.loginIdentifiedUser(
						authenticationResponse.login,
						authenticationResponse.intercomHash,
					)
					sessionInteractor.sendDtdToken(authenticationResponse.login)
					preferences.saveUserPreferences(false)

					authenticate(authenticationResponse.login)

					savedState[KEY_STATE] = stateFlow
						.value
						.copy(isLoading = true)
				},
				{ throwable: Throwable ->
					savedState[KEY_STATE] = stateFlow
						.value
						.copy(error = throwable)
				}
			)

		addDisposable(singIn)
	}

	private fun authenticate(login: String) {
		// Nothing is sent when the device has no prelogin token.
		preferences
			.devicePreferences
			.preloginToken
			?.let { preloginToken ->
				val isNotificationsEnabled = savedState
					.get<Boolean>(KEY_IS_NOTIFICATIONS_ENABLED) == true

				val pushToken = if (isNotificationsEnabled) {
					preferences.devicePreferences.pushToken
				} else {
					null
				}

				userInteractor.sendPreloginRequest(
					login = login,
					preloginToken = preloginToken,
					pushToken = pushToken,
				)
			}
	}

	private fun handleError(throwable: Throwable) {
		savedState[KEY_STATE] = stateFlow
			.value
			.copy(error = throwable)
	}

	companion object {
		/**
		 * createSavedStateHandle needs creation extras from an owner that supports saved state, so
		 * this factory must be used from such an owner; the other dependencies come from the get*
		 * helpers.
		 */
		val viewModelFactory = InitializerViewModelFactoryBuilder()
			.apply {
				addInitializer(WelcomeViewModel::class) {
					WelcomeViewModel(
						preferences = getPreferencesContainer(),
						schedulers = getRxSchedulersProvider(),
						savedState = createSavedStateHandle(),
						sessionInteractor = getSessionInteractor(),
						supportInteractor = getSupportInteractor(),
						userInteractor = getUserInteractor(),
						welcomeInteractor = getWelcomeInteractor(),
					)
				}
			}
			.build()

		/**
		 * Public key that authenticate reads from savedState when deciding whether to send the
		 * push token.
		 */
		const val KEY_IS_NOTIFICATIONS_ENABLED = "KEY_IS_NOTIFICATIONS_ENABLED"

		private const val KEY_STATE = "KEY_STATE"
		private const val APPLE_SIGN_IN_PROVIDER = "apple.com"
		private const val EMAIL_SCOPE_KEY = "email"
		private const val LOCALE_PARAMETER_KEY = "locale"
		private const val SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"

		/**
		 * Compared with GetCredentialException.type, whose values are these full framework
		 * strings.
		 */
		private const val TYPE_NO_CREDENTIAL =
			"android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL"
		private const val TYPE_USER_CANCELED =
			"android.credentials.GetCredentialException.TYPE_USER_CANCELED"
		private const val TYPE_INTERRUPTED =
			"android.credentials.GetCredentialException.TYPE_INTERRUPTED"
	}
}
