/*
 * An exception with no message or cause, recognized only by its type.
 */
package io.zalsarix.lib.core.essential

class RequiredException : Exception()
