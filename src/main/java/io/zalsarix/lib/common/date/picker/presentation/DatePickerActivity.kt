/*
 * Hosts the date-range picker in a Compose activity: after the base onCreate, it turns on
 * edge-to-edge drawing, then sets DatePickerContent as content.
 */
package io.zalsarix.lib.common.date.picker.presentation

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

class DatePickerActivity : BaseComposeActivity() {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent { DatePickerContent() }
    }
}
