/*
 * Builds a full-screen date-range picker. DatePickerScreen hands its arguments to DateRangePicker,
 * which remembers a Material 3 range state preselected with the given start and end, and disables
 * days after today. A Scaffold places a titled toolbar that sends OnBackPressed, then the picker,
 * then a confirm button. In input mode, two labels below the picker show the chosen dates. On
 * confirm, the range is widened to local day bounds and sent as SelectRange, using endOfDayMillis
 * for the end so the last day is included.
 */
package io.zalsarix.lib.common.date.picker.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.casheron.R

import io.zalsarix.lib.common.date.picker.models.DatePickerEvent
import io.zalsarix.lib.design.system.presentation.compose.titledTopAppBar
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import androidx.compose.material3.MaterialTheme
import io.zalsarix.lib.design.system.presentation.theme.paletteColor4

import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows a small caption, then the chosen date in one line that ends in an ellipsis if it
 * overflows, then a coloured underline.
 */
@Composable
fun SelectedDateLabel(
    label: String,
    selectedDate: String?,
    isStartDate: Boolean,
    modifier: Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier
    ) {
        Text(label, fontSize = 12.sp, color = paletteColor4, fontWeight = FontWeight.Medium)

        // A null date shows the calendar_no_date string instead, so an unset end of the range
        // still has text.
        Text(
            selectedDate ?: stringResource(R.string.calendar_no_date),
            modifier = Modifier.padding(top = 8.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = localTextColorsPalette.current.primary
        )

        // 1dp underline, highlighted for the start date
        Box(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(fraction = 1f)
                .height(1.dp)
                .background(
                    if (isStartDate) MaterialTheme.colorScheme.primary else localCustomColorsPalette.current.divider
                )
        )
    }
}

/**
 * Shares its name with the Material 3 composable. The call below with state and modifier matches
 * only the imported Material 3 overload, so it does not call back into this function.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangePicker(
    titleResId: Int,
    confirmButtonTextResId: Int,
    minDate: Long?,
    maxDate: Long?,
    onEvent: (DatePickerEvent) -> Unit
) {
    // Recomputed on each recomposition as the last millisecond of the current local day. For
    // example, at 10:00 local time it gives 23:59:59.999 of the same day.
    val today = System.currentTimeMillis().endOfDayMillis()

    // The initial selection is used only when the state is first remembered, so later changes to
    // minDate or maxDate do not move it. Passing null for either leaves that end unselected.
    val state = rememberDateRangePickerState(
        initialSelectedStartDateMillis = minDate,
        initialSelectedEndDateMillis = maxDate,
        initialDisplayMode = DisplayMode.Picker,
        selectableDates = object : SelectableDates {
            // Any day whose millis value lies after the end of the local today is disabled, so
            // future days cannot be picked while today stays selectable.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                return utcTimeMillis <= today
            }
        }
    )

    androidx.compose.material3.Scaffold(
        modifier = Modifier,
        topBar = {
            toolBar(titleResId, onEvent)
        },
        content = { paddings ->
            Column(modifier = Modifier.padding(paddings)) {
                DateRangePicker(
                    state = state,
                    modifier = Modifier.fillMaxWidth(),
                )

                // The labels appear only while the picker is in text-input mode; in calendar mode
                // the picker shows the selection itself.
                if (state.displayMode == DisplayMode.Input) {
                    SelectedDateLabel(
                        label = stringResource(R.string.start_date),
                        selectedDate = state.selectedStartDateMillis?.toDate(),
                        isStartDate = true,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                    )
                    SelectedDateLabel(
                        label = stringResource(R.string.end_date),
                        selectedDate = state.selectedEndDateMillis?.toDate(),
                        isStartDate = false,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                    )
                }
            }
        },
        bottomBar = {
            bottomBar(confirmButtonTextResId, state, onEvent)
        }
    )
}

/**
 * Goes through the system time zone: it takes the local date of this instant, sets the time to
 * LocalTime.MAX and converts back. toEpochMilli drops the sub-millisecond digits, so any instant
 * in a local day maps to that day's 23:59:59.999.
 */
fun Long.endOfDayMillis(): Long {
    return Instant.ofEpochMilli(this)
        .atZone(ZoneId.systemDefault())
        .toLocalDateTime()
        .with(LocalTime.MAX)         // last instant of the day, 23:59:59.999999999
        .atZone(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()
}

/**
 * The date-range picker screen: [startDate] and [endDate] preselect the range, the confirm button
 * sends the chosen range through [onEvent].
 */
@Composable
fun DatePickerScreen(
    titleResId: Int,
    buttonTextResId: Int,
    startDate: Long?,
    endDate: Long?,
    onEvent: (DatePickerEvent) -> Unit
) {
    // startDate and endDate only preselect the range; they do not limit which days can be picked.
    DateRangePicker(
        titleResId = titleResId,
        confirmButtonTextResId = buttonTextResId,
        minDate = startDate,
        maxDate = endDate,
        onEvent = onEvent
    )
}

/**
 * The back action does not close anything here; it only emits OnBackPressed and leaves handling to
 * whoever receives the event.
 */
@Composable
private fun toolBar(titleResId: Int, onEvent: (DatePickerEvent) -> Unit) {
    titledTopAppBar(
        title = stringResource(titleResId),
        onBackClick = { onEvent(DatePickerEvent.OnBackPressed) }
    )
}

/**
 * The confirm button is enabled once both ends are chosen. The range sent starts at local midnight
 * of the first day and ends at the last millisecond of the last day.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun bottomBar(confirmButtonTextResId: Int, state: DateRangePickerState, onEvent: (DatePickerEvent) -> Unit) {
    // These values are read during composition, so the enabled flag and the click lambda are
    // rebuilt whenever the selection changes. The lambda always sees the current pair.
    val startDate = state.selectedStartDateMillis
    val endDate = state.selectedEndDateMillis
    Button(
        onClick = {
            if (startDate != null && endDate != null) {
                // Moves the start to 00:00 of its local date in the system zone, the counterpart
                // of endOfDayMillis used for the end.
                val start = Instant.ofEpochMilli(startDate)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime()
                    .with(LocalTime.MIN)
                    .atZone(ZoneId.systemDefault())
                    .toInstant()
                    .toEpochMilli()
                // The event carries the widened bounds, so a one-day range spans the whole local
                // day, from 00:00:00.000 to 23:59:59.999.
                onEvent(DatePickerEvent.SelectRange(start, endDate.endOfDayMillis()))
            }
        },
        enabled = startDate != null && endDate != null,
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 20.dp, vertical = 16.dp)
    ) {
        Text(stringResource(confirmButtonTextResId))
    }
}

/**
 * Builds a new formatter on each call and formats in the default locale and time zone, for example
 * "5 Mar 2021" style output with a localised month abbreviation.
 */
private fun Long.toDate(): String =
    SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(Date(this))
