package io.zalsarix.lib.common.date.picker.presentation

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.casheron.R
import io.zalsarix.lib.common.date.picker.models.DatePickerEvent
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme

/**
 * Content of [DatePickerActivity]: the title, button text and preset range come from the intent
 * extras; a chosen range is returned to the caller in milliseconds, back closes the screen.
 */
@Composable
internal fun DatePickerActivity.DatePickerContent() {
    ZalsarixTheme {
        // A missing extra, 0 or a negative value means no preset date.
        val titleResId = intent.getIntExtra("EXTRA_TITILE_RES_ID", R.string.filter_period)
        val buttonTextResId = intent.getIntExtra("EXTRA_BUTTON_TEXT_RES_ID", R.string.show)
        val startDate = intent.getLongExtra("EXTRA_START_DATE_MILLIS", -1L).takeIf { it > 0L }
        val endDate = intent.getLongExtra("EXTRA_END_DATE_MILLIS", -1L).takeIf { it > 0L }
        val onEvent = remember(this) {
            { event: DatePickerEvent ->
                when (event) {
                    DatePickerEvent.OnBackPressed -> onBackPressedDispatcher.onBackPressed()
                    is DatePickerEvent.SelectRange -> {
                        setResult(
                            Activity.RESULT_OK,
                            Intent()
                                .putExtra("DATE_PICKER_START_MILLIS_RESULT", event.start)
                                .putExtra("DATE_PICKER_END_MILLIS_RESULT", event.end)
                        )
                        finish()
                    }
                }
            }
        }
        DatePickerScreen(titleResId, buttonTextResId, startDate, endDate, onEvent)
    }
}
