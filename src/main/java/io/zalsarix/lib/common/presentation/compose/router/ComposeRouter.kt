package io.zalsarix.lib.common.presentation.compose.router

/**
 * Carries out a screen's navigation: the screen hands its route (any value it defines) over.
 */
interface ComposeRouter {
    fun navigate(destination: Any?)
}
