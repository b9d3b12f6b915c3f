/*
 * Unwraps and converts people parameters; JvmName exposes these functions to Java as static
 * methods of PeopleParameterKt. `getValue` returns null for an empty parameter even if its field
 * is set.
 */
@file:JvmName("PeopleParameterKt")

package com.eltenix.analytics.internal.domain.events.people

fun PeopleParameter.getValue(): Any? {
  return when (this) {
    is PeopleParameterString -> value
    is PeopleParameterBoolean -> value
    is PeopleParameterLong -> value
    is PeopleParameterDouble -> value
    is PeopleParameterEmpty -> null
  }
}

/**
 * Returns a new instance; a Double truncates toward zero, so 3.9 gives 3, and non-numeric
 * parameters give 0.
 */
internal fun PeopleParameter.toLong(): PeopleParameterLong {
  return when  (this) {
    is PeopleParameterDouble -> {
      PeopleParameterLong(this.value.toLong())
    }
    is PeopleParameterLong -> {
      PeopleParameterLong(this.value)
    }
    else -> {
      PeopleParameterLong(0)
    }
  }
}

internal fun PeopleParameter.toDouble(): PeopleParameterDouble {
  return when  (this) {
    is PeopleParameterDouble -> {
      PeopleParameterDouble(this.value)
    }
    is PeopleParameterLong -> {
      PeopleParameterDouble(this.value.toDouble())
    }
    else -> {
      PeopleParameterDouble(0.0)
    }
  }
}
