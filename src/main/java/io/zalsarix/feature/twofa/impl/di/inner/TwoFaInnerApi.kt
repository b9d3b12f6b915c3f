package io.zalsarix.feature.twofa.impl.di.inner

import io.zalsarix.feature.twofa.api.di.TwoFAFeatureApi
import io.zalsarix.feature.twofa.impl.domain.TwoFaInteractorImpl
import io.zalsarix.feature.twofa.impl.presentation.more.google.presenter.TwoFADisableGAPresenter

/**
 * Внутренний API модуля Two Factor Authentication (2FA).
 * Используется для внедрения компонентов, связанных с логикой и отображением 2FA.
 */
interface TwoFaInnerApi : TwoFAFeatureApi {

    /**
     * Предоставляет интерактор 2FA.
     *
     * @return Интерактор для обработки 2FA
     */
    fun provideInteractor(): TwoFaInteractorImpl

    /**
     * Предоставляет презентер экрана отключения GA (Google Authenticator).
     *
     * @return Презентер для работы с 2FA
     */
    fun providePresenter(): TwoFADisableGAPresenter
}
