/*
 * Declares an empty class with no constructor parameters, members or behaviour.
 */
package io.zalsarix.feature.aml.impl.data

class AmlApiFactory
