/*
 * Contract for checking a phone number's client status and clearing cached client data.
 */
package io.zalsarix.feature.coin.impl.domain.contacts

import io.zalsarix.feature.coin.impl.models.PhoneValidation

interface ContactsInteractor {
    suspend fun validatePhone(code: String, phone: String): PhoneValidation

    /** Очистка хранимой информации о клиенте */
    fun clear()
}
