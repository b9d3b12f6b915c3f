/*
 * Launches DatePickerActivity under InertFeaturesApplication with a start and an end time in
 * millis, presses "Show" and checks the range the activity returns. Every feature lookup in that
 * application gets a reflective proxy. The times of day set in the extras, 15:30 and 09:00, are
 * dropped from the result. The start becomes midnight of the first day, and the end becomes the
 * last millisecond of the last day, both in the system zone.
 */
package io.zalsarix.lib.common.date.picker.presentation

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.zalsarix.lib.core.di.FeatureContainer
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** An application whose features answer every call with nothing (or another such feature). */
class InertFeaturesApplication : Application(), FeatureContainer {
    override fun <T> getFeature(clazz: Class<T>): T = inert(clazz)

    /**
     * Methods returning an interface yield another such proxy, and every other call yields null.
     */
    private fun <T> inert(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
        if (m.returnType.isInterface) inert(m.returnType) else null
    })
}

@RunWith(AndroidJUnit4::class)
@Config(application = InertFeaturesApplication::class)
class DatePickerActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun returnsTheChosenRangeToItsCaller() {
        // Both the extras and the expected values use the system zone, so the test holds wherever
        // it runs.
        val zone = ZoneId.systemDefault()
        val first = LocalDate.now().minusDays(10)
        val last = LocalDate.now().minusDays(3)
        val intent = Intent(ApplicationProvider.getApplicationContext(), DatePickerActivity::class.java)
            .putExtra("EXTRA_START_DATE_MILLIS", first.atTime(15, 30).atZone(zone).toInstant().toEpochMilli())
            .putExtra("EXTRA_END_DATE_MILLIS", last.atTime(9, 0).atZone(zone).toInstant().toEpochMilli())
        val scenario = ActivityScenario.launchActivityForResult<DatePickerActivity>(intent)

        // Presses the Compose button labelled "Show", which should close the screen with a result.
        compose.onNodeWithText("Show").performClick()

        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        val data = scenario.result.resultData
        // The start drops its 15:30 time and comes back as midnight of the first day.
        assertEquals(first.atStartOfDay(zone).toInstant().toEpochMilli(), data.getLongExtra("DATE_PICKER_START_MILLIS_RESULT", -1))
        // With the last day set three days back, the end is the start of the day after it minus 1
        // ms, which is 23:59:59.999 of that last day.
        assertEquals(last.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1, data.getLongExtra("DATE_PICKER_END_MILLIS_RESULT", -1))
    }
}
