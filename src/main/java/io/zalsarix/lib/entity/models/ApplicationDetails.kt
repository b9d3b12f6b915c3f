/*
 * Pairs an integer version code with a version name string, compared by value.
 */
package io.zalsarix.lib.entity.models

data class ApplicationDetails(
	val versionCode: Int,
	val versionName: String,
)
