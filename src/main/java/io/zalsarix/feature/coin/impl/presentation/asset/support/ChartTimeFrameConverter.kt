package io.zalsarix.feature.coin.impl.presentation.asset.support

/**
 * Has no members and is constructed with no arguments.
 */
class ChartTimeFrameConverter(

) {
}
