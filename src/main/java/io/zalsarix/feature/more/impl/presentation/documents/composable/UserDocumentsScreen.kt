/*
 * Shows the user's documents, driven by the state of UserDocumentsViewModel. Tapping a row sends a
 * download event. When the state later holds a pdfUri, the screen opens that file and reports it
 * back as consumed. The entry composable collects state and wires events and back navigation into
 * userDocumentsContent. That layout stacks a gradient header and toolbar over a scrolling area
 * where an illustration overlaps a white rounded sheet. The sheet shows a spinner, an empty-state
 * message or one row per document, and any throwable in the state is shown in an error dialog that
 * clears it when closed.
 */
package io.zalsarix.feature.more.impl.presentation.documents.composable

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.casheron.R
import io.zalsarix.feature.more.impl.presentation.documents.UserDocumentsViewModel
import io.zalsarix.feature.more.impl.presentation.documents.models.UserDocumentsModel
import io.zalsarix.feature.more.impl.presentation.documents.support.UserDocumentsEvent
import io.zalsarix.lib.common.presentation.openFile
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.design.system.presentation.compose.toolbar
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBox
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor8 as accentColor
import io.zalsarix.lib.design.system.presentation.theme.paletteColor15 as gradientStartColor
import io.zalsarix.lib.design.system.presentation.theme.paletteColor4 as iconTintColor
import io.zalsarix.lib.design.system.presentation.theme.paletteColor6 as surfaceColor
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18 as textPrimaryColor

private val headerHeight = 200.dp
private val spacing = 16.dp
/**
 * The illustration is as tall as the header (200dp); the sheet layout below depends on this value.
 */
private val illustrationHeight = headerHeight
/**
 * The sheet's background starts this far below the illustration's top, so the 200dp image overlaps
 * the sheet's top 100dp.
 */
private val sheetOffset = 100.dp
private val sheetShape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp)


@Composable
fun CleanUserDocumentsScreen() {
    // With no dispatcher owner in composition this is null, and the back icon's click does
    // nothing.
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val viewModel: UserDocumentsViewModel = viewModel(
        factory = UserDocumentsViewModel.factory,
    )
    // Collection follows the lifecycle, so state updates are not collected while the screen is
    // below the started state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current


    // The effect is keyed on pdfUri, so it runs again only when the URI changes. A null URI
    // returns early without opening anything or sending the consumed event.
    LaunchedEffect(state.pdfUri) {
        val pdf = state.pdfUri ?: return@LaunchedEffect
        context.openFile(pdf)
        // Sent only after openFile returns, which reports the URI as handled back to the view
        // model.
        viewModel.obtainEvent(
            UserDocumentsEvent.OnPdfConsumed,
        )
    }

    userDocumentsContent(
        model = state,
        onEvent = viewModel::obtainEvent,
        onBack = { back?.onBackPressed() },
    )
}

@Composable
private fun userDocumentsContent(
    model: UserDocumentsModel,
    onEvent: (UserDocumentsEvent) -> Unit,
    onBack: () -> Unit
) {
    // The status bar height is read here so the header gradient can extend behind the status bar,
    // while the toolbar below uses statusBarsPadding instead.
    val statusBarPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val context = LocalContext.current
    // Children of a Box are stacked in declaration order, so the header is drawn behind the
    // toolbar and content Column.
    Box(
        modifier = Modifier
            .fillMaxSize().background(localCustomColorsPalette.current.white)
    ) {
        headerBackground(
            modifier = Modifier.fillMaxWidth(),
            topOffset = statusBarPadding
        )

        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
            toolbar(
                Modifier.statusBarsPadding(),
                {},
                {
                    // The toolbar receives this Row, which holds only the back button.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // Modifier order sets the sizes: 16dp outer start padding, then a white
                        // 12dp-rounded background, 10dp inner padding and a 20dp icon. Because
                        // clickable comes after size, only the 20dp icon area reacts to taps, not
                        // the 40dp white box.
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_back_24),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .background(localCustomColorsPalette.current.white, RoundedCornerShape(12.dp))
                                .padding(10.dp)
                                .size(20.dp)
                                .clickable(onClick = {
                                    onBack()
                                }),
                            tint = accentColor,
                        )
                    }

                },
            )

            // navigationBarsPadding keeps the bottom of the scrolled content clear of the
            // navigation bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .navigationBarsPadding(),
            ) {
                Spacer(modifier = Modifier.height(spacing))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // zIndex(1f) draws the image above the sheet Column even though the sheet is
                    // declared after it.
                    Image(
                        painter = painterResource(R.drawable.ill_contract_signing),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(illustrationHeight)
                            .zIndex(1f),
                        contentScale = ContentScale.Fit,
                    )
                    // The first top padding sits outside the background, so the sheet starts 100dp
                    // down. The inner top padding is 200 - 100 + 24 = 124dp, which places the
                    // first item 24dp below the illustration's bottom edge.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = sheetOffset)
                            .background(localCustomColorsPalette.current.white, shape = sheetShape)
                            .padding(top = illustrationHeight - sheetOffset + 24.dp, bottom = 32.dp)
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {


                        // The loading state takes precedence, so neither the empty message nor any
                        // rows show while documents load.
                        if (model.isLoadingDocuments) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .padding(vertical = 24.dp),
                                color = accentColor,
                            )
                        } else {
                            if (model.documents.isEmpty()) {
                                Text(
                                    stringResource(R.string.documents_empty_state),
                                    textAlign = TextAlign.Center,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    color = textPrimaryColor,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 24.dp)
                                )
                            } else {
                                // One row per document. The single isDownloading flag is passed to
                                // every row, so all rows are disabled while any download runs.
                                // Each click lambda captures the current context and its own
                                // document for the event.
                                model.documents.forEach {
                                    documentItem(
                                        name = it.name,
                                        isDownloading = model.isDownloading,
                                        onClick = {
                                            onEvent(UserDocumentsEvent.OnDownloadDocument(context = context, document = it))
                                        }
                                    )
                                }
                            }
                        }

                    }
                }

            }
        }
    }
    // The dialog is placed outside the Box and reads model.throwable directly. Closing it sends
    // OnErrorChange with its default arguments.
    ThrowableErrorDialog(
        throwable = model.throwable,
        onClose = {
            onEvent(UserDocumentsEvent.OnErrorChange())
        }
    )
}

/**
 * Header height is 200dp plus the status bar inset. For example, a 24dp inset gives 224dp.
 */
@Composable
private fun headerBackground(
    modifier: Modifier,
    topOffset: Dp
) {
    // In Compose, infinite offsets resolve to the box's width and height, so the gradient runs
    // from the bottom-right corner to the top-left. It starts at gradientStartColor and reaches
    // gray1 at 58% of that line, staying gray1 beyond it.
    Box(
        modifier = modifier
            .height(headerHeight + topOffset)
            .background(
                Brush.linearGradient(
                    colorStops = *arrayOf(
                        Pair(0f, gradientStartColor),
                        Pair(0.58f, localCustomColorsPalette.current.gray1),
                    ),
                    start = Offset(
                        Float.POSITIVE_INFINITY,
                        Float.POSITIVE_INFINITY,
                    ),
                    end = Offset(0F, 0F),
                ),
            ),
    )
}

@Composable
private fun documentItem(
    name: String,
    isDownloading: Boolean,
    onClick: () -> Unit
) {
    // Clipping before clickable keeps the ripple inside the 24dp rounded shape. When isDownloading
    // is true the row ignores taps but is still drawn.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .clickable(
                enabled = !isDownloading,
                onClick = onClick
            )
            .background(surfaceColor)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircleIconBox(
            iconRes = R.drawable.ic_file_text_24,
            size = 36.dp,
            modifier = Modifier.align(Alignment.CenterVertically),
            background = localCustomColorsPalette.current.gray1,
            tint = accentColor,
        )
        // weight(1f) gives the name all the width left over, which pushes the download icon to the
        // row's end.
        Text(
            name,
            modifier = Modifier
                .weight(1f)
                .padding(start = 20.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            color = textPrimaryColor
        )
        // The download icon has no click handler of its own; tapping it falls through to the row's
        // clickable.
        Icon(
            painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.ic_documents_download_24)),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 12.dp)
                .size(24.dp),
            tint = iconTintColor,
        )
    }
}
