/*
 * Packs many unrelated callbacks into one three-argument function object. The captured value and
 * caseIndex, both fixed at construction, decide on every invoke which branch runs and what type
 * captured is cast to. Branches 0, 4, 5 and 6 act directly on their captured object: a chart
 * selection, an error handler, a mutex or a semaphore. The other branches draw Compose UI by
 * handing the three arguments to runComposable as the content argument, the Composer and the
 * change flags. The caller must pass arguments that match the chosen branch, and captured must
 * have the type that branch expects, or a cast throws.
 */
package app.chart

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.casheron.R
import com.lightspark.composeqr.QrCodeView
import io.zalsarix.feature.aml.impl.models.RiskModel
import io.zalsarix.feature.dashboard.impl.presentation.support.PortfolioContent
import io.zalsarix.feature.debug.impl.presentation.ActionRow
import io.zalsarix.feature.investments.impl.presentation.composable.IconLabel
import io.zalsarix.lib.common.chart.presentation.ChartState
import io.zalsarix.lib.common.date.picker.presentation.SelectedDateLabel
import io.zalsarix.lib.design.system.dialog.PageDialogContent
import io.zalsarix.lib.design.system.models.ButtonColorScheme
import io.zalsarix.lib.design.system.presentation.compose.ButtonComponent
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowComponent
import io.zalsarix.lib.design.system.presentation.theme.ColorAccent
import io.zalsarix.lib.design.system.presentation.theme.ColorHint
import io.zalsarix.lib.design.system.presentation.theme.ColorPureWhite
import io.zalsarix.lib.design.system.presentation.theme.ColorStrongTurquoise
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.PaddingLarge
import io.zalsarix.lib.design.system.presentation.theme.PaddingPixel10
import io.zalsarix.lib.design.system.presentation.withTestId
import io.zalsarix.lib.entity.models.parcelable.DialogPageContent
import io.zalsarix.lib.entity.models.parcelable.WalletAddressInfo
import app.debug.actions.ScreenActions
import app.investments.actions.IndexedProvider0
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.roundToInt
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

/**
 * Implementing Function3 lets one instance stand wherever a three-argument lambda is expected. The
 * caller decides whether the arguments are plain values or the argument, Composer and Int flags of
 * a composable. captured holds the branch's input, caseIndex selects the branch, and neither
 * changes after construction.
 */
class ScreenContentLambda(
    val captured: Any,
    val caseIndex: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Builds the mutex variant with caseIndex fixed at 5. The owner argument is not stored, so
     * only the mutex reaches invoke.
     */
    constructor(mutex: MutexImpl, owner: MutexImpl.CancellableContinuationWithOwner) : this(mutex, 5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        // Every branch casts captured with as, so pairing a caseIndex with a value of another type
        // throws ClassCastException on the first invoke, not at construction. Any index outside 0
        // to 9, negative ones included, falls to else.
        when (caseIndex) {
            0 -> {
                val state = captured as ChartState
                // first must be a boxed Float; null or any other type fails this cast.
                val scale = first as Float

                // Rescales only when the result stays inside a band. A scale below 1 raises the
                // value and is accepted while the result is at most 100; a scale above 1 lowers it
                // and is accepted while the result is at least 30. With selectedIndex 50, scale
                // 0.5 gives 100 and is applied, while scale 2 gives 25 and is skipped. A scale of
                // exactly 1 matches neither side and changes nothing.
                if (
                    (scale < 1f && state.selectedIndex / scale <= 100f)
                    || (scale > 1f && state.selectedIndex / scale >= 30f)
                ) {
                    // roundToInt rounds to the nearest integer, so selectedIndex 100 with scale 3
                    // gives 33.33, which passes the 30 floor and is stored as 33.
                    state.selectedIndex = (state.selectedIndex / scale).roundToInt()
                }
            }
            1 -> {
                val state = captured as DateRangePickerState

                // values is the first invoke argument and must be PaddingValues. It is applied to
                // the outer Column, so both the header row and the picker sit inside the caller's
                // insets.
                runComposable(first, second, third) { values ->
                    val materialPadding = 16.dp
                    Column(
                        modifier = Modifier
                            .padding(values as PaddingValues),
                        verticalArrangement = Arrangement.Top
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .padding(start = materialPadding, top = 20.dp, end = materialPadding, bottom = 8.dp)
                        ) {
                            // Only the language of Compose's current locale is carried into the
                            // java.util.Locale, so month and weekday names follow the UI language
                            // while any country part is dropped.
                            val language = Locale.current.language
                            val startMillis = state.selectedStartDateMillis
                            val endMillis = state.selectedEndDateMillis
                            // The Calendars serve only to compare years. A missing date leaves its
                            // Calendar null, and that forces the longer pattern that includes the
                            // year.
                            val startCalendar = startMillis?.let {
                                Calendar.getInstance().apply { timeInMillis = it }
                            }
                            val endCalendar = endMillis?.let {
                                Calendar.getInstance().apply { timeInMillis = it }
                            }
                            // The year is shown only when both dates are not in the same year
                            val format: Format =
                                if (startCalendar != null && endCalendar != null &&
                                    startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)
                                ) {
                                    SimpleDateFormat("d MMM, E", java.util.Locale(language))
                                } else {
                                    SimpleDateFormat("d MMM yyyy, E", java.util.Locale(language))
                                }
                            // Each side stays null until its date is picked, so SelectedDateLabel
                            // receives null for an empty side instead of a formatted string.
                            val start = startMillis?.let { format.format(it) }
                            val end = endMillis?.let { format.format(it) }

                            // The two isSelecting conditions are complementary, so exactly one
                            // label is active in every state. With nothing picked, the start label
                            // is active. With only a start, the end label is active. With both
                            // picked, the start label is active again, ready for a new range. With
                            // only an end, the start label is active.
                            SelectedDateLabel(
                                label = stringResource(R.string.start),
                                formattedDate = start,
                                isSelecting = state.selectedStartDateMillis == null || state.selectedEndDateMillis != null,
                                modifier = Modifier.weight(1f)
                            )
                            // The gap between the labels equals the side padding, so the spacing
                            // matches the row's outer margins.
                            Spacer(Modifier.width(materialPadding))
                            SelectedDateLabel(
                                label = stringResource(R.string.end),
                                formattedDate = end,
                                isSelecting = state.selectedStartDateMillis != null && state.selectedEndDateMillis == null,
                                modifier = Modifier.weight(1f)
                            )
                        }

                        // The row above already shows the selected range, and the picker's own
                        // title, headline and mode toggle are turned off, leaving just the
                        // calendar. Endpoint days use the full accent color, and days between them
                        // use the same accent at 40% alpha.
                        DateRangePicker(
                            state = state,
                            colors = DatePickerDefaults.colors(
                                containerColor = localCustomColorsPalette.current.backgroundPrimary,
                                todayDateBorderColor = colorResource(id = R.color.zalsarix_turquoise),
                                todayContentColor = colorResource(id = R.color.zalsarix_turquoise),
                                selectedDayContentColor = Color.White,
                                selectedDayContainerColor = ColorAccent,
                                disabledSelectedDayContainerColor = ColorHint,
                                dayInSelectionRangeContainerColor = ColorAccent.copy(alpha = 0.4f)
                            ),
                            title = null,
                            headline = null,
                            showModeToggle = false
                        )
                    }
                }
            }
            2 -> {
                // The Context is also the key for each remember below.
                val context = captured as Context

                // Each ActionRow gets a ScreenActions built from the context and an index from 5
                // to 13. remember keyed on context reuses the same action object across
                // recompositions and rebuilds it only when a different Context is captured.
                runComposable(first, second, third) {
                    ActionRow(
                        text = "Успешная AML проверка",
                        action = remember(context) { ScreenActions(context, 5) }
                    )
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = localCustomColorsPalette.current.borderColor
                    )
                    ActionRow(
                        text = "Успешный обмен монет между своими кошельками",
                        action = remember(context) { ScreenActions(context, 6) }
                    )
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = localCustomColorsPalette.current.borderColor
                    )
                    ActionRow(
                        text = "Успешная отправка монетки",
                        action = remember(context) { ScreenActions(context, 7) }
                    )
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = localCustomColorsPalette.current.borderColor
                    )
                    ActionRow(
                        text = "Прелогин пуш (ожидается что нет сессии)",
                        action = remember(context) { ScreenActions(context, 8) }
                    )
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = localCustomColorsPalette.current.borderColor
                    )
                    ActionRow(
                        text = "Экран помощи",
                        action = remember(context) { ScreenActions(context, 9) }
                    )
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = localCustomColorsPalette.current.borderColor
                    )
                    ActionRow(
                        text = "Пуш на промо",
                        action = remember(context) { ScreenActions(context, 10) }
                    )
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = localCustomColorsPalette.current.borderColor
                    )
                    ActionRow(
                        text = "Тех сообщение",
                        action = remember(context) { ScreenActions(context, 11) }
                    )
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = localCustomColorsPalette.current.borderColor
                    )
                    ActionRow(
                        text = "Dev2Dev. Тест диплинка внутри пуша",
                        action = remember(context) { ScreenActions(context, 12) }
                    )
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = localCustomColorsPalette.current.borderColor
                    )
                    ActionRow(
                        text = "Dev2Dev. Тест ссылки внутри пуша",
                        action = remember(context) { ScreenActions(context, 13) }
                    )
                    // A divider follows the last row as well, so every row, the final one
                    // included, ends with a border line.
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = localCustomColorsPalette.current.borderColor
                    )
                }
            }
            3 -> {
                // The content is passed unchanged to PageDialogContent, under a header titled from
                // banner_advice_title.
                val content = captured as DialogPageContent

                runComposable(first, second, third) {
                    HeaderRowComponent(
                        title = stringResource(R.string.banner_advice_title)
                    )
                    PageDialogContent(
                        content = content
                    )
                }
            }
            4 -> {
                // The function's parameter type is erased at runtime, so this cast checks only
                // that captured is a one-argument function. A first argument that is not a
                // Throwable fails at the cast below instead.
                val handler = captured as (Throwable) -> Unit

                // The second and third arguments are ignored.
                handler(first as Throwable)
            }
            5 -> {
                // All three arguments are ignored, and the branch works only on the captured
                // mutex. kotlinx Mutex.unlock throws IllegalStateException when the mutex is not
                // locked, so the lock must be held each time this branch runs.
                val mutex = captured as MutexImpl

                MutexImpl.h.set(mutex, null)
                mutex.unlock(null)
            }
            6 -> {
                val semaphore = captured as SemaphoreAndMutexImpl

                // Returns one permit and ignores the arguments. kotlinx Semaphore.release throws
                // IllegalStateException when more permits are released than were acquired.
                semaphore.release()
            }
            7 -> {
                // The star projection leaves the element type unchecked here, and the list is
                // passed to PortfolioContent as is.
                val portfolio = captured as ImmutableList<*>

                runComposable(first, second, third) {
                    HeaderRowComponent(
                        title = stringResource(R.string.dashboard_portfolio_dialog_title)
                    )
                    // The layout puts 8dp between the header and the portfolio, and 20dp of
                    // trailing space below it.
                    Spacer(modifier = Modifier.height(8.dp))
                    PortfolioContent(
                        portfolio = portfolio
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
            8 -> {
                val model = captured as RiskModel

                runComposable(first, second, third) {
                    // An empty signal list draws no rows. The index makes each test id unique, so
                    // the third row's texts get amlSignalDescriptionText2 and amlSignalValueText2.
                    model.signalModelList.list.forEachIndexed { index, item ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(
                                modifier = Modifier.withTestId("amlSignalDescriptionText$index"),
                                text = item.signalDescription,
                                color = ColorHint,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium
                            )
                            // The 16dp start padding keeps the percentage apart from the
                            // description, so the two texts never touch when the description is
                            // long in the SpaceBetween row.
                            Text(
                                modifier = Modifier.withTestId("amlSignalValueText$index")
                                    .padding(start = 16.dp),
                                text = item.signalPercent,
                                color = localTextColorsPalette.current.graphGreen,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            }
            9 -> {
                val info = captured as WalletAddressInfo

                runComposable(first, second, third) {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The QR payload is info.scheme. The white background is applied before
                        // the 22dp padding, so white fills the whole 220dp square, and the code is
                        // drawn in the inner 176dp (220 minus 2 × 22) with a white margin on every
                        // side.
                        QrCodeView(
                            data = info.scheme,
                            modifier = Modifier
                                .withTestId("qrCodeView")
                                .size(220.dp)
                                .background(Color.White, RectangleShape)
                                .padding(22.dp)
                        )
                    }
                }
            }
            else -> {
                // Any caseIndex other than 0 to 9 reaches this branch, so captured must be a
                // ButtonColorScheme for every such index.
                val scheme = captured as ButtonColorScheme

                // The modifier order matters. The caller's PaddingValues come first and stay
                // outside the scroll. The bottom padding of PaddingLarge plus PaddingPixel10 comes
                // after verticalScroll, so it belongs to the scrolled content and appears only at
                // the end of the scroll.
                runComposable(first, second, third) { values ->
                    Column(
                        modifier = Modifier
                            .padding(values as PaddingValues)
                            .verticalScroll(rememberScrollState())
                            .padding(bottom = PaddingLarge + PaddingPixel10),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Crop scales the illustration to fill its full-width bounds and clips any
                        // overflow. A null contentDescription makes accessibility services skip
                        // the image.
                        Image(
                            painter = painterResource(id = R.drawable.ill_investments_top),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 64.dp),
                            contentScale = ContentScale.Crop
                        )

                        // The two padding calls add up: 32dp on each side, then 20dp above and
                        // 16dp below the texts and features.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 32.dp)
                                .padding(top = 20.dp, bottom = 16.dp),
                            verticalArrangement = Arrangement.Top
                        ) {
                            Text(
                                text = stringResource(R.string.investments_description),
                                color = ColorPureWhite,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Medium,
                            )

                            // The spacing runs 20dp before the first feature, 8dp between
                            // features, 24dp before the call to action and 20dp before the button.
                            Spacer(modifier = Modifier.height(20.dp))
                            IconLabel(
                                text = stringResource(R.string.investments_feature_exchanges),
                                icon = R.drawable.ic_trendline_up_square_24
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            IconLabel(
                                text = stringResource(R.string.investments_feature_commissions),
                                icon = R.drawable.ic_trendline_down_24
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            IconLabel(
                                text = stringResource(R.string.investments_feature_analytics),
                                icon = R.drawable.ic_presentation_bargraph_24
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            IconLabel(
                                text = stringResource(R.string.investments_feature_support),
                                icon = R.drawable.ic_chat_24
                            )
                            Spacer(modifier = Modifier.height(24.dp))
                            Text(
                                text = stringResource(R.string.investments_cta),
                                color = ColorStrongTurquoise,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 22.sp
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                            // remember without keys creates IndexedProvider0(13) once and reuses
                            // it for as long as this button stays in the composition. The captured
                            // scheme sets the button colors, and align centers the button inside
                            // the start-aligned inner Column.
                            ButtonComponent(
                                text = stringResource(R.string.investments_button),
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally),
                                action = remember { IndexedProvider0(13) },
                                buttonColorScheme = scheme,
                                iconRes = R.drawable.ic_piechart_ring_24
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs [content] with the argument, composer and change flags that the caller hands to this
     * lambda, since a composable lambda takes the composer and flags as its trailing parameters.
     */
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(
        argument: Any?,
        composer: Any?,
        changed: Any?,
        content: @Composable (Any?) -> Unit
    ) {
        (content as (Any?, Composer, Int) -> Unit)(argument, composer as Composer, changed as Int)
    }
}
