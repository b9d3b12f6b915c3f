/*
 * Validation outcome: the value passes, or it fails and carries a UniText message to display.
 */
package io.zalsarix.feature.coin.impl.models

import io.zalsarix.lib.common.view.UniText

sealed class OuterTransferValidation {

    data object CorrectValue : OuterTransferValidation()
    class InvalidValue(val message: UniText) : OuterTransferValidation()
}
