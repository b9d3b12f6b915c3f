/*
 * Draws the result of one AML check from an AmlOrderModel held in Compose state. A back button
 * sits in the top bar, and a column below shows a spinner while loading, error content when a
 * throwable is set, a card for each fact the model holds, and one expandable section per risk
 * level listing its signals. The functions keep no state of their own. Every action becomes an
 * AmlOrderEvent passed to onEvent, and a section opens or closes only when a new model with the
 * changed flag arrives.
 */
package io.zalsarix.feature.aml.impl.presentation.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import com.casheron.R
import io.zalsarix.feature.aml.impl.models.AmlOrderModel
import io.zalsarix.feature.aml.impl.models.RiskLevelType
import io.zalsarix.feature.aml.impl.models.RiskModel
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorContent
import io.zalsarix.lib.design.system.presentation.compose.progressContainer
import io.zalsarix.lib.design.system.presentation.withTestId
import io.zalsarix.lib.design.system.presentation.theme.paletteColor4
import io.zalsarix.lib.design.system.presentation.compose.custom.ExpandableHeaderWithDefaults
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette

/**
 * Reading state.value inside the content lambda makes the column recompose whenever the view model
 * writes a new model.
 */
@Composable
            internal fun AmlOrderScreen(state: State<AmlOrderModel>, onEvent: (AmlOrderEvent) -> Unit) {
                Scaffold(
                    topBar = {
                        IconButton(onClick = { onEvent(AmlOrderEvent.OnBackPressed) }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    },
                    content = { innerPadding ->
                        Column(
                            modifier = Modifier
                                .padding(innerPadding),
                            verticalArrangement = Arrangement.SpaceBetween
                        ) {
                            // listOfNotNull drops every fact the model lacks, so a card shows only
                            // for filled fields. An isAddressClean of true reads as low blocking
                            // probability and false as high, and a riskPercent of 12 shows as "12
                            // %". Each card's test id is amlInfo followed by the numeric resource
                            // id of its title.
                            val model = state.value
                            // Loading, error and data are not exclusive: during a retry the
                            // spinner appears while the cards from the previous model stay
                            // visible.
                            if (model.isLoading) progressContainer()
                            // Closing the error content sends OnRepeatClick, so dismissing it also
                            // starts a new load.
                            model.throwable?.let { ThrowableErrorContent(it, onClose = { onEvent(AmlOrderEvent.OnRepeatClick) }) }
                            // The check's facts, each on its card once the result has it.
                            listOfNotNull(
                                model.address?.let { R.string.aml_verification_address_title to it },
                                model.cost?.let { R.string.aml_verification_price_title to it },
                                model.isAddressClean?.let { R.string.aml_probability_of_blocking_title to stringResource(if (it) R.string.aml_probability_of_blocking_low else R.string.aml_probability_of_blocking_high) },
                                model.riskPercent?.let { R.string.aml_risk_percent_title to "$it %" },
                                model.date?.let { R.string.aml_verification_time_title to it },
                            ).forEach { (title, value) -> InfoRow(stringResource(title), value, "amlInfo$title", Modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp).fillMaxWidth()) }
                            // There is one section per risk entry, in list order, and none when
                            // the list is empty. The view model finds the entry to change by risk
                            // level, taking the first match.
                            state.value.riskList.list.forEach { riskModel -> RiskHeader(
                                model = riskModel,
                                onExpandedChange = { riskLevelType, isExpanded ->
                                    onEvent(
                                        AmlOrderEvent.OnExpandCollapseChange(
                                            riskLevelType = riskLevelType,
                                            isExpanded = isExpanded
                                        )
                                    )
                                },
                                modifier = Modifier,
                            ) }

                        }
                    })
            }

    /**
     * A rounded card showing a bold label over its value; testId marks only the value text.
     */
    @Composable
    private fun InfoRow(
        title: String,
        value: String,
        testId: String,
        modifier: Modifier,
    ) {
        // The caller's modifier comes first, so its padding and width lie outside the card
        // background, while the 16 dp padding after the background sits inside it.
        Column(
            modifier = modifier
                .background(
                    color = localCustomColorsPalette.current.cardBackground,
                    shape = RoundedCornerShape(16.dp),
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = title,
                color = paletteColor4,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = value,
                modifier = Modifier
                    .withTestId(testId)
                    .padding(top = 8.dp),
                color = localTextColorsPalette.current.primary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }

    /**
     * Titles the section from the risk level and shows it open when model.isExpanded is true;
     * toggling only reports the level and the new value upward.
     */
    @Composable
    private fun RiskHeader(
        model: RiskModel,
        onExpandedChange: (RiskLevelType, Boolean) -> Unit,
        modifier: Modifier,
    ) {
        val riskLevel = model.riskLevelType

        // The when is an expression, so a RiskLevelType value without a branch here stops
        // compilation.
        val title = stringResource(
            when (riskLevel) {
                RiskLevelType.ML_100 -> R.string.aml_high_risk_title
                RiskLevelType.ML_50 -> R.string.aml_medium_risk_title
                RiskLevelType.ML_0 -> R.string.aml_low_risk_title
                RiskLevelType.OTHER -> R.string.aml_other_risk_title
            },
        )
        val isExpanded = model.isExpanded

        ExpandableHeaderWithDefaults(
            title = title,
            expanded = isExpanded,
            onToggle = {
                onExpandedChange(riskLevel, it)
            },
            modifier = modifier
                .padding(top = 20.dp)
                .withTestId("amlRiskExpandableHeaderColumn"),
        ) {
            // Each signal becomes a card titled by its description, with the percent plus a %
            // sign, so 35 shows as "35 %". All signal cards share the test id amlSignalText.
            model.signalModelList.list.forEach {
                InfoRow(it.signalDescription, "${it.signalPercent} %", "amlSignalText", Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp).fillMaxWidth())
            }
        }
    }
