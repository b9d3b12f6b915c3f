/*
 * Whole-number variant of PeopleParameter, mutable through its value property.
 */
package com.eltenix.analytics.internal.domain.events.people

internal data class PeopleParameterLong(var value: Long): PeopleParameter()
