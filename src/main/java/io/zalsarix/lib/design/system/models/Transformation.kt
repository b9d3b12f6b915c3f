package io.zalsarix.lib.design.system.models

/** What a linked part of a text opens: a web address or an e-mail address. */
enum class Transformation {
    HYPERLINK,
    EMAIL,
}
