/*
 * Declares one read-only string property that implementers supply as a device identifier.
 */
package io.zalsarix.lib.entity.independent.models

interface DeviceIdentifierProducer {

	val deviceIdentifier: String
}
