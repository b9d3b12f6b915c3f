/*
 * Events a date picker emits: a back press, or a chosen start–end range.
 */
package io.zalsarix.lib.common.date.picker.models

sealed interface DatePickerEvent {

    data object OnBackPressed:DatePickerEvent

    data class SelectRange(val start:Long, val end:Long):DatePickerEvent


}
