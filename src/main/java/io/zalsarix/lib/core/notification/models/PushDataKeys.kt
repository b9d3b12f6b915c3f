/*
 * Key names for reading push payload maps, plus one marker string; a lookup with these keys only
 * succeeds on an exact, case-sensitive match.
 */
package io.zalsarix.lib.core.notification.models

const val PUSH_KEY_NOTICE = "notice"
const val PUSH_KEY_NOTICE_SUBTYPE = "noticeSubtype"
const val PUSH_KEY_TITLE = "title"
const val PUSH_KEY_TEXT = "text"

/**
 * The system-message keys are snake_case, unlike the camelCase notice keys above, and each must be
 * spelled exactly as the payload spells it.
 */
const val PUSH_KEY_SYSTEM_MESSAGE_CATEGORY_TITLE = "category_title"
const val PUSH_KEY_SYSTEM_MESSAGE_CATEGORY_ID = "category_id"
const val PUSH_KEY_SYSTEM_MESSAGE_GUID = "guid"

const val PUSH_KEY_CURRENCY = "currency"

const val PUSH_KEY_CAMPAIGN_ID = "campaignId"
const val PUSH_KEY_REQUESTED_CODE = "requested_code"
const val PUSH_KEY_LESS_CODE = "less_code"

const val PUSH_KEY_REQUEST_NUMBER = "requestNumber"
const val PUSH_KEY_REQUEST_CURRENCY = "requestCurrency"

const val PRELOGIN_MARKER = "_prelogin"
