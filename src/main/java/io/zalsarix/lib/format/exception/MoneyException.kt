/*
 * Exception for money-formatting failures that carries both a message and an underlying cause.
 */
package io.zalsarix.lib.format.exception

class MoneyException(
    message: String?,
    cause: Throwable?
) : Exception(message, cause)
