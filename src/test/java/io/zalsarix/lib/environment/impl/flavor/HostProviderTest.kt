package io.zalsarix.lib.environment.impl.flavor

import org.junit.Assert.assertEquals
import org.junit.Test

class HostProviderTest {

    @Test
    fun baseUrlComesFromTheWalletHostSetting() {
        assertEquals(System.getProperty("wallet.host"), HostProvider().host)
    }
}
