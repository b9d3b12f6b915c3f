/*
 * Loads the deposit requisites for one fiat currency and exposes them as a state flow for a
 * deposit screen. The balance and account name come from the SavedStateHandle at construction.
 * Creation starts a single load that fills in the payment list items and a QR payload in one state
 * update, and any failure is stored in the state. Afterwards, UI events toggle the QR dialog and
 * the bank selector, record an intermediary bank choice, or clear the error. The companion factory
 * builds the view model by looking up its dependencies through the application.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.models.DepositListItem
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.models.FiatWalletDepositModel
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.models.IntermediaryBankItem
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.support.FiatWalletDepositEvent
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.support.RequisiteFieldLabels
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber

class FiatWalletDepositViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val brokerRepository: BrokerRepository,
    private val dispatchersProvider: DispatchersProvider
) : AppViewModel(), EventHandler<FiatWalletDepositEvent> {

    /**
     * Seeded from saved-state extras, with missing keys becoming empty strings. It is the only
     * writer-side handle, so every change in this class goes through update.
     */
    internal val mutableState =
        MutableStateFlow(
            FiatWalletDepositModel(
                walletBalance = savedStateHandle["EXTRA_CURRENT_BALANCE"] ?: "",
                accountName = savedStateHandle["EXTRA_FIAT_NAME"] ?: ""
            )
        )
    val state = mutableState.asStateFlow()

    /**
     * Starts loading once per view model instance. Recreating the screen reuses the instance, so
     * it does not refetch.
     */
    init {
        // Any exception from loadData is logged and stored as throwable, where it stays until an
        // OnErrorChange event sets it back to null.
        val handler = CoroutineExceptionHandler { _, exception ->
            Timber.e(exception)
            mutableState.update { it.copy(throwable = exception) }
        }
        launchHandled(handler) {
            loadData()
        }
    }

    /**
     * Without EXTRA_FIAT_CODE, nothing is fetched and the state keeps its seeded values. Only the
     * first result returned by the repository is used; an empty result also leaves the state
     * unchanged.
     */
    private suspend fun loadData() {
        val fiatCurrencyCode = savedStateHandle.get<String>("EXTRA_FIAT_CODE") ?: return

        // The repository call runs on ioScheduler. The rest of the method, including the mapping,
        // runs back on the launching context.
        val requisites = withContext(dispatchersProvider.ioScheduler) {
            brokerRepository.disableTwoFactor(fiatCurrencyCode)
        }.firstOrNull()

        if (requisites != null) {
            // All formatting happens inside update. MutableStateFlow.update retries the lambda if
            // the state changes concurrently, so this work may run more than once.
            mutableState.update { state ->
                val formattedRequisites = requisites.fields.mapNotNull { (key, value) ->
                    when (value) {
                        is String -> RequisiteFieldLabels.getLabelResId(key)?.let {
                            // A string field becomes a row only when RequisiteFieldLabels knows
                            // its key; unlabeled strings are dropped from the list but still feed
                            // the QR values below.
                            DepositListItem.SimpleField(
                                labelRes = it,
                                value = value
                            )
                        }
                        is List<*> -> {
                            RequisiteFieldLabels.getLabelResId(key)?.let {
                                // Each map needs a string "name" or it is skipped, while "swift"
                                // and "account" may be null. For example, [{name=A}, {swift=X}]
                                // yields one bank.
                                val bankItems = (value as List<Map<String, Any>>).mapNotNull { bankMap ->
                                    IntermediaryBankItem(
                                        name = bankMap["name"] as? String ?: return@mapNotNull null,
                                        swift = bankMap["swift"] as? String,
                                        account = bankMap["account"] as? String
                                    )
                                }
                                // A list whose entries all lack a name produces no row at all,
                                // rather than an empty bank group.
                                if (bankItems.isNotEmpty()) {
                                    DepositListItem.IntermediaryBank(labelRes = it, banks = bankItems)
                                } else {
                                    null
                                }
                            }
                        }
                        else -> null
                    }
                }

                // Only string-valued fields go here, so list fields never affect the QR values. If
                // a key repeats, toMap keeps the last value.
                val stringValues = requisites.fields.mapNotNull { (key, value) ->
                    if (value is String) key to value else null
                }.toMap()

                // Each QR value takes the first present key in the order written, falling back to
                // "" when none match. For example, a field map holding only kgsRecipientName and
                // kgsIban gives that name and that IBAN.
                val accountHolderName = stringValues["rubRecipientNameOrLegalEntity"]
                             ?: stringValues["kgsRecipientName"]
                             ?: stringValues["usdBeneficiaryCustomer"]
                             ?: stringValues["aedRecipientName"] ?: ""
                val accountNumber = stringValues["rubRecipientAccountNumber"]
                             ?: stringValues["usdAccountOrIban"]
                             ?: stringValues["aedIban"] ?: stringValues["kgsIban"] ?: ""
                val bankName = stringValues["rubBankName"]
                             ?: stringValues["usdBeneficiaryBank"] ?: ""
                val bik = stringValues["rubBikOrSwift"]
                             ?: stringValues["kgsBikMfo"] ?: ""

                // Payment fields for the ST00012 payment QR code
                val pairsToInclude = mutableListOf<Pair<String, String>>()
                // Name, PersonalAcc, BankName, BIC and CorrespAcc are always added, even when
                // empty. INN, KPP and Purpose are added only when their key exists.
                with(pairsToInclude) {
                    // take caps the length and never pads: Name at 160 characters, BankName at 45,
                    // Purpose at 210.
                    add("Name" to accountHolderName.take(160))
                    add("PersonalAcc" to accountNumber)
                    add("BankName" to bankName.take(45))
                    add("BIC" to bik)
                    add("CorrespAcc" to (stringValues["rubCorrespondentAccount"] ?: ""))
                    stringValues["rubRecipientInn"]?.let { add("PayeeINN" to it) }
                    stringValues["rubRecipientKpp"]?.let { add("KPP" to it) }
                    stringValues["paymentPurpose"]?.let { add("Purpose" to it.take(210)) }
                }

                // The prefix is followed directly by the first pair, so the output looks like
                // ST00012|Name=A|PersonalAcc=1|BankName=B|BIC=2|CorrespAcc=. Values are inserted
                // as-is, without escaping any "|" or "=" they contain.
                val qrCodeString = pairsToInclude.joinToString(prefix = "ST00012|", separator = "|") { "${it.first}=${it.second}" }
                state.copy(
                    currencyCode = fiatCurrencyCode, // Сохраняем код валюты
                    paymentDetails = formattedRequisites,
                    qrContent = qrCodeString
                )
            }
        }
    }

    // Back press and copy are handled by the activity; the other events change the state.
    override fun obtainEvent(event: FiatWalletDepositEvent) {
        when (event) {
            FiatWalletDepositEvent.OnShareClick -> mutableState.update { it.copy(showQrDialog = true) }
            FiatWalletDepositEvent.DismissQrDialog -> mutableState.update { it.copy(showQrDialog = false) }
            is FiatWalletDepositEvent.OnShowBankSelector -> mutableState.update { it.copy(bankSelectorIndex = event.listIndex) }
            FiatWalletDepositEvent.DismissBankSelector -> mutableState.update { it.copy(bankSelectorIndex = null) }
            is FiatWalletDepositEvent.OnIntermediaryBankSelected -> mutableState.update { model ->
                val items = model.paymentDetails.toMutableList()
                // getOrNull guards against an out-of-range listIndex. That case, or an index
                // pointing at a non-bank row, returns the model unchanged.
                val bank = items.getOrNull(event.listIndex) as? DepositListItem.IntermediaryBank
                if (bank != null) {
                    // Only the chosen row is replaced, in a copied list, so the previous state's
                    // list is never mutated.
                    items[event.listIndex] = bank.copy(selectedIndex = event.bankIndex)
                    model.copy(paymentDetails = items)
                } else {
                    model
                }
            }
            is FiatWalletDepositEvent.OnErrorChange -> mutableState.update { it.copy(throwable = null) }
            // These two events need no state change here, but they are listed so the when stays
            // exhaustive.
            FiatWalletDepositEvent.OnBackPressed, is FiatWalletDepositEvent.OnCopyRequisiteClick -> Unit
        }
    }

    companion object {
        /**
         * APPLICATION_KEY must be present in the creation extras, or the !! throws when the view
         * model is created.
         */
        val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                FiatWalletDepositViewModel(
                    savedStateHandle = createSavedStateHandle(),
                    brokerRepository = FeatureUtils.getFeature(this[APPLICATION_KEY]!!, RemoteServiceFeatureApi::class.java).brokerRepository,
                    dispatchersProvider = FeatureUtils.getFeature(this[APPLICATION_KEY]!!, CoroutinesApi::class.java).dispatchersProvider
                )
            }
        }
    }
}
