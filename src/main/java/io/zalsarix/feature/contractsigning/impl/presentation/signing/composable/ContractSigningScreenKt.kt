/*
 * Renders the contract-signing screen: a gradient header, a toolbar, an illustration overlapped by
 * a rounded sheet that lists contract items, an agreement switch and a sign button.
 * ContractSigningScreenContent gets the ViewModel and its state, then passes both to
 * ContractSigningScreen. That screen never changes state itself; it turns each user action into a
 * ContractSigningEvent sent through onEvent. Some model fields trigger side effects: a PDF URI is
 * opened and reported as consumed, a required two-factor type starts the two-factor flow whose
 * result returns as an event, and a successful signing finishes the activity with RESULT_OK. The
 * JvmName places the top-level members in the Java class ContractSigningScreenKt rather than the
 * default ContractSigningScreenKtKt.
 */
@file:JvmName("ContractSigningScreenKt")

package io.zalsarix.feature.contractsigning.impl.presentation.signing.composable

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.casheron.R
import io.zalsarix.feature.contractsigning.impl.presentation.signing.ContractSigningViewModel
import io.zalsarix.feature.contractsigning.impl.presentation.signing.models.ContractSigningModel
import io.zalsarix.feature.contractsigning.impl.presentation.signing.support.ContractSigningEvent
import io.zalsarix.feature.twofa.api.di.TwoFAFeatureApi
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.common.presentation.openFile
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.compose.SwitchComponent
import io.zalsarix.lib.design.system.presentation.compose.toolbar
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBox
import io.zalsarix.lib.design.system.presentation.theme.DefaultIconColor
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor21
import io.zalsarix.lib.design.system.presentation.theme.paletteColor24
import io.zalsarix.lib.design.system.presentation.theme.paletteColor8

/**
 * Entry point that wires the ViewModel to the stateless screen.
 */
@Composable
internal fun ContractSigningScreenContent() {
    // LocalActivity can be null when the composition is not hosted by an activity, so back uses a
    // safe call and then does nothing.
    val activity = LocalActivity.current
    val viewModel = viewModel<ContractSigningViewModel>(factory = ContractSigningViewModel.factory)
    // The state is collected with lifecycle awareness, so it only updates while the lifecycle is
    // at least STARTED.
    val state = viewModel.state.collectAsStateWithLifecycle()
    ContractSigningScreen(state, onBack = { activity?.finish() }, onEvent = viewModel::obtainEvent)
}

/**
 * Draws the layout from the current model and runs the side effects that read one-off fields of
 * the model.
 */
@Composable
private fun ContractSigningScreen(
    state: State<ContractSigningModel>,
    onBack: () -> Unit,
    onEvent: (ContractSigningEvent) -> Unit,
) {
    // Remembers the first State instance so that effects started below can read screenState.value
    // for the latest model, not the snapshot taken when they launched.
    val screenState = remember { state }
    val model = screenState.value
    // The status-bar height is added to the gradient's height, so the gradient also covers the
    // area behind the status bar.
    val statusBarPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(localCustomColorsPalette.current.backgroundPrimary)
    ) {
        // Drawn first inside the Box, so the Column below paints on top of it.
        gradientBackground(Modifier.fillMaxWidth(), statusBarPadding)
        Column(Modifier.fillMaxSize()) {
            toolbar(
                title = {
                    Text(
                        text = stringResource(R.string.contract_signing_title),
                        color = localCustomColorsPalette.current.textPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_left_24),
                            contentDescription = null,
                        )
                    }
                },
                modifier = Modifier.statusBarsPadding(),
            )
            // This inner column scrolls, so the illustration and sheet scroll while the toolbar
            // above stays fixed.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
            ) {
                Spacer(modifier = Modifier.height(contentSpacing))
                Box(Modifier.fillMaxWidth()) {
                    // zIndex 1f draws the image above the sheet. The sheet's background starts
                    // 108dp down. Its inner padding of 243 − 108 = 135dp pushes the sheet content
                    // to 243dp, just below the image. So only the rounded top of the sheet sits
                    // behind the illustration.
                    Image(
                        painter = painterResource(id = R.drawable.ill_contract_signing),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(illustrationHeight)
                            .zIndex(1f),
                        contentScale = ContentScale.Fit
                    )
                    // The sheet starts below the top of the illustration and overlaps its lower part
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = sheetTopOffset)
                            .background(localCustomColorsPalette.current.backgroundPrimary, cornerShape)
                            .padding(top = illustrationHeight - sheetTopOffset, bottom = 32.dp),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        contractItems(onEvent)
                        Spacer(Modifier.height(20.dp))
                        // The switch shows model.isAgreementChecked; toggling it only sends
                        // OnToggleAgreement, so it changes only when the ViewModel updates the
                        // model.
                        agreementRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 32.dp),
                            checked = model.isAgreementChecked,
                            onCheckedChange = { onEvent(ContractSigningEvent.OnToggleAgreement) },
                        )
                        Spacer(Modifier.height(16.dp))
                        // Enabled only when the agreement is checked and no request is loading.
                        // For example, checked=true with isLoading=true keeps it disabled.
                        IconLabeledButton(
                            text = stringResource(R.string.contract_signing_sign_button),
                            onClick = { onEvent(ContractSigningEvent.OnSignClick) },
                            enabled = model.isAgreementChecked && !model.isLoading,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 32.dp)
                        )
                    }
                }
            }
        }
    }

    // The dialog stays shown while the model holds a throwable; closing it sends OnErrorChange
    // with its default argument.
    model.throwable?.let { throwable ->
        ThrowableErrorDialog(
            throwable = throwable,
            onClose = { onEvent(ContractSigningEvent.OnErrorChange()) },
        )
    }

    val context = LocalContext.current
    // Keyed on the URI, so each new non-null URI opens once. Sending OnQuestionnairePdfConsumed
    // afterwards lets the model drop the URI, so a later recomposition does not reopen it.
    LaunchedEffect(model.questionnairePdfUri) {
        screenState.value.questionnairePdfUri?.let { uri ->
            context.openFile(uri)
            onEvent(ContractSigningEvent.OnQuestionnairePdfConsumed)
        }
    }

    // The result is forwarded only when the result code is RESULT_OK and data is non-null. The PIN
    // extra may still be null and is passed on as is.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { if (it.resultCode == Activity.RESULT_OK) it.data?.let { data -> onEvent(ContractSigningEvent.OnConfirmWithTwoFa(data.getStringExtra("TWO_FA_PIN_FEATURE_RESULT"))) } }
    )
    // OnConfirmWithTwoFaLaunched is sent from composition whenever requiredTwoFaType is non-null.
    // LaunchedEffect(null) has a constant key, so it launches once each time this branch enters
    // composition, not on every recomposition.
    model.requiredTwoFaType?.let { twoFaType ->
        onEvent(ContractSigningEvent.OnConfirmWithTwoFaLaunched)
        LaunchedEffect(null) {
            // The application context must implement FeatureContainer; otherwise the cast throws
            // ClassCastException. The two-factor feature builds the intent for the given type, and
            // its result arrives in the launcher above.
            val intent = (context.applicationContext as FeatureContainer)
                .getFeature(TwoFAFeatureApi::class.java)
                .provideLauncher()
                .createProtectionIntent(context, twoFaType)
            launcher.launch(intent)
        }
    }

    val activity = LocalActivity.current
    // Keyed on the flag. Once it becomes true, the activity reports RESULT_OK to its caller and
    // closes.
    LaunchedEffect(model.isSignedSuccessfully) {
        if (screenState.value.isSignedSuccessfully) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }
}

/**
 * Shows the header, then seven item rows. Row 1 sends OnQuestionnaireClick with the current
 * context. Rows 3 to 6 open URLs taken from string resources. Rows 2 and 7 are plain text.
 */
@Composable
private fun contractItems(
    onEvent: (ContractSigningEvent) -> Unit,
) {
    Text(
        text = stringResource(R.string.contract_signing_header),
        color = paletteColor18,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.padding(horizontal = 32.dp)
    )
    Spacer(Modifier.height(20.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The context is read here during composition, because the click lambdas run outside
        // composition and cannot read LocalContext.
        val context = LocalContext.current
        contractItemRow(
            icon = R.drawable.ic_file_text_24,
            text = stringResource(R.string.contract_signing_item_1),
            isClickable = true,
            onClick = { onEvent(ContractSigningEvent.OnQuestionnaireClick(context)) },
        )
        contractItemRow(
            icon = R.drawable.ic_check_24,
            text = stringResource(R.string.contract_signing_item_2),
            isClickable = false,
        )
        contractItemRow(
            icon = R.drawable.ic_globe_24,
            text = stringResource(R.string.contract_signing_item_3),
            isClickable = true,
            onClick = { openLink(context, R.string.contract_signing_item_3_url) },
        )
        contractItemRow(
            icon = R.drawable.ic_globe_24,
            text = stringResource(R.string.contract_signing_item_4),
            isClickable = true,
            onClick = { openLink(context, R.string.contract_signing_item_4_url) },
        )
        contractItemRow(
            icon = R.drawable.ic_globe_24,
            text = stringResource(R.string.contract_signing_item_5),
            isClickable = true,
            onClick = { openLink(context, R.string.contract_signing_item_5_url) },
        )
        contractItemRow(
            icon = R.drawable.ic_globe_24,
            text = stringResource(R.string.contract_signing_item_6),
            isClickable = true,
            onClick = { openLink(context, R.string.contract_signing_item_6_url) },
        )
        contractItemRow(
            icon = R.drawable.ic_check_24,
            text = stringResource(R.string.contract_signing_item_7),
            isClickable = false,
        )
    }
}

/**
 * Resolves the URL string resource and hands it to any app that handles ACTION_VIEW for that URI,
 * typically a browser.
 */
private fun openLink(context: Context, @StringRes urlRes: Int) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(urlRes))))
}

/**
 * One rounded item row: icon, text, and, for clickable rows only, a trailing chevron. onClick
 * defaults to a no-op, so rows that are not clickable may leave it out.
 */
@Composable
private fun contractItemRow(
    @DrawableRes icon: Int,
    text: String,
    isClickable: Boolean,
    onClick: () -> Unit = {},
) {
    // The clip comes before clickable, so the ripple is confined to the 24dp rounded shape.
    // Padding comes last, so the whole padded area responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .then(
                if (isClickable) {
                    Modifier.clickable(onClick = onClick)
                } else {
                    Modifier
                }
            )
            .background(paletteColor21)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        CircleIconBox(
            iconRes = icon,
            modifier = Modifier.align(Alignment.Top),
            background = localCustomColorsPalette.current.backgroundAccent,
            tint = paletteColor24,
            size = 36.dp,
        )
        // weight(1f) gives the text all width left after the icon and the optional chevron, so
        // long text wraps instead of pushing the chevron off the row.
        Text(
            text = text,
            color = paletteColor18,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier
                .weight(1f)
                .padding(start = 20.dp)
                .align(Alignment.Top)
        )
        if (isClickable) {
            Icon(
                painter = rememberVectorPainter(ImageVector.vectorResource(id = R.drawable.ic_chevron_right_28)),
                contentDescription = null,
                tint = DefaultIconColor,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
            )
        }
    }
}

/**
 * The label takes the remaining width and the switch sits at the end. The switch's new value is
 * ignored, because the caller only needs to know that a toggle happened.
 */
@Composable
private fun agreementRow(
    modifier: Modifier,
    checked: Boolean,
    onCheckedChange: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.contract_signing_agreement),
            color = paletteColor18,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.weight(1f),
        )
        SwitchComponent(
            checked = checked,
            onCheckedChange = { onCheckedChange() },
            modifier = Modifier.padding(start = 12.dp)
        )
    }
}

/**
 * Fills a height of 200dp plus the top inset; with a 24dp status bar that is 224dp.
 */
@Composable
private fun gradientBackground(modifier: Modifier, top: Dp) {
    Box(
        modifier = modifier
            .height(gradientBaseHeight + top)
            .background(
                brush = Brush.linearGradient(
                    0f to paletteColor8,
                    0.58f to localCustomColorsPalette.current.backgroundAccent,
                    start = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
                    end = Offset(0f, 0f)
                )
            )
    )
}

/**
 * Gap between the toolbar and the illustration.
 */
private val contentSpacing = 16.dp

/** The shape of the contract's rows (24dp corners); the Java document actions, ScreenActions kinds 1-4, read it. */
@JvmField val roundedShape = RoundedCornerShape(24.dp)

/**
 * Only the top corners are rounded, so the sheet's square bottom continues into the scroll
 * content.
 */
private val cornerShape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp, bottomStart = 0.dp, bottomEnd = 0.dp)
private val gradientBaseHeight = 200.dp
/**
 * Also used in the sheet's inner padding, so changing this height or sheetTopOffset shifts where
 * the sheet content starts.
 */
private val illustrationHeight = 243.dp
/**
 * Distance from the top of the illustration to the top edge of the sheet's background; it must
 * stay below illustrationHeight, or the inner padding becomes negative and Compose rejects it.
 */
private val sheetTopOffset = 108.dp
