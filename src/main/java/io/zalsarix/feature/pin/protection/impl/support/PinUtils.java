/*
 * Declares PinUtils as a public class with no fields or methods of its own.
 */
package io.zalsarix.feature.pin.protection.impl.support;

public class PinUtils {}
