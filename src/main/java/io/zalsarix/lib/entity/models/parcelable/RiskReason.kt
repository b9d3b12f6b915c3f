package io.zalsarix.lib.entity.models.parcelable

/** Why the AML risk check blocked a transaction; shown by name. */
enum class RiskReason {
    SANCTIONS,
    FRAUD,
    DARKNET,
    MIXER,
    STOLEN_FUNDS
}
