package io.zalsarix.lib.common.recycler.view.renderer

/**
 * One row of a [RendererRecyclerAdapter]: the layout picks the [RendererView] that draws it, the id
 * tells rows apart when lists are diffed.
 */
interface RendererModel {
    val layoutResId: Int
    val id: String
}
