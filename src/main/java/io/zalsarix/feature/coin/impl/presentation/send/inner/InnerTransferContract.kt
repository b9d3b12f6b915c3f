/*
 * Pairs a presenter, which receives a coin code to load, a start signal and the chosen amount,
 * with a view that adds nothing to MagicView.
 */
package io.zalsarix.feature.coin.impl.presentation.send.inner

import io.zalsarix.lib.common.presentation.view.mvp.MagicPresenter
import io.zalsarix.lib.common.presentation.view.mvp.MagicView
import java.math.BigDecimal

interface InnerTransferContract {

    interface Presenter : MagicPresenter<View> {

        fun setAmount(amount: BigDecimal)

        fun start()

        fun loadCoinByCode(coinCode: String)

    }

    interface View : MagicView {

    }

}
