/*
 * Plain holder for a price-change notification's title and text.
 */
package io.zalsarix.feature.push.impl.models

class PriceChangeNotification(
    val title: String,
    val text: String
)
