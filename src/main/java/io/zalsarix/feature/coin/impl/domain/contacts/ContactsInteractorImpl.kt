/*
 * Sorts a phone number into own, unknown, internal or KYC-required outcomes. It asks the broker
 * repository first, and calls the KYC interactor only for internal numbers. A referral URL and the
 * last KYC requirements are cached in fields, reused across calls and reset together by clear().
 * No errors are caught, so failures from either source reach the caller.
 */
package io.zalsarix.feature.coin.impl.domain.contacts

import com.casheron.R

import io.zalsarix.feature.coin.impl.models.PhoneValidation
import io.zalsarix.feature.kyc.api.domain.KycInteractor
import io.zalsarix.feature.kyc.api.domain.models.KycRequirements
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.lib.common.presentation.ResException
import io.zalsarix.lib.entity.models.ValidationDetails
import io.zalsarix.lib.entity.models.isInternal
import io.zalsarix.lib.entity.models.isOwn
import kotlinx.coroutines.rx2.await

class ContactsInteractorImpl(
    private val brokerRepository: BrokerRepository,
    private val kycInteractor: KycInteractor,
) : ContactsInteractor {
    /**
     * A cached value that still requires KYC from an unverified user never short-circuits, so each
     * such call refetches the status.
     */
    private var kycRequirements: KycRequirements? = null
    private var referralUrl: String? = null
    
    /** Очистка хранимой информации о клиенте */
    override fun clear(){
        referralUrl = null
        kycRequirements = null
    }

    override suspend fun validatePhone(code: String, phone: String): PhoneValidation {
        val validationDetails = brokerRepository.signUp(code, phone).details
        // This is checked before isInternal, so an own number throws whatever its other flags say.
        if (validationDetails.isOwn) {
            throw ResException(messageResId = R.string.wallet_send_address_own_address)
        }
        if (!validationDetails.isInternal) {
            // не внутренний
            if (validationDetails == ValidationDetails.INVALID) {
                // диагностируем возможность по реферальной ссылке (используем кэш)
                referralUrl?.also {
                    return PhoneValidation.UnknownClient(phone = phone, referralUrl = it)
                }

                // This is fetched only when nothing is cached; if the call fails, nothing is
                // stored and the next INVALID result tries again.
                val url = brokerRepository.getExchangeRates().await().referralUrl
                referralUrl = url
                
                return PhoneValidation.UnknownClient(phone = phone, referralUrl = url)
            }
            // Any non-internal value other than INVALID ends here.
            throw IllegalStateException(
                "Непредвиденный кейс для validationDetails=$validationDetails"
            )
        }
        kycRequirements?.also {
            if (!it.isKycRequired || it.kycStatus == KycStatus.USER_IS_VERIFIED) {
                return PhoneValidation.InternalClient(phone)
            }
        }
        
        // Загружаем KYC статус и кэшируем
        val requirements = kycInteractor.refreshKycStatus()
        kycRequirements = requirements
        
        if (!requirements.isKycRequired
            || requirements.kycStatus == KycStatus.USER_IS_VERIFIED
        ){
            return PhoneValidation.InternalClient(phone)
        }

        return PhoneValidation.KycRequired(requirements.kycStatus)
    }
}
