/*
 * Shows the onboarding flow: a pager of full-height illustrations under a skip button, with a
 * rounded bottom sheet below that holds the current page's title and body, a page indicator and a
 * continue button. Before the sheet appears, the longest title and longest body are drawn
 * invisibly so their height can be measured. The sheet then grows from zero to that height and
 * fades in, and the illustrations appear at the same moment. Continue scrolls to the next page, or
 * emits OnFinish on the last page. Skip emits SkipOnboarding.
 */
package io.zalsarix.feature.onboarding.impl.presentation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.casheron.R
import io.zalsarix.feature.onboarding.impl.models.ONBOARDING_PAGE_LIST
import io.zalsarix.feature.onboarding.impl.models.OnboardingEvent
import io.zalsarix.lib.common.presentation.compose.rememberFunctionWithRef
import io.zalsarix.lib.design.system.presentation.withTestId
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.compose.disabledButtonColors
import io.zalsarix.lib.design.system.presentation.compose.pageIndicatorRow
import io.zalsarix.lib.design.system.presentation.theme.LocalBackgroundBrush
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.fontSizeFor
import io.zalsarix.lib.design.system.presentation.theme.paletteColor4
import kotlinx.coroutines.launch

/**
 * Draws the bottom sheet's content for whichever page pagerState reports as current. startFraction
 * is read as the text block's fixed height in dp, and endFraction as the side and title-top
 * padding in dp. The caller passes its animated measured height and its computed margin for these.
 * Keeping the height fixed stops the sheet from resizing when pages have texts of different
 * lengths.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OnboardingPagerContent(
    pagerState: PagerState,
    startFraction: Float,
    endFraction: Float,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
) {
    // The sheet fades in over 300 ms once enabled turns true, and fades out when it turns false.
    val sheetAlpha by animateFloatAsState(
        targetValue = if (enabled) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "onboardingPagerAlpha",
    )

    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .background(
                localCustomColorsPalette.current.surfaceWhite,
                shape = RoundedCornerShape(
                    topStart = 30.dp,
                    topEnd = 30.dp
                )
            )
            .navigationBarsPadding()
            .alpha(sheetAlpha),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The block's height is set from outside rather than by its texts. Text taller than
        // startFraction is clipped at the bottom, which is why the caller measures the longest
        // strings.
        Column(
            modifier = Modifier.height(startFraction.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource((ONBOARDING_PAGE_LIST[pagerState.currentPage].titleResId)),
                modifier = Modifier.fillMaxWidth()
                    .padding(start = endFraction.dp, top = endFraction.dp, end = endFraction.dp),
                color = localTextColorsPalette.current.primary,
                fontSize = fontSizeFor(16),
                fontWeight = FontWeight.Bold,
            )

            Text(
                text = stringResource((ONBOARDING_PAGE_LIST[pagerState.currentPage].bodyResId)),
                modifier = Modifier.fillMaxWidth()
                    .padding(start = endFraction.dp, top = 12.dp, end = endFraction.dp),
                color = paletteColor4,
                fontSize = fontSizeFor(14),
                fontWeight = FontWeight.SemiBold,
            )
        }
        // Places the indicator at the left edge and the continue button at the right edge, with
        // both centred vertically.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,

            ) {
            pageIndicatorRow(
                pagerState,
                Modifier.padding(horizontal = endFraction.dp, vertical = 8.dp)
            )
            // The button only forwards onClick. Deciding whether to go to the next page or finish
            // is left to the caller.
            IconLabeledButton(
                text = stringResource(R.string.onboarding_continue),
                onClick = onClick,
                modifier = Modifier
                    .withTestId("continueButton")
                    .padding(end = 16.dp, bottom = 8.dp),
            )
        }
    }
}

/**
 * Wires the pager, the hidden measuring texts and the sheet together. initialPage sets the pager's
 * first page, for example when starting part-way through.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun OnboardingScreen(
    onEvent: (OnboardingEvent) -> Unit,
    initialPage: Int = 0,
) {
    // This scope lets onNext run the suspending page-scroll animation from a plain click callback.
    val scope = rememberCoroutineScope()

    val density = LocalDensity.current
    val context = LocalContext.current
    // Used as a key so the texts are measured again when the language changes, since translated
    // strings have different lengths.
    val locale = LocalConfiguration.current.locales[0].toLanguageTag()
    val screenDensity = LocalDensity.current.density
    var windowWidth = LocalWindowInfo.current.containerSize.width

    // Horizontal margin grows from 16.dp to 32.dp with the window width and the screen density
    val horizontalMarginDp: Dp = remember(windowWidth, screenDensity) {
        // Worked example: a width of 460 and a density of 2.625 give densityDpi 420, then
        // windowWidth 140, widthFactor 0.5 and factor 0.1875 + 0.35 = 0.5375. The margin is then
        // about 24.6 dp. Width carries 70% of the factor and density 30%, and each part is clamped
        // to 0..1.
        val densityDpi = (screenDensity * 160).toInt()
        // The captured width is reduced by 320 before clamping, so widths of 320 or less give a
        // width factor of 0.
        windowWidth -= 320
        val widthFactor = windowWidth.coerceIn(0, 280) / 280f
        val factor = ((densityDpi - 320).coerceIn(0, 160) / 160f * 0.3f + widthFactor * 0.7f).coerceIn(0f, 1f)
        16.dp * factor + 16.dp
    }

    // Measure text height to avoid fixed height guess
    var titleForMeasure by remember { mutableStateOf("") }
    var bodyForMeasure by remember { mutableStateOf("") }
    // Holds 0.dp until the hidden column below has been laid out. It is set in dp converted from
    // the column's pixel height.
    var bottomSheetHeightDp by remember { mutableStateOf(0.dp) }
    // True only after the LaunchedEffect has filled both strings, which is what starts the hidden
    // measurement.
    val hasMeasureTexts = remember(titleForMeasure, bodyForMeasure, locale) {
        titleForMeasure.isNotEmpty() && bodyForMeasure.isNotEmpty()
    }
    // This one flag controls the sheet's alpha, its target height and whether pager images are
    // drawn. All three therefore switch together.
    val shouldOpenBottomSheet = remember(hasMeasureTexts, bottomSheetHeightDp, locale) {
        hasMeasureTexts && bottomSheetHeightDp > 0.dp
    }

    // Animates from 0 to the measured height over 500 ms. The result becomes
    // OnboardingPagerContent's startFraction, so the sheet grows open.
    val animatedBottomSheetHeight by animateDpAsState(
        targetValue = if (shouldOpenBottomSheet) bottomSheetHeightDp else 0.dp,
        animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing),
        label = "bottomSheetHeightAnimation",
    )

    LaunchedEffect(locale) {
        titleForMeasure = ONBOARDING_PAGE_LIST
            .map { context.getString(it.titleResId) }
            .maxByOrNull { it.length }!!
        bodyForMeasure = ONBOARDING_PAGE_LIST
            .map { context.getString(it.bodyResId) }
            .maxByOrNull { it.length }!!
    }

    // The page count is read through a lambda from the list size.
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { ONBOARDING_PAGE_LIST.size })

    // Hidden measurement text is rendered to compute required bottom sheet height

    if (hasMeasureTexts) {
        // Stays invisible through alpha 0 but is still laid out, which lets onGloballyPositioned
        // report its real height. The paddings and font sizes match the sheet's text block, so the
        // measured height fits the longest texts at the current margin.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(0f)
                .onGloballyPositioned { coordinates ->
                    bottomSheetHeightDp = with(density) { coordinates.size.height.toDp() }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = titleForMeasure,
                modifier = Modifier.fillMaxWidth()
                    .padding(start = horizontalMarginDp, top = horizontalMarginDp, end = horizontalMarginDp),
                color = localTextColorsPalette.current.primary,
                fontSize = fontSizeFor(16),
                fontWeight = FontWeight.Bold
            )
            Text(
                text = bodyForMeasure,
                modifier = Modifier.fillMaxWidth()
                    .padding(start = horizontalMarginDp, top = 12.dp, end = horizontalMarginDp),
                color = localTextColorsPalette.current.primary,
                fontSize = fontSizeFor(14),
                fontWeight = FontWeight.Bold
            )
        }
    }

    // Stacks the skip button and pager above the bottom sheet. The upper column's height comes
    // from wherever the sheet's top edge lands.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalBackgroundBrush.current)
    ) {
        val (skip, pager) = createRefs()

        Column(
            modifier = Modifier
                .constrainAs(skip) {
                    top.linkTo(parent.top)
                    // The negative margin extends the upper column 20 dp below the sheet's top.
                    // The sheet is composed later and draws over that strip, so the illustrations
                    // run behind its 30 dp rounded corners.
                    bottom.linkTo(pager.top, margin = (-20).dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Fills the space between the top of the screen and the sheet, so the pager
                    // shrinks while the sheet's height animates open.
                    height = Dimension.fillToConstraints
                }
                .fillMaxWidth(1f)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Transparent container over disabled-style colours, right-aligned. Skipping emits an
            // event without touching the pager.
            IconLabeledButton(
                text = stringResource(R.string.onboarding_skip),
                onClick = { onEvent(OnboardingEvent.SkipOnboarding) },
                modifier = Modifier.withTestId("skipButton").align(Alignment.End),
                colors = disabledButtonColors().copy(containerColor = Color.Transparent),
            )

            // Each page fills the pager's width. Images are drawn only once the sheet is opening,
            // so nothing shows before the measurement is done.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                pageSize = PageSize.Fill,
            ) { page ->
                if (shouldOpenBottomSheet)
                    // FillHeight scales the drawable to the pager's height, and bottom alignment
                    // keeps its base against the sheet edge.
                    Image(
                        painter = painterResource(id = ONBOARDING_PAGE_LIST[page].drawableResId),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(1f),
                        alignment = Alignment.BottomCenter,
                        contentScale = ContentScale.FillHeight,
                    )
            }
        }

        val onNext = rememberFunctionWithRef {
            scope.launch {
                // Example with three pages: on page 0 or 1 it animates to the next page over 800
                // ms, and on page 2 it emits OnFinish instead.
                if (pagerState.currentPage < ONBOARDING_PAGE_LIST.size - 1) {
                    pagerState.animateScrollToPage(
                        pagerState.currentPage + 1,
                        animationSpec = tween(durationMillis = 800, easing = FastOutSlowInEasing)
                    )
                } else {
                    onEvent(OnboardingEvent.OnFinish)
                }
            }
        }

        // Dp values are passed as plain floats and turned back into dp inside the sheet.
        OnboardingPagerContent(
            pagerState = pagerState,
            startFraction = animatedBottomSheetHeight.value,
            endFraction = horizontalMarginDp.value,
            onClick = onNext,
            modifier = Modifier.constrainAs(pager) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // The sheet is pinned to the bottom at its natural height: the animated text block
                // plus the indicator row, its padding and the navigation bar inset.
                height = Dimension.wrapContent
            },
            enabled = shouldOpenBottomSheet,
        )
    }
}
