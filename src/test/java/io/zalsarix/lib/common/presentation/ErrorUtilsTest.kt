/*
 * Checks how ErrorUtils turns failures into text and descriptions. A known backend code maps to
 * its string resource. An unknown code falls back to the server's own message, and then to a
 * generic remote-error string. A failure with a code becomes a DefinedError, and one without a
 * code becomes a SystemError.
 */
package io.zalsarix.lib.common.presentation

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.casheron.R
import io.zalsarix.exception.RestException
import io.zalsarix.feature.network.api.exception.TradingException
import io.zalsarix.lib.core.error.models.ErrorDescription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ErrorUtilsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun backendCodeGivesItsText() {
        // Code 161 has a string of its own; 999 has none, so the lookup by code gives null.
        assertEquals(context.getString(R.string.error_wrong_confirmation_code), ErrorUtils.getThrowableMessage(context, RestException(161)))
        assertNull(ErrorUtils.getErrorMessageForCode(context, 999))
    }

    @Test
    fun unknownCodeFallsBackToServerTextThenGenericText() {
        // With no string for 999, the exception's message is shown; a TradingException built with
        // no arguments gets the generic text.
        assertEquals("server says no", ErrorUtils.getThrowableMessage(context, RestException(999, "server says no")))
        assertEquals(context.getString(R.string.error_remote_unknown), ErrorUtils.getThrowableMessage(context, TradingException()))
    }

    @Test
    fun tradingFailureIsASystemError() {
        // The code 429 is kept in the DefinedError; the TradingException becomes a SystemError
        // with an empty message.
        assertEquals(ErrorDescription.SystemError("", null), ErrorUtils.toErrorDescription(TradingException()))
        assertEquals(ErrorDescription.DefinedError(429, null), ErrorUtils.toErrorDescription(RestException(429)))
    }
}
