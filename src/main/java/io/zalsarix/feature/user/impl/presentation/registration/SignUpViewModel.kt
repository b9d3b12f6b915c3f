/*
 * Holds sign-up screen state as LiveData. updateValidation turns the entered email and password
 * into a PasswordValidation and a submit flag for the activity to observe. The credentials stream
 * and the two event objects carry further results to the activity. Instances come from the factory
 * in the companion object, which supplies the interactor, schedulers provider and analytics
 * plugin.
 */
package io.zalsarix.feature.user.impl.presentation.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.user.impl.analytics.UserAnalyticsPlugin
import io.zalsarix.feature.user.impl.domain.AuthenticationInteractor
import io.zalsarix.feature.user.impl.presentation.getAuthenticationInteractor
import io.zalsarix.feature.user.impl.presentation.getRxSchedulersProvider
import io.zalsarix.feature.user.impl.presentation.getUserAnalyticsPlugin
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.common.presentation.mvvm.SingleLiveEvent
import io.zalsarix.lib.entity.models.PasswordValidation
import io.zalsarix.lib.entity.models.temp.Credentials

internal class SignUpViewModel(
    @JvmField val authenticationInteractor: AuthenticationInteractor,
    @JvmField val schedulersProvider: RxSchedulersProvider,
    @JvmField val analyticsPlugin: UserAnalyticsPlugin,
) : AppViewModel() {

    private val _canSubmit = MutableLiveData<Boolean>()
    val canSubmit: LiveData<Boolean> get() = _canSubmit
    private val _passwordValidation = MutableLiveData<PasswordValidation>()
    val passwordValidation: LiveData<PasswordValidation> get() = _passwordValidation
    @JvmField val _credentials = MutableLiveData<Credentials>()
    val credentials: LiveData<Credentials> get() = _credentials

    @JvmField val errorEvent = SingleLiveEvent<Throwable>()

    @JvmField val successEvent = SingleLiveEvent<Boolean>()

    /**
     * Submit is allowed only when the email has a non-whitespace character and isValid holds for
     * the password. For example, an email of "  " gives false with any password. setValue must run
     * on the main thread; the activity calls this from text watchers and onResume.
     */
    fun updateValidation(email: String, password: String) {
        val validation = PasswordValidation.create(password)
        _canSubmit.setValue(email.isNotBlank() && validation.isValid)
        _passwordValidation.setValue(validation)
    }

    companion object {
        /**
         * The initializer runs when the activity's viewModels delegate first needs an instance and
         * fetches its dependencies from the module getters at that moment. The ViewModelStore then
         * keeps the instance across configuration changes.
         */
        val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                SignUpViewModel(
                    authenticationInteractor = getAuthenticationInteractor(
                    ),
                    schedulersProvider  = getRxSchedulersProvider(),
                    analyticsPlugin  = getUserAnalyticsPlugin(),

                )
            }
        }
    }
}
