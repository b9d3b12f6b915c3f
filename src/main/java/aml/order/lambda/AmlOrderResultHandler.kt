/*
 * Turns the outcome of an AML order request into the view model's saved screen state, with the
 * branch chosen by the mode fixed at construction. Each instance is a plain (Any) -> Unit
 * callback: mode 0 marks loading, mode 1 casts the result to VerificationResultDetails and maps it
 * to an address, cost, risk percent, formatted date and risk groups, and other modes store the
 * result as a Throwable. Each branch writes a copy of the current state under KEY_STATE, so fields
 * a branch does not set keep their earlier values.
 */
package aml.order.lambda

import io.zalsarix.feature.aml.impl.models.AmlSignal
import io.zalsarix.feature.aml.impl.models.RiskLevelType
import io.zalsarix.feature.aml.impl.models.RiskModel
import io.zalsarix.feature.aml.impl.models.SignalModel
import io.zalsarix.feature.aml.impl.models.VerificationResultDetails
import io.zalsarix.feature.aml.impl.presentation.order.AmlOrderViewModel
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.lib.design.system.models.ImmutableParcelableList
import io.zalsarix.lib.format.NumberFormatUtils
import java.math.BigDecimal
import org.joda.time.DateTime
import org.joda.time.Instant
import org.joda.time.format.DateTimeFormat

internal class AmlOrderResultHandler(private val viewModel: AmlOrderViewModel, private val mode: Int) : (Any) -> Unit {

    // mode 0: request subscribed, mode 1: verification result received, any other mode: request failed
    override fun invoke(result: Any) {
        when (mode) {
            0 -> {
                // Only the loading flag changes; the result is not read in this mode.
                viewModel.savedStateHandle["KEY_STATE"] = viewModel.state.value.copy(
                    isLoading = true
                )
            }
            1 -> {
                // Smart-casts result for the rest of this branch; a value of any other type throws
                // ClassCastException here.
                result as VerificationResultDetails
                // Instant.parse takes an ISO-8601 string and throws IllegalArgumentException on
                // other text; toDateTime places it in the default time zone, and that is the time
                // printed below.
                val date: DateTime = Instant.parse(result.verificationChangeTime).toDateTime()
                val riskModelList = mutableListOf<RiskModel>()
                val map = linkedMapOf<RiskLevelType, List<SignalModel>>()
                // Each signal's risk score is multiplied by 100 before formatting, so a score of
                // 0.25 becomes 25.
                result.riskLevelSignals.values.forEach {
                    val signal: AmlSignal = it
                    // Each signal is put in front of its level's existing list, and the linked map
                    // keeps levels in first-seen order: signals A (HIGH), B (LOW), C (HIGH) give
                    // HIGH holding C then A, followed by LOW holding B.
                    map[it.riskLevelType] =
                        listOf(
                            SignalModel(
                                signalDescription = signal.description,
                                signalPercent = NumberFormatUtils.formatAmount(
                                    BigDecimal.valueOf(100L) * signal.riskScore.toBigDecimal(),
                                    true
                                )
                            )
                        ) + (map[it.riskLevelType] ?: emptyList())
                }
                // Each map entry becomes one expanded RiskModel, so riskList holds one group per
                // distinct risk level, in the order built above.
                map.forEach {
                    riskModelList.add(
                        RiskModel(
                            riskLevelType = it.key,
                            signalModelList = ImmutableParcelableList(it.value),
                            isExpanded = true
                        )
                    )
                }
                // isLoading is cleared in the same copy that fills in the result fields.
                viewModel.savedStateHandle["KEY_STATE"] = viewModel.state.value.copy(
                    isLoading = false,
                    address = result.verifiedAddress,
                    cost = CoinFormatUtils.formatWithDisplayCode(
                        result.verificationPrice,
                        result.paymentCrypto.coinFormat,
                        true
                    ),
                    isAddressClean = result.isAddressClean,
                    riskPercent = NumberFormatUtils.formatAmount(BigDecimal.valueOf(result.riskScore * 100), false),
                    date = DateTimeFormat.forPattern("dd MMMM yyyy, HH:mm:ss")
                        .print(date),
                    riskList = ImmutableParcelableList(riskModelList)
                )
            }
            else -> {
                // Keeps the earlier fields, stores the error and ends loading; a result that is
                // not a Throwable throws ClassCastException instead.
                viewModel.savedStateHandle["KEY_STATE"] = viewModel.state.value.copy(
                    throwable = result as Throwable, isLoading = false
                )
            }
        }
    }
}
