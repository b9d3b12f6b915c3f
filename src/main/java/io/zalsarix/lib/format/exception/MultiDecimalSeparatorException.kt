/*
 * Exception that carries only a message, with no cause attached.
 */
package io.zalsarix.lib.format.exception

class MultiDecimalSeparatorException(message: String) : Exception(message)
