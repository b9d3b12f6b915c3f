package io.zalsarix.lib.entity.models

/**
 * Direction of an order for the wallet; the server sends the constant name.
 */
enum class OrderDirection {
    IN,
    OUT
}
