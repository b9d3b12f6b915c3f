/*
 * Checks that getDetailsType asks an XRP currency for a TAG, unless the currency takes a comment,
 * in which case it gives COMMENT.
 */
package io.zalsarix.lib.entity.models.parcelable

import io.zalsarix.lib.entity.models.DetailsType
import org.junit.Assert.assertEquals
import org.junit.Test

class CryptoCurrencyTest {

    /**
     * Only the code and the comment flag vary; the other constructor values are fixed.
     */
    private fun currency(code: String, comment: Boolean) =
        CryptoCurrency("id", CoinFormat(code, code, code, 6), 0L, 0L, comment, "", CurrencyType.CRYPTO)

    @Test
    fun xrpNeedsTagUnlessItTakesAComment() {
        assertEquals(DetailsType.TAG, CryptoCurrency.getDetailsType(currency("XRP", false)))
        assertEquals(DetailsType.COMMENT, CryptoCurrency.getDetailsType(currency("XRP", true)))
    }
}
