package io.zalsarix.feature.push.api.models

/**
 * What happened to a campaign push on this device, reported back to the server.
 */
enum class CampaignStatus {
    DELIVERED,
    READ
}
