/*
 * Declares a class with no members, constructor parameters or state.
 */
package io.zalsarix.feature.token.impl.data.mapper

class TokenByteArrayMapper
