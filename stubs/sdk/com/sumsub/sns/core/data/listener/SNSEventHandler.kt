// Stand-in for the Sumsub identity-check SDK (not served by any registry here).
package com.sumsub.sns.core.data.listener

interface SNSEventHandler {
    fun onEvent(event: SNSEvent)
}
