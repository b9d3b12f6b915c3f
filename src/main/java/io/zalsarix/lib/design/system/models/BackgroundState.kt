package io.zalsarix.lib.design.system.models

/** ATTENTION draws a status with the attention colours. */
enum class BackgroundState {
    DEFAULT,
    ATTENTION,
}
