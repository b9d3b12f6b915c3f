/*
 * Provides one class whose instances each stand for a single fixed piece of composable UI or, for
 * one index, a small data-combining function, chosen by the integer given at construction. Callers
 * run it through the two-argument function interface. Index 12 merges a Pair and a Crypto into a
 * Triple. Every other index treats the arguments as a Composer and change flags and runs the
 * private Content composable. Content switches on the same index to draw a title, an icon, a
 * dialog, a bottom sheet or a whole screen, several filled with fixed sample models, and its
 * callbacks are built inside remember so each keeps its instance across recompositions.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import io.zalsarix.feature.aml.impl.presentation.history.HistoryCreationDispatcher
import io.zalsarix.feature.coin.impl.models.ConfirmTransferModel
import io.zalsarix.feature.coin.impl.models.WithdrawalMethod
import io.zalsarix.feature.coin.impl.presentation.exchange.success.SuccessOrderLazyGetter
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable.AccountDetailsInputScreen
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable.FieldInputDialog
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.AccountDetailsInputModel
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.AccountField
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.FieldState
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.composable.bankSelectorLambda
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.WithdrawBottomSheet
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.withdrawalMethodsSheet
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.models.FiatWalletWithdrawModel
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.models.WithdrawRecipient
import io.zalsarix.feature.coin.impl.presentation.phone.LambdaInitializer
import io.zalsarix.feature.coin.impl.presentation.transfer.confirmation.TransferConfirmationContent
import io.zalsarix.feature.contractsigning.impl.presentation.signing.composable.ContractSigningContent
import io.zalsarix.feature.contractsigning.impl.presentation.signing.composable.ContractSigningScreen
import io.zalsarix.feature.contractsigning.impl.presentation.signing.models.ContractSigningModel
import io.zalsarix.feature.debug.impl.presentation.ToggleItem
import io.zalsarix.feature.format.api.defaultCoinFormat
import io.zalsarix.feature.more.impl.domain.time.LazyDependencyAccessor
import io.zalsarix.feature.more.impl.presentation.affiliate.CleanAffiliateProgramScreen
import io.zalsarix.feature.more.impl.presentation.documents.composable.userDocumentsContent
import io.zalsarix.feature.more.impl.presentation.documents.models.UserDocumentsModel
import io.zalsarix.feature.toggle.api.models.FeatureToggle
import io.zalsarix.lib.design.system.dialog.ZalsarixBottomSheet
import io.zalsarix.lib.design.system.presentation.compose.TitleText
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixThemeWithNullableFlag
import io.zalsarix.lib.design.system.presentation.theme.close
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.search
import io.zalsarix.lib.entity.models.DocumentMetaDto
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto

import com.casheron.R

import java.math.BigDecimal

/**
 * The index is fixed for the instance's life and alone decides which branch invoke and Content
 * take. Implementing (Any, Any) -> Any lets an instance be passed wherever a two-argument function
 * value is expected.
 */
class ComposableLambdaDispatcher(val index:Int): (Any,Any)->Any {

    /**
     * This secondary constructor drops its first argument and delegates, so
     * ComposableLambdaDispatcher(x, 5) behaves exactly like ComposableLambdaDispatcher(5).
     */
    constructor(unused: Int, index: Int) : this(index)

    // Composable-содержимое, вызываемое с переданным composer и флагами изменений
    private val content: @Composable () -> Unit = { Content() }

    /**
     * Arguments are cast without checks, so passing the wrong argument types for the instance's
     * index ends in a ClassCastException, not a fallback.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        // Объединение пары и крипто-актива в тройку
        if (index == 12) {
            // Here p1 must be a Pair and p2 a Crypto: a Pair of A and B with crypto C yields
            // Triple(A, B, C). The early return means Content is never reached for index 12.
            val pair = p1 as Pair<*, *>
            return Triple(pair.first, pair.second, p2 as Crypto)
        }
        // For every index other than 12, the first argument is taken as the Composer and the
        // second as the change-flag bits that travel with it.
        val composer = p1 as Composer
        val changed = p2 as Int
        // The cast relies on a @Composable () -> Unit taking the Composer and change flags as
        // extra parameters at runtime, so calling it this way runs Content inside the caller's
        // composition.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
        // Unit is returned so the composable path still meets the Any return type.
        return Unit
    }

    /**
     * Any index without its own branch, such as a negative one or one above 28, ends in the else
     * branch that shows the documents list.
     */
    @Composable
    private fun Content() {
        when(index){
            // Indices 0 and 2 draw the same close icon, tinted with the primary text colour read
            // from the current composition-local palette.
            0 ->close(tint = localTextColorsPalette.current.primary)
            1 ->TitleText(stringResource(R.string.exchange_success_order_title))
            2 ->close(tint = localTextColorsPalette.current.primary)
            3 -> {
                // One blank FieldState is built for each AccountField entry, in the enum's
                // declaration order, so every field starts empty.
                val accountDetailsModel = mutableStateOf(
                    AccountDetailsInputModel(AccountField.entries.map { FieldState(it, "") }, null, false)
                )
                AccountDetailsInputScreen(accountDetailsModel, remember { HistoryCreationDispatcher(18) })
            }

            // Unlike index 3, the field list here is written out by hand instead of being taken
            // from AccountField.entries. Only the recipient name field passes true as its third
            // argument.
            4 -> {
                // Композиция с предзаполненными данными
                val accountDetailsModel = mutableStateOf(
                    AccountDetailsInputModel(
                        listOf(
                            FieldState(AccountField.BIK, "044525225"),
                            FieldState(AccountField.BANK_NAME, "ПАО Сбербанк"),
                            FieldState(AccountField.ACCOUNT_NUMBER, "40817810938160925982"),
                            FieldState(AccountField.RECIPIENT_NAME, "Иванов Иван Иванович", true)
                        ),
                        null,
                        false
                    )
                )
                // The callback is created inside remember, so the same object is passed on every
                // recomposition instead of a new one each time.
                AccountDetailsInputScreen(accountDetailsModel, remember { HistoryCreationDispatcher(19) })
            }

            // Indices 5 and 6 show the same single-field dialog, one for the BIK field with an
            // empty value and one for the bank name field with a value filled in. Each has its own
            // dismiss and save callbacks.
            5 -> {
                FieldInputDialog(
                    field = AccountField.BIK,
                    value = "",
                    onDismiss = remember { HistoryCreationDispatcher(21) },
                    onSave = remember { SuccessOrderLazyGetter(4) }
                )
            }

            6 -> {
                // Композиция с названием банка
                FieldInputDialog(
                    field = AccountField.BANK_NAME,
                    value = "ПАО Сбербанк",
                    onDismiss = remember { HistoryCreationDispatcher(20) },
                    onSave = remember { SuccessOrderLazyGetter(3) }
                )
            }

            // The sheet body is the imported bankSelectorLambda value, passed as is and not
            // wrapped in a new lambda.
            7 -> {
                // Диалог поиска банков
                ZalsarixBottomSheet(onDismissRequest = remember { SuccessOrderLazyGetter(6) }, content = bankSelectorLambda)
            }
            // Indices 8 and 9 belong to the withdrawal flow, a title and then the sheet itself.
            8 -> TitleText(stringResource(R.string.fiat_action_withdraw))
            // The model is rebuilt from constants in each composition. Balance and amounts are
            // already formatted text, not numbers, and isMinExceeded is true.
            9 ->{
                val model = FiatWalletWithdrawModel(
                    currencyCode = "RUB",
                    currencySymbol = "₽",
                    currentBalance = "46 763 RUB",
                    fromDisplayName = "Счёт в рублях РФ",
                    recipient = WithdrawRecipient(
                        id = 1L,
                        accountNumberOrAddress = "908830098388899399", // номер счёта вывода
                        bankName = "Сбербанк"
                    ),
                    withdrawalFee = "0%",
                    monthlyFreeTransfers = "12 000",
                    minimumTransferAmount = "100 RUB",
                    availableTransferAmount = "46 763 RUB",
                    isMinExceeded = true
                )

                // With skipPartiallyExpanded = true, the sheet moves only between hidden and fully
                // expanded, with no half-open stop.
                WithdrawBottomSheet(
                    model = model,
                    onChoiceWallet = remember { SuccessOrderLazyGetter(9) },
                    onWithdraw = remember { SuccessOrderLazyGetter(10) },
                    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                )
            }
            // Two methods with different ids, accounts and BIKs fill the list, so the sheet has
            // more than one entry to select.
            10 ->{
                withdrawalMethodsSheet(
                    withdrawalMethods = listOf(
                        WithdrawalMethod(
                            id = 1,
                            name = "Иван Иванов",
                            account = "40817810099910004312",
                            currency = "RUB",
                            bik = "044525225",
                            bankName = "Сбербанк"
                        ),
                        WithdrawalMethod(
                            id = 2,
                            name = "Иван Иванов",
                            account = "40817810099910009999",
                            currency = "RUB",
                            bik = "044525974",
                            bankName = "Т-Банк"
                        )
                    ),
                    sheetState = rememberModalBottomSheetState(),
                    onSelect = remember { HistoryCreationDispatcher(26) },
                    onChangeMethods = remember { SuccessOrderLazyGetter(13) },
                    onDismiss = remember { SuccessOrderLazyGetter(14) }

                )
            }
            // This is the same sheet as index 10 but with an empty method list, covering the
            // no-methods case. It uses its own callback instances.
            11 ->{
                withdrawalMethodsSheet(
                    withdrawalMethods = listOf(
                    ),
                    sheetState = rememberModalBottomSheetState(),
                    onSelect = remember { HistoryCreationDispatcher(25) },
                    onChangeMethods = remember { SuccessOrderLazyGetter(11) },
                    onDismiss = remember { SuccessOrderLazyGetter(12) }

                )
            }
            // The amounts are built from strings, so BigDecimal keeps every digit and the scale.
            // 1.123456789 and 0.123456789 keep nine decimal places, while exchangeAmount 5 has
            // scale zero.
            13 ->{
                val model = ConfirmTransferModel(
                     coinFormat = defaultCoinFormat,
                     type = "",
                     networkName = "Tether (TRC20)",
                     address = "Qwdc34dvxvwthnsdrfsetv4sdfgdsasfd",
                     warningRes = R.string.transfer_confirmation_inner,
                     amount = BigDecimal("1.123456789"),
                     fee = BigDecimal("0.123456789"),
                     exchangeAmount = BigDecimal("5")
                )
                // The model is handed over inside a new mutableStateOf, with separate remembered
                // callbacks for confirm, back and retry.
                TransferConfirmationContent(
                    model = mutableStateOf(model),
                    onConfirmClick = remember { LambdaInitializer(3) },
                    onBackClick = remember { SuccessOrderLazyGetter(19) },
                    onRetry = remember { LambdaInitializer(4) }
                )
            }
            // Indices 14 and 19 show the contract signing screen on its own, while index 15 places
            // the same screen inside ZalsarixThemeWithNullableFlag.
            14 ->
                ContractSigningScreen()
            15 ->{ // Обертка экрана
                ZalsarixThemeWithNullableFlag(content = { ContractSigningScreen() })
            }
            16 -> TitleText(stringResource(R.string.contract_signing_title))
            // remember keeps the MutableState across recompositions, so the signing model
            // persists. Index 17 starts with isLoading false and index 18 with isLoading true,
            // with the same content otherwise.
            17 -> {
                val signingModel = remember {
                    mutableStateOf(
                        ContractSigningModel(
                            isLoading = false
                        )
                    )
                }
                ContractSigningContent(
                    model = signingModel,
                    onSubmitClick = remember { SuccessOrderLazyGetter(21) },
                    onShowSnackbar = remember { LambdaInitializer(7) }
                )
            }
            18 -> {
                val signingModel = remember {
                    mutableStateOf(
                        ContractSigningModel(
                            isLoading = true
                        )
                    )
                }
                ContractSigningContent(
                    model = signingModel,
                    onSubmitClick = remember { SuccessOrderLazyGetter(22) },
                    onShowSnackbar = remember { LambdaInitializer(8) }
                )
            }
            19 ->{
                ContractSigningScreen()
            }
            // The tint is read from a colour resource during composition, so the icon takes the
            // bordered text field's hint colour.
            20 -> { //Иконка поиска
                search(tint = colorResource(R.color.bordered_text_field_hint))
            }
            21 ->{
                TitleText("Отладка")
            }
            // Index 22 shows one enabled feature toggle inside a top-aligned Column. The
            // FeatureToggle is rebuilt from constant values in each composition.
            22 ->{
                Column(verticalArrangement = Arrangement.Top) {
                    val toggle = FeatureToggle(
                        key = "ComposeDashboardToggle",
                        description = "Новый дашборд на композе",
                        isEnabled = true
                    )

                    // Both callbacks are remembered so ToggleItem receives the same objects each
                    // time. The modifier stretches the item across the full width of the column.
                    ToggleItem(toggle, remember { SuccessOrderLazyGetter(25) }, remember { SuccessOrderLazyGetter(26) }, Modifier.fillMaxWidth())
                }
            }
            // Indices 23 to 28 are single screens or titles. 25, 26 and 27 all show the same
            // change-password title.
            23 ->
                CleanAffiliateProgramScreen()
            24 ->
                TitleText(stringResource(R.string.referrer_title))
            25 ->
                TitleText(stringResource(R.string.change_password_title))
            26 ->
                TitleText(stringResource(R.string.change_password_title))
            27 ->
                TitleText(stringResource(R.string.change_password_title))
            28 ->
                TitleText(stringResource(R.string.more_action_documents))
            else->{
                // The default branch builds a documents model with three entries. Each has an
                // empty url and a distinct type string, and isLoading is false.
                val model = UserDocumentsModel(
                    isLoading = false,
                    documents = listOf(
                        DocumentMetaDto(
                            name = "Анкета клиента",
                            url = "",
                            type = "questionnaire"
                        ),
                        DocumentMetaDto(
                            name = "Уведомление об открытии счёта",
                            url = "",
                            type = "account_opening"
                        ),
                        DocumentMetaDto(
                            name = "Договор на обслуживание",
                            url = "",
                            type = "service_contract"
                        )
                    )
                )

                // The model is passed directly, not as state. Document clicks and errors go to
                // separate remembered callback objects.
                userDocumentsContent(
                    model = model,
                    onDocumentClick = remember { LambdaInitializer(22) },
                    onErrorOccurred = remember { LazyDependencyAccessor(2) }
                )
            }
        }

    }
}
