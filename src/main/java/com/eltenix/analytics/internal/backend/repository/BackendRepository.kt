/*
 * Sends each backend request as an HTTP POST to a fixed path under a base URL, with appId as a
 * query parameter and a body built by the content builder from the message data and identifiers,
 * then maps the network Response to a typed result. Successful bodies go to the JSON parser,
 * except receipt verification, which reads its JSON inline. Failure variants become no-connection
 * or error results, and HTTP error codes are logged. Only sendVerifyReceipt catches exceptions; in
 * the other methods, anything thrown by building, sending or parsing reaches the caller.
 */
package com.eltenix.analytics.internal.backend.repository

import com.eltenix.analytics.external.anticheat.DTDReceiptStatus
import com.eltenix.analytics.external.anticheat.DTDVerifyResponse
import com.eltenix.analytics.internal.backend.BackendConfig
import com.eltenix.analytics.internal.backend.ConfigErr
import com.eltenix.analytics.internal.backend.ConfigNoConnection
import com.eltenix.analytics.internal.backend.repository.api.API
import com.eltenix.analytics.internal.backend.repository.contentbuilder.IContentBuilder
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.network.INetwork
import com.eltenix.analytics.internal.network.Response
import org.json.JSONObject

internal class BackendRepository(
  private val network: INetwork,
  private val contentBuilder: IContentBuilder,
  private val jsonParser: IJsonParser
) : IBackendRepository {
  /**
   * Only ResponseResult counts as Success. reportUuid is set as the request identifier and
   * repeated in every log line so that a failed report can be traced.
   */
  override fun sendAnalytics(appId: String, message: BackendMessage, reportUuid: String): AnalyticsReport {
    val request = network.post(getAnalyticsEndPoint()).apply {
      setQueryParam("appId", appId)
      setContent(contentBuilder.getContent(message.data, message.id))
      setRequestIdentifier(reportUuid)
    }.build()

    // ResponseConnectionNull and any other variant fall to else and return Error without being
    // logged.
    return when (val res = request.send()) {
      is Response.ResponseResult -> AnalyticsReport.Success
      is Response.ResponseDataReadError -> {
        Logger.error("Report [$reportUuid] submission failed: ${res.message}")
        AnalyticsReport.Error
      }
      is Response.ResponseError -> {
        val code = res.responseCode
        val description = res.responseMessage
        Logger.error("Failed to send Report [$reportUuid] with status code: $code $description", null)
        AnalyticsReport.Error
      }
      else -> AnalyticsReport.Error
    }
  }

  /**
   * Connection-null, data-read failures and HTTP error responses all give ConfigNoConnection, so
   * ConfigErr comes only from variants not listed here.
   */
  override fun requestConfig(appId: String, message: BackendMessage): BackendConfig {
    val request = network.post(getConfigEndPoint()).apply {
      setQueryParam("appId", appId)
      setContent(contentBuilder.getContent(message.data, message.id))
    }.build()

    return when (val res = request.send()) {
      is Response.ResponseResult -> jsonParser.parseConfig(res.result)
      is Response.ResponseConnectionNull,
      is Response.ResponseDataReadError -> ConfigNoConnection
      is Response.ResponseError -> {
        val code = res.responseCode
        val description = res.responseMessage
        Logger.error("$code $description", null)
        ConfigNoConnection
      }
      else -> ConfigErr
    }
  }

  /**
   * Unlike the other requests, an HTTP error is not logged here; its code and message are returned
   * in BackendUserDataErrorWithResponse. ResponseConnectionNull has no branch and falls to else,
   * giving BackendUserDataError rather than the no-connection result.
   */
  override fun requestBackendUserData(appId: String, message: BackendMessage): BackendUserData {
    val request = network.post(getIdentificationPoint()).apply {
      setQueryParam("appId", appId)
      setContent(contentBuilder.getContent(message.data, message.id))
    }.build()

    return when (val res = request.send()) {
      is Response.ResponseResult -> {
        jsonParser.parseBackendUserData(res.result)
      }
      is Response.DoNotRetryIdentification -> DoNotRetryBackendUserData
      is Response.ResponseDataReadError -> BackendUserDataNoConnection
      is Response.ResponseError -> {
        val code = res.responseCode
        val description = res.responseMessage
        BackendUserDataErrorWithResponse(code, description)
      }
      else -> {
        BackendUserDataError
      }
    }
  }

  /**
   * This is the only method whose send and parse run inside a try, so a non-JSON body or a missing
   * "status" key ends as ReceiptInternalError instead of an exception.
   */
  override fun sendVerifyReceipt(appId: String, message: BackendMessage): DTDVerifyResponse {
    var verifyResponse: DTDVerifyResponse
    val request = network.post(getVerifyPaymentEndPoint()).apply {
      setQueryParam("appId", appId)
      setContent(contentBuilder.getContent(message.data, message.id))
    }.build()

    try {
      val res = request.send()

      if (res is Response.ResponseResult) {
        // getLong throws JSONException when "status" is absent or not numeric. isNull is true both
        // for a missing key and for JSON null, and either case gives an empty verificationResult.
        val json = JSONObject(res.result)
        val status
          = getReceiptStatus(json.getLong("status"))
        val verificationResult
          = if (json.isNull("verificationResult")) "" else json.getString("verificationResult")

        verifyResponse = DTDVerifyResponse(status, verificationResult)
        Logger.info("[Backend Module] Receipt verification result: \n\t$verifyResponse", null)
      } else if (res is Response.ResponseError) {
        Logger.error("[Backend Module] Failed to send receipt, status code: ${res.responseCode}", null)
        verifyResponse = DTDVerifyResponse(DTDReceiptStatus.ReceiptServerError, null)
      } else {
        Logger.error("[Backend Module] Failed to send receipt")
        verifyResponse = DTDVerifyResponse(DTDReceiptStatus.ReceiptInternalError, null)
      }

    } catch (e: Exception) {
        Logger.error("[Backend Module] Can't build request for verification of receipt. Error:", e)
        verifyResponse = DTDVerifyResponse(DTDReceiptStatus.ReceiptInternalError, null)
    }

    return verifyResponse
  }

  /**
   * Here DoNotRetryIdentification also counts as no connection, alongside data-read and
   * connection-null failures.
   */
  override fun requestABTestConfig(appId: String, message: BackendMessage): RemoteConfigSealedClass {
    val request = network.post(getAbTestConfigPoint()).apply {
      setQueryParam("appId", appId)
      setContent(contentBuilder.getContent(message.data, message.id))
    }.build()

    return when (val res = request.send()) {
      is Response.ResponseResult -> {
        jsonParser.parseRemoteConfig(res.result)
      }
      is Response.ResponseDataReadError,
      is Response.ResponseConnectionNull,
      is Response.DoNotRetryIdentification -> RemoteConfigNoConnection
      is Response.ResponseError -> {
        val code = res.responseCode
        val description = res.responseMessage
        Logger.error("$code $description", null)
        RemoteConfigNoConnection
      }
      else -> RemoteConfigErr
    }
  }

  /**
   * DoNotRetryIdentification is not listed here, so for offers it falls to else and yields
   * OfferErr.
   */
  override fun requestABTestOffer(appId: String, message: BackendMessage): AbTestOffer {
    val request = network.post(getAbTestOfferPoint()).apply {
      setQueryParam("appId", appId)
      setContent(contentBuilder.getContent(message.data, message.id))
    }.build()

    return when (val res = request.send()) {
      is Response.ResponseResult -> {
        jsonParser.parseAbTestOffer(res.result)
      }
      is Response.ResponseDataReadError,
      is Response.ResponseConnectionNull -> RemoteOfferNoConnection
      is Response.ResponseError -> {
        val code = res.responseCode
        val description = res.responseMessage
        Logger.error("$code $description", null)
        RemoteOfferNoConnection
      }
      else -> OfferErr
    }
  }

  /**
   * Any code besides 0 and 1 is treated like 2, so for example 5 or -1 also gives
   * ReceiptServerError.
   */
  private fun getReceiptStatus(status: Long): DTDReceiptStatus {

    // possible responses:
    //  - 0 (verify success),
    //  - 1 (verify failed),
    //  - 2 (server or other problems)

    return when (status) {
      0.toLong() -> DTDReceiptStatus.ReceiptValid
      1.toLong() -> DTDReceiptStatus.ReceiptNotValid
      2.toLong() -> DTDReceiptStatus.ReceiptServerError
      else -> DTDReceiptStatus.ReceiptServerError
    }
  }

  /**
   * The base URL is recomputed on every access. A non-empty TEST_PROXY_URL replaces the default
   * host, and a non-empty TEST_CUSTOM_URL is appended to it. For example, proxy P with custom C
   * gives P+C, and the analytics endpoint becomes P+C+"/v2/analytics/report".
   */
  private val utl: String
    get() {
      var serverUrl = if (API.TEST_PROXY_URL.count() > 0) API.TEST_PROXY_URL else "https://statgw.eltenix.com"
      if (API.TEST_CUSTOM_URL.count() > 0) {
        serverUrl += API.TEST_CUSTOM_URL
      }
      return serverUrl
    }

  private fun getAnalyticsEndPoint(): String {
    return "$utl/v2/analytics/report"
  }

  private fun getConfigEndPoint(): String {
    return "$utl/v2/analytics/config"
  }

  private fun getIdentificationPoint(): String {
    return "$utl/v2/analytics/identification"
  }

  private fun getVerifyPaymentEndPoint(): String {
    return "$utl/v2/verify/payment"
  }

  private fun getAbTestConfigPoint(): String {
    return "$utl/v2/remoteconfig/experiments"
  }

  private fun getAbTestOfferPoint(): String {
    return "$utl/v2/remoteconfig/offer"
  }
}
