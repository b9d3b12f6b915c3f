/*
 * Builds the fiat wallet details screen in Compose. A gradient header holds a back button, a coin
 * avatar, the balance and deposit/withdraw buttons, and a white sheet with top corners rounded
 * lists transactions by date. FiatWalletDetailsContent is the entry point: it reads a
 * State<FiatWalletDetailsModel> and reports every user action as a FiatWalletDetailsEvent through
 * onEvent. The only local state is the measured header height. FiatWalletDetailsBody writes it
 * from onGloballyPositioned, and the sheet reads it to size itself to at least the rest of the
 * screen. When the model carries a throwable, an error dialog is drawn over everything.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.casheron.R

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.models.FiatTransaction
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.models.FiatTransactionGroup
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.models.FiatWalletDetailsModel
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.support.FiatWalletDetailsEvent
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.common.view.resolveText
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBox
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor15
import io.zalsarix.lib.design.system.presentation.theme.paletteColor16
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor29
import io.zalsarix.lib.design.system.presentation.theme.paletteColor4
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5
import io.zalsarix.lib.design.system.presentation.theme.paletteColor6
import io.zalsarix.lib.design.system.presentation.theme.placeholderIconWithColors
import io.zalsarix.lib.design.system.utils.CoinImageUtils

internal val transactionCardShape = RoundedCornerShape(24.dp)

/**
 * Only the top corners are rounded, so the sheet's upper edge curves over the gradient while its
 * bottom stays square.
 */
internal val topSheetShape =
	RoundedCornerShape(
		topStart = 30.dp,
		topEnd = 30.dp,
	)

/**
 * iconButtonShape, iconBoxShape and actionButtonShape currently share a 20dp radius but are
 * separate values, so changing one leaves the others as they are.
 */
internal val iconButtonShape =
	RoundedCornerShape(
		20.dp,
	)

internal val iconBoxShape =
	RoundedCornerShape(
		20.dp,
	)

internal val actionButtonShape =
	RoundedCornerShape(
		20.dp,
	)

/**
 * Shows the balance string exactly as passed in; any formatting happens before it reaches this
 * composable.
 */
@Composable
internal fun PortfolioSummary(
	balance: String,
	modifier: Modifier = Modifier,
) {
	Column(
		modifier = modifier.fillMaxWidth(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		Text(
			text = stringResource(R.string.asset_in_portfolio),
			modifier =
				Modifier
					.padding(bottom = 12.dp),
			color = paletteColor5,
			fontSize = 20.sp,
		)
		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.spacedBy(16.dp),
			verticalAlignment = Alignment.CenterVertically,
		) {
			CircleIconBox(
				iconRes = R.drawable.ic_wallet_default_24, // icono de wallet
				tint = paletteColor16,
			)
			Column(
				horizontalAlignment = Alignment.Start,
				verticalArrangement = Arrangement.spacedBy(4.dp),
			) {
				Text(
					text = stringResource(R.string.asset_wallet_balance),
					color = paletteColor4,
					fontSize = 12.sp,
				)
				Text(
					text = balance,
					color = paletteColor18,
					fontSize = 16.sp,
					fontWeight = FontWeight.Medium,
				)
			}
		}
	}
}

/**
 * The caller's modifier is extended with the pill-shaped paletteColor15 background and inner
 * padding. The two fixed-width buttons set the row's width.
 */
@Composable
internal fun FiatActionButtons(
	onDeposit: () -> Unit,
	onWithdraw: () -> Unit,
	modifier: Modifier = Modifier,
) {
	Row(
		modifier =
			modifier
				.background(
					paletteColor15,
					actionButtonShape,
				).padding(horizontal = 16.dp, vertical = 8.dp),
		horizontalArrangement = Arrangement.spacedBy(16.dp),
		verticalAlignment = Alignment.CenterVertically,
	) {
		FiatActionButton(
			text = stringResource(R.string.fiat_action_deposit),
			onClick = onDeposit,
			iconRes = R.drawable.ic_asset_buy,
		)

		FiatActionButton(
			text = stringResource(R.string.fiat_action_withdraw),
			onClick = onWithdraw,
			iconRes = R.drawable.ic_asset_sell,
		)
	}
}

/**
 * Each button is fixed at 70dp wide, so longer labels wrap instead of widening the row.
 */
@Composable
internal fun FiatActionButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit, iconRes: Int) {
	Column(
		modifier =
			modifier
				.width(70.dp)
				.clip(actionButtonShape)
				.clickable {
					onClick()
				}
				.padding(vertical = 4.dp),
		verticalArrangement = Arrangement.spacedBy(2.dp),
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		Icon(
			painter = painterResource(id = iconRes),
			contentDescription = null,
			modifier = Modifier.size(24.dp),
			tint = Color.Unspecified,
		)
		Text(
			text = text,
			color = paletteColor18,
			fontSize = 12.sp,
			fontWeight = FontWeight.Medium,
			textAlign = TextAlign.Center,
		)
	}
}

/**
 * Lays out all groups eagerly in one Column, because the caller already scrolls the whole screen
 * with verticalScroll. With an empty groups list only the title and the show-all button appear.
 */
@Composable
internal fun TransactionList(
	groups: List<FiatTransactionGroup>,
	onShowAll: () -> Unit,
	modifier: Modifier = Modifier,
) {
	Column(
		modifier = modifier.fillMaxWidth(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		Text(
			text = stringResource(R.string.asset_last_operations),
			modifier =
				Modifier
					.fillMaxWidth()
					.padding(bottom = 8.dp),
			color = paletteColor5,
			fontSize = 20.sp,
		)
		groups.forEach { group ->
			DateHeader(group.dateLabel)

			// Every transaction, including the last in a group, is followed by a 4dp spacer before
			// the next date header.
			group.transactions.forEach {
				TransactionItem(it)

				Spacer(Modifier.height(4.dp))
			}
		}
		ShowAllButton(onClick = onShowAll)
	}
}

@Composable
internal fun DateHeader(text: String) {
	Text(
		text = text,
		modifier =
			Modifier.padding(
				vertical = 8.dp,
			),
		color = paletteColor5,
		fontSize = 12.sp,
	)
}

@Composable
private fun TransactionItem(transaction: FiatTransaction) {
	// The background is drawn with the card shape before clip, and the 16dp padding comes last so
	// the content sits inside the rounded card.
	Row(
		Modifier
			.fillMaxWidth()
			.background(
				paletteColor6,
				transactionCardShape,
			).clip(transactionCardShape)
			.padding(16.dp),
		horizontalArrangement = Arrangement.spacedBy(20.dp),
		verticalAlignment = Alignment.CenterVertically,
	) {
		Box(
			modifier =
				Modifier
					.size(36.dp)
					.background(
						localCustomColorsPalette.current.backgroundGray1,
						iconBoxShape,
					),
			contentAlignment = Alignment.Center,
		) {
			Icon(
				painter = painterResource(transaction.iconResId),
				contentDescription = null,
				modifier = Modifier.size(24.dp),
				tint = Color.Unspecified,
			)
		}

		// weight(1f) gives the text column all width left after the 36dp icon box and the 20dp
		// spacing. The type/time row can then push the time to the right edge.
		Column(
			modifier = Modifier.weight(1f),
			verticalArrangement = Arrangement.spacedBy(4.dp),
			horizontalAlignment = Alignment.Start,
		) {
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.Top,
			) {
				// typeLabel and amount go through resolveText, while time is already a plain
				// string.
				Text(
					text = transaction.typeLabel.resolveText(),
					color = paletteColor5,
					fontSize = 12.sp,
				)
				Text(
					text = transaction.time,
					color = paletteColor5,
					fontSize = 12.sp,
				)
			}
			Text(
				text = transaction.amount.resolveText(),
				color = paletteColor18,
				fontSize = 14.sp,
				fontWeight = FontWeight.Medium,
			)
		}
	}
}

@Composable
internal fun ShowAllButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
	// Same ordering as FiatActionButton: clip, then clickable, then padding, so the whole padded
	// row is tappable with a rounded ripple.
	Row(
		modifier =
			modifier
				.fillMaxWidth()
				.clip(actionButtonShape)
				.clickable {
					onClick()
				}.padding(vertical = 16.dp),
		horizontalArrangement = Arrangement.Center,
		verticalAlignment = Alignment.CenterVertically,
	) {
		Icon(
			painter = painterResource(R.drawable.ic_history_24),
			contentDescription = null,
			modifier = Modifier.size(24.dp),
			tint = Color.Unspecified,
		)
		Spacer(Modifier.width(12.dp))
		Text(
			text = stringResource(R.string.common_show_all),
			color = paletteColor29,
			fontSize = 16.sp,
			fontWeight = FontWeight.Medium,
		)
	}
}

@Composable
internal fun FiatHeader(
	coinCode: String,
	onBack: () -> Unit,
	modifier: Modifier = Modifier,
) {
	// SpaceBetween pushes the back button to the start and the coin avatar to the end of the
	// header row.
	Row(
		modifier = modifier,
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.CenterVertically,
	) {
		Box(
			modifier =
				Modifier
					.size(36.dp)
					.background(
						localCustomColorsPalette.current.backgroundWhite,
						iconButtonShape,
					).clip(iconButtonShape)
					.clickable {
						onBack()
					},
			contentAlignment = Alignment.Center,
		) {
			Icon(
				painter = painterResource(R.drawable.ic_back_24),
				contentDescription = null,
				tint = paletteColor18,
			)
		}

		val context = LocalContext.current

		val isPreview = LocalInspectionMode.current

		// Keyed on coinCode and isPreview, so the URL is rebuilt only when one of them changes. In
		// inspection mode CoinImageUtils is not called at all.
		val avatarUrl =
			remember(
				coinCode,
				isPreview,
			) {
				if (isPreview) {
					""
				} else {
					CoinImageUtils.buildImageUrl(
						currencyCode = coinCode,
						urlFormat = "%s/static/img/thumb?file=%s_bw.png&w=%d",
					)
				}
			}

		val request =
			remember(avatarUrl) {
				ImageRequest.Builder(context).apply {
					data(avatarUrl)
					crossfade(true)
				}.build()
			}

		// The same painter serves as placeholder and error image, so loading and failed avatars
		// look identical.
		val icon =
			rememberVectorPainter(placeholderIconWithColors(Color.Black, Color.LightGray))
		// The 24dp image is centered in a 36dp paletteColor18 circle, leaving a 6dp ring on each
		// side.
		Box(
			modifier =
				Modifier
					.size(36.dp)
					.background(
						paletteColor18,
						CircleShape,
					),
			contentAlignment = Alignment.Center,
		) {
			AsyncImage(
				model = request,
				contentDescription = null,
				placeholder = icon,
				error = icon,
				contentScale = ContentScale.Fit,
				modifier = Modifier.size(24.dp),
			)
		}
	}
}

@Composable
internal fun FiatWalletDetailsContent(state: State<FiatWalletDetailsModel>, onEvent: (FiatWalletDetailsEvent) -> Unit) {
	val state = remember { state }
	val density = LocalDensity.current
	// Starts at 60.dp and is replaced by the real header height after the first layout pass.
	val toolbarHeight = remember { mutableStateOf(60.dp) }
	BoxWithConstraints(
		modifier =
			Modifier
				.fillMaxSize()
				.background(
					localCustomColorsPalette.current.backgroundWhite,
					RectangleShape,
				),
	) {
		FiatWalletDetailsBody(onEvent, density, toolbarHeight, state)
	}
	// The dialog is drawn outside the BoxWithConstraints. Closing it sends OnErrorChange with no
	// arguments and leaves it to the model to clear throwable.
	state.value.throwable?.let { throwable ->
		ThrowableErrorDialog(
			throwable = throwable,
			onClose = { onEvent(FiatWalletDetailsEvent.OnErrorChange()) },
		)
	}
}

/**
 * The gradient header (back button, wallet icon, balance, deposit/withdraw) is measured into
 * toolbarHeight, so the white operations sheet below it fills at least the rest of the screen.
 */
@Composable
private fun BoxWithConstraintsScope.FiatWalletDetailsBody(
	onEvent: (FiatWalletDetailsEvent) -> Unit,
	density: Density,
	toolbarHeight: MutableState<Dp>,
	state: State<FiatWalletDetailsModel>,
) {
	// maxHeight is the constraint given to the enclosing BoxWithConstraints, which fills the
	// screen.
	val screenHeight = maxHeight
	// The gradient is the background of the whole scrolling column, so it shows behind the sheet's
	// rounded top corners.
	Column(
		modifier =
			Modifier
				.fillMaxSize()
				.background(FiatHeaderGradientBrush())
				.verticalScroll(rememberScrollState()),
	) {
		Column(
			modifier =
				Modifier
					.fillMaxWidth()
					.onGloballyPositioned { toolbarHeight.value = with(density) { it.size.height.toDp() } }
					.statusBarsPadding()
					.padding(16.dp),
			verticalArrangement = Arrangement.spacedBy(20.dp),
		) {
			FiatHeader(
				coinCode = state.value.currencyCode,
				onBack = { onEvent(FiatWalletDetailsEvent.OnBackPressed) },
				modifier = Modifier.fillMaxWidth(),
			)
			PortfolioSummary(balance = state.value.formattedWalletBalance)
			// Deposit passes the formatted balance, withdraw the raw one.
			FiatActionButtons(
				onDeposit = {
					onEvent(FiatWalletDetailsEvent.OnDepositClick(state.value.currencyCode, state.value.formattedWalletBalance, state.value.currencyName))
				},
				onWithdraw = {
					onEvent(FiatWalletDetailsEvent.OnWithdrawClick(state.value.currencyCode, state.value.currencyName, state.value.rawWalletBalance))
				},
			)
		}
		// In the sheet, clip comes before background, which rounds the white fill's top corners,
		// and padding is applied last. The min height follows toolbarHeight, so it updates after
		// each header measurement.
		TransactionList(
			groups = state.value.transactionGroups,
			onShowAll = { onEvent(FiatWalletDetailsEvent.OnShowAllOperationsClick(state.value.assetGuid, state.value.currencyName)) },
			modifier =
				Modifier
					.heightIn(min = screenHeight - toolbarHeight.value)
					.clip(topSheetShape)
					.background(localCustomColorsPalette.current.backgroundWhite)
					.padding(16.dp),
		)
	}
}
