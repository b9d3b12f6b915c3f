/*
 * Holds the state of the Google Authenticator reset screen as observable LiveData: a loading flag
 * plus success and error events that the activity observes. Instances are built by the companion
 * factory, which takes the broker repository, schedulers provider and token storage from the
 * object returned by FeatureCallbackDispatcher.attachViewModel.
 */
package io.zalsarix.feature.twofa.impl.presentation.legacy.reset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.viewModelFactory

import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.system.message.impl.presentation.list.FeatureCallbackDispatcher
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.common.presentation.mvvm.SingleLiveEvent

class TwoFADisableGAViewModel(
    private val brokerRepository: BrokerRepository,
    private val schedulersProvider: RxSchedulersProvider,
    private val tokenStorage: TokenStorage,
) : AppViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    val successEvent = SingleLiveEvent<Void>()
    val errorEvent = SingleLiveEvent<Throwable>()

    companion object {
        val factory = viewModelFactory {
            addInitializer(TwoFADisableGAViewModel::class) {
                // Here this is the CreationExtras that the ViewModelProvider supplies to the
                // initializer.
                val lettAppViewModel = FeatureCallbackDispatcher.attachViewModel(
                    extras = this,
                )
                TwoFADisableGAViewModel(
                    brokerRepository = lettAppViewModel.brokerRepository,
                    schedulersProvider = lettAppViewModel.schedulersProvider,
                    tokenStorage = lettAppViewModel.tokenStorage,
                )
            }
        }
    }
}
