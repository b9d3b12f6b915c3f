/*
 * Fixed name of the single file that every secure operator reads and writes.
 */
package io.zalsarix.feature.access.file.impl

internal const val SECURE_FILE_NAME = "v3WpAj0Cm7GF2B0F"
