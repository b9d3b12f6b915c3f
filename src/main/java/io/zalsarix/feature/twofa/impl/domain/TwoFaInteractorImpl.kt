/*
 * Turns each 2FA settings operation into a call on the broker repository and maps the returned
 * user settings DTO into the domain TwoFASettings. Five of the seven interactor methods go through
 * requestSettings and differ only in the boolean flag, the integer type 1–3 and which string slot
 * carries the key or code. loadSettings maps the result of getSessions instead, and loadGoogleKeys
 * returns the repository result unchanged.
 */
package io.zalsarix.feature.twofa.impl.domain

import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.remote.service.impl.models.UserSettingsDto
import io.zalsarix.lib.core.error.models.TwoFASettings
import io.zalsarix.lib.entity.models.parcelable.GoogleTwoFAKeys
import io.reactivex.Single

class TwoFaInteractorImpl(
    val repository: BrokerRepository
) : TwoFaInteractor {


    /**
     * Arguments reach the repository reordered as (s, s1, b, i, s2); for example
     * enableSettings("K", "7") becomes fetchTransactionHistory("K", null, true, 2, "7"), while
     * disableSettings puts its key in s1 instead of s.
     */
    private fun requestSettings(
        b: Boolean,
        i: Int,
        s: String? = null,
        s1: String? = null,
        s2: String?
    ) =
        repository.fetchTransactionHistory(s, s1, b, i, s2).map { it.toSettings() }

    // The server's settings object, flattened into the domain model field by field.
    private fun UserSettingsDto.toSettings() = TwoFASettings(isEnabled, type, email, phone)

    override fun loadGoogleKeys(): Single<GoogleTwoFAKeys> =
        repository.getAccountInfo()

    override fun loadSettingsByCode(code: String?): Single<TwoFASettings> =
        requestSettings(b = false, i = 2, s2 = code)

    override fun loadSettings() =
        repository.getSessions().map { it.toSettings() }

    override fun enableSettings(key: String, code: String?) =
        requestSettings(
            b = true,
            i = 2,
            s = key,
            s2 = code
        )

    override fun disableSettings(key: String, code: String) =
        requestSettings(
            b = true,
            i = 1,
            s1 = key,
            s2 = code
        )

    override fun loadSettingsByKey(key: String?) =
        requestSettings(
            b = false,
            i = 1,
            s2 = key
        )

    /**
     * The caller's flag is passed through as b, so this one type-3 request serves both switching
     * on and switching off.
     */
    override fun updateSettings(value: String?, enabled: Boolean) =
        requestSettings(
            b = enabled,
            i = 3,
            s2 = value
        )
}
