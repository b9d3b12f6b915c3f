package io.zalsarix.lib.entity.models.parcelable

/** Decision of the AML risk check on a transaction. */
enum class RiskAction {
    BLOCK
}
