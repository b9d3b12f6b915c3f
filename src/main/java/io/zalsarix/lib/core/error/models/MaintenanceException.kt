/*
 * Reports maintenance as a RestException with HTTP 503 and carries endTime, like MaintenanceError
 * does.
 */
package io.zalsarix.lib.core.error.models

import io.zalsarix.exception.RestException
import java.net.HttpURLConnection.HTTP_UNAVAILABLE

class MaintenanceException(
    val endTime: Long
) : RestException(HTTP_UNAVAILABLE)
