package io.zalsarix.feature.token.api.di

import io.zalsarix.feature.token.api.data.TokenStorage

/**
 * Публичный API модуля хранения токенов.
 */
interface TokenApi {

    /**
     * Возвращает реализацию [TokenStorage] для управления токенами авторизации.
     *
     * @return экземпляр интерфейса [TokenStorage]
     */
    fun getTokenStorage(): TokenStorage
}
