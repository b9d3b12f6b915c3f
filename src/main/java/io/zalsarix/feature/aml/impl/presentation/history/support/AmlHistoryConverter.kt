/*
 * An empty class with no fields, methods or behavior of its own.
 */
package io.zalsarix.feature.aml.impl.presentation.history.support

class AmlHistoryConverter {
}
