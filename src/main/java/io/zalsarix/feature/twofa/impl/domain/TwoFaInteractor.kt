package io.zalsarix.feature.twofa.impl.domain

import io.zalsarix.lib.core.error.models.TwoFASettings
import io.zalsarix.lib.entity.models.parcelable.GoogleTwoFAKeys
import io.reactivex.Single

/**
 * Интерфейс бизнес-логики для работы с настройками Two-Factor Authentication (2FA).
 *
 * Определяет методы для загрузки, обновления и управления настройками двухфакторной аутентификации.
 */
interface TwoFaInteractor {

    /**
     * Загружает Google-ключи аутентификации.
     *
     * @return [Single] с [GoogleTwoFAKeys], содержащими ключи для Google Authenticator.
     */
    fun loadGoogleKeys(): Single<GoogleTwoFAKeys>

    /**
     * Отправляет запрос настроек 2FA второго типа с выключенным флагом.
     *
     * @param code Код запроса.
     * @return [Single] с настройками 2FA.
     */
    fun loadSettingsByCode(code: String?): Single<TwoFASettings>

    /**
     * Загружает текущие настройки двухфакторной аутентификации.
     *
     * @return [Single] с настройками 2FA.
     */
    fun loadSettings(): Single<TwoFASettings>

    /**
     * Отправляет запрос настроек 2FA второго типа с включённым флагом.
     *
     * @param key Ключ запроса.
     * @param code Код запроса.
     * @return [Single] с обновлёнными настройками 2FA.
     */
    fun enableSettings(key: String, code: String?): Single<TwoFASettings>

    /**
     * Отправляет запрос настроек 2FA первого типа с включённым флагом.
     *
     * @param key Ключ запроса.
     * @param code Код запроса.
     * @return [Single] с обновлёнными настройками 2FA.
     */
    fun disableSettings(key: String, code: String): Single<TwoFASettings>

    /**
     * Отправляет запрос настроек 2FA первого типа с выключенным флагом.
     *
     * @param key Код запроса.
     * @return [Single] с настройками 2FA.
     */
    fun loadSettingsByKey(key: String?): Single<TwoFASettings>

    /**
     * Отправляет запрос настроек 2FA третьего типа с указанным флагом.
     *
     * @param value Код запроса.
     * @param enabled Флаг включения/отключения 2FA.
     * @return [Single] с результатом обновления.
     */
    fun updateSettings(value: String?, enabled: Boolean): Single<*>
}
