/*
 * Holds a key, its total size and child trees, so sizes nest recursively.
 */
package com.gu.toolargetool

internal data class SizeTree(val key: String, val totalSize: Int, val subTrees: List<SizeTree>)
