package io.zalsarix.lib.entity.models

/**
 * Extra detail a deposit address needs besides the address itself.
 */
enum class DetailsType {
    NONE,
    TAG,
    COMMENT
}
