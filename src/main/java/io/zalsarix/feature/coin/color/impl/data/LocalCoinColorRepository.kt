/*
 * Holds the coin color map as mutable state shared with CoinColorInteractorImpl. The map starts
 * with built-in defaults, and the interactor replaces it after its first successful remote load.
 */
package io.zalsarix.feature.coin.color.impl.data

import io.zalsarix.feature.coin.color.api.models.CoinColor

class LocalCoinColorRepository {

    /**
     * Only the interactor sets this, after a successful load. While it is false, each
     * loadCoinColors call goes to the network.
     */
    var loaded = false

    /**
     * These built-in defaults are keyed by coin code, with the main color first and the chart
     * color second. The interactor returns them when the remote load fails. A successful load
     * replaces the whole map, so any code missing from the response is dropped.
     */
    var coinColors: Map<String, CoinColor> = mapOf(
        "BTC" to CoinColor("#FD8C00", "#FDBD64"),
        "ETH" to CoinColor("#587EF1", "#9DB8FC"),
        "USDT" to CoinColor("#1BA577", "#60D0B3"),
        "TRX_USDT" to CoinColor("#C10F07", "#EF7472"),
        "DOGE" to CoinColor("#C9A500", "#E6CD63"),
        "LTC" to CoinColor("#BEBEBE", "#DBDBDB"),
        "XMR" to CoinColor("#FC5700", "#FD9D69"),
        "ETC" to CoinColor("#23CC40", "#59E68E"),
        "DASH" to CoinColor("#5B6CF0", "#B9C1F8"),
        "USDC" to CoinColor("#145CAA", "#71A6D4"),
        "BNB" to CoinColor("#FDBA00", "#FED85F"),
        "XRP" to CoinColor("#303238", "#8D8E91"),
        "SOL" to CoinColor("#46246F", "#9D85B3"),
        "MATIC" to CoinColor("#9D85B3", "#C198F7"),
        "UNI" to CoinColor("#FC027A", "#FC68B8"),
        "BCHABC" to CoinColor("#021162", "#717CAC"),
        "ZEC" to CoinColor("#FCCC56", "#FEE299"),
        "EOS" to CoinColor("#E1E7F0", "#EDF2F8"),
        "IOTA" to CoinColor("#127B78", "#65B8B6"),
        "NEO" to CoinColor("#1EAF92", "#1EAF92"),
        "NEM" to CoinColor("#67B2E8", "#9DD6F5"),
        "LINK" to CoinColor("#3258D4", "#87A3ED"),
        "XLM" to CoinColor("#000000", "#737373"),
        "TRX" to CoinColor("#EB0029", "#FC6887"),
        "DOT" to CoinColor("#E6027A", "#FC50AD"),
        "TON" to CoinColor("#1788CC", "#4AB6E3"),
        "ADA" to CoinColor("#0833AD", "#5A7ED1"),
        "TON_USDT" to CoinColor("#0E7FA6", "#32A9D2"),
        "TON_NOT" to CoinColor("#2F2626", "#7B7676"),
        "TON_HMSTR" to CoinColor("#923501", "#C67C57"),
    )
}
