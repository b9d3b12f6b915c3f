/*
 * Supplies Compose previews with sample currency-collection states.
 */
package io.zalsarix.feature.currency.impl.presentation.collection

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.zalsarix.lib.common.local.currency.models.LocalFiat
import io.zalsarix.lib.design.system.models.toImmutableParcelableList
import kotlinx.collections.immutable.persistentListOf
import java.math.BigDecimal

internal class Params : PreviewParameterProvider<CurrencyCollectionModel> {
    /**
     * Because this is a getter, each access builds a new one-element sequence. That one state is
     * settled and error-free, with an empty query and a single sample fiat whose rate is zero.
     */
    override val values: Sequence<CurrencyCollectionModel>
        get() = sequenceOf(
            CurrencyCollectionModel(
                isLoading = false,
                query = "",
                throwable = null,
                fiatList = persistentListOf(
                    LocalFiat(
                        code = "YOYO",
                        symbol = "$",
                        icon = "https://picsum.photos/300",
                        name = "Whatever",
                        rate = BigDecimal.ZERO
                    )
                ).toImmutableParcelableList(),
            )
        )
}
