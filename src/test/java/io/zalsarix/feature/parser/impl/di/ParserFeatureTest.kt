/*
 * Builds the parser feature with a container that throws on any dependency request, then decodes
 * JSON through the Gson the feature exposes to check its registered deserializers.
 */
package io.zalsarix.feature.parser.impl.di

import io.zalsarix.feature.parser.api.di.ParserApi
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.entity.models.parcelable.Country
import io.zalsarix.lib.entity.models.parcelable.Portfolio
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class ParserFeatureTest {

    /**
     * getFeature throws, so a successful get() shows the feature is built without requesting any
     * other feature.
     */
    private val api = ParserFeatureHolder(object : FeatureContainer {
        override fun <T> getFeature(clazz: Class<T>): T = error("no feature needed")
    }).get() as ParserApi

    @Test
    fun `portfolio takes the CLIENT entry and its assets through the registered deserializers`() {
        // The data array holds two entries. The portfolio is taken from the one whose assetType is
        // client, written here in lower case, and its amounts arrive as a string and as a number.
        val portfolio = api.gson.fromJson(
            """{"data":[{"assetType":"OTHER","conversionCurrency":"EUR"},
               {"assetType":"client","currencyAvailableBalance":"12.5","balanceChange":1,"conversionCurrency":"USD",
                "assets":[{"guid":"g1","balance":"0.1","currency":{"id":"1","code":"BTC","displayCode":"btc",
                "name":"Bitcoin","scale":8,"currencyType":"CRYPTO"}}]}]}""",
            Portfolio::class.java
        )
        assertEquals(BigDecimal("12.5"), portfolio.currencyAvailableBalance)
        assertEquals("USD", portfolio.conversionCurrency)
        // The nested currency object becomes the single asset's cryptoCurrency, whose coinFormat
        // code is BTC.
        assertEquals("BTC", portfolio.assets.single().cryptoCurrency.coinFormat.code)
    }

    @Test
    fun `country keys map onto the model`() {
        // Each JSON key should land on the matching Country constructor argument, compared by
        // equality.
        val country = api.gson.fromJson("""{"id":7,"name":"N","nameRu":"Р","nameEn":"E","phoneCode":"+1","countryCode":"US"}""", Country::class.java)
        assertEquals(Country(7, "N", "Р", "E", "+1", "US"), country)
    }
}
