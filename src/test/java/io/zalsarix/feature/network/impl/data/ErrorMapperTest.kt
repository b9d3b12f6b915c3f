/*
 * Feeds ErrorMapper hand-built OkHttp responses and checks which exception, if any, it derives
 * from the JSON body and the error-code header. Every response has status 200, so any error can
 * only come from the body or that header.
 */
package io.zalsarix.feature.network.impl.data

import com.google.gson.Gson
import io.zalsarix.lib.core.error.models.ContractSigningRequiredException
import io.zalsarix.lib.core.error.models.MaintenanceException
import io.zalsarix.lib.core.error.models.TwoFAException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ErrorMapperTest {

    private val mapper = ErrorMapper(Gson())

    /**
     * Builds a 200 response with the given body and content type; the error-code header is added
     * only when errorHeader is not null.
     */
    private fun map(body: String, type: String = "application/json; charset=utf-8", errorHeader: String? = null) =
        mapper.mapError(
            Response.Builder().request(Request.Builder().url("http://127.0.0.1:1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .apply { errorHeader?.let { header("error-code", it) } }
                .body(body.toResponseBody(type.toMediaType())).build()
        )

    @Test
    fun `an error envelope becomes a RestException with the server's code and message`() {
        val error = map("""{"errorCode":101,"message":"Wrong password"}""")!!
        assertEquals(101, error.code)
        assertEquals("Wrong password", error.message)
        // The message can also come from an errorMessage field.
        assertEquals("Other text", map("""{"errorCode":5,"errorMessage":"Other text"}""")!!.message)
    }

    @Test
    fun `data without an error code, or no JSON object, is no error`() {
        // An errorCode of 0 with data, a JSON array and an HTML body all map to null.
        assertNull(map("""{"data":{"login":"neo"},"errorCode":0}"""))
        assertNull(map("""[1,2]"""))
        assertNull(map("<html/>", type = "text/html"))
    }

    @Test
    fun `maintenance, 2FA request and contract signing get their own exceptions`() {
        assertEquals(7L, (map("""{"responseStatus":503,"endTime":7}""") as MaintenanceException).endTime)
        // With the error-code header 160, the body becomes a TwoFAException carrying tfaType.
        // Without the header, the next line shows that the same body stays a plain error with code
        // 160.
        val tfa = map("""{"errorCode":160,"data":{"tfaType":2}}""", errorHeader = "160") as TwoFAException
        assertEquals(2, tfa.twoFAType)
        assertEquals(160, map("""{"errorCode":160,"data":{"tfaType":2}}""")!!.code)
        assertTrue(map("""{"errorCode":174,"message":"Sign"}""") is ContractSigningRequiredException)
        // With no errorCode, responseStatus alone supplies the code.
        assertEquals(429, map("""{"responseStatus":429}""")!!.code)
    }
}
