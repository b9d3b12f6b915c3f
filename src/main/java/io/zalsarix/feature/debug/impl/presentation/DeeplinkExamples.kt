package io.zalsarix.feature.debug.impl.presentation

/**
 * Example deep links as label to URL pairs.
 */
val examples: List<Pair<String, String>> = listOf(
    "Промо" to "https://links.example/muw1/dc61a206",
)
