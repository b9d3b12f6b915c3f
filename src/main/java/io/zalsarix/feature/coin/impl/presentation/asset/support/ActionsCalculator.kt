/*
 * An empty class with a no-argument constructor and no members.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

class ActionsCalculator(

)
