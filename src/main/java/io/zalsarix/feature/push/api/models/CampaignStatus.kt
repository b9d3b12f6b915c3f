package io.zalsarix.feature.push.api.models

/**
 * Campaign push states reported to the backend.
 */
enum class CampaignStatus {
    DELIVERED,
    READ
}
