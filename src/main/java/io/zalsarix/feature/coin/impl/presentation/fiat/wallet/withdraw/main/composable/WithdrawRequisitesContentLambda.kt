package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.casheron.R
import io.zalsarix.feature.coin.impl.models.WithdrawalMethod
import io.zalsarix.feature.dashboard.impl.models.DashboardWalletModel
import io.zalsarix.feature.dashboard.impl.models.WalletCoin
import io.zalsarix.feature.dashboard.impl.presentation.support.WalletRow
import io.zalsarix.feature.system.message.impl.models.NoticeModel
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorContent
import io.zalsarix.lib.design.system.models.TextTransformation
import io.zalsarix.lib.design.system.models.Transformation
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowLabel
import io.zalsarix.lib.design.system.presentation.compose.custom.CoinImage
import io.zalsarix.lib.design.system.presentation.theme.DateColor
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.TitleColor
import io.zalsarix.lib.design.system.utils.emailPattern
import io.zalsarix.lib.design.system.utils.hyperlinkPattern
import kotlinx.collections.immutable.ImmutableList
import sh.calvin.reorderable.ReorderableListItemScope

/**
 * One Function3 serves four composable bodies chosen by kind. The meaning and type of data, extra
 * and callback depend on kind, and a mismatch fails at the cast inside the branch, not at
 * construction.
 */
class WithdrawRequisitesContentLambda(
    val data: Any?,
    val extra: Any?,
    val callback: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Takes the callback before extra but stores it in the same fields as the primary constructor,
     * so both orders build the same object.
     */
    constructor(data: Any?, callback: Function1<*, *>, extra: Any?, kind: Int) : this(data, extra, callback, kind)

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val content: @Composable (Any?) -> Unit = { scope ->
            when (kind) {
                // data holds the methods, extra is called by the add-requisite item and callback
                // receives the chosen method.
                0 -> {
                    val methods = data as List<WithdrawalMethod>
                    val onAddRequisite = extra as () -> Unit
                    val onSelectMethod = callback as (WithdrawalMethod) -> Unit
                    Column(
                        modifier = Modifier.fillMaxWidth().navigationBarsPadding()
                    ) {

                        Text(
                            modifier = Modifier.padding(horizontal = 28.dp, vertical = 24.dp),
                            text = stringResource(id = R.string.fiat_withdraw_select_requisites),
                            fontSize = 20.sp,
                            color = TitleColor
                        )

                        // Methods are shown in list order, and each item passes its own method to
                        // the callback.
                        methods.forEach {
                            withdrawalMethodItem(
                                method = it,
                                onClick = {
                                    onSelectMethod(it)
                                }
                            )
                        }

                        // The add item always comes after every method, even when the list is
                        // empty.
                        newRequisitesButton(onAddRequisite)
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }

                // data holds the coins, callback receives the chosen coin and extra closes the
                // sheet.
                1 -> {
                    val coins = data as ImmutableList<WalletCoin>
                    val onSelectCoin = callback as (WalletCoin) -> Unit
                    val onDismiss = extra as () -> Unit
                    HeaderRowLabel(
                        title = stringResource(R.string.add_wallet_title)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    coins.forEach {
                        Row(modifier = Modifier.fillMaxWidth()
                            .clickable {
                                // The coin is reported before the sheet is dismissed, so the
                                // selection is delivered before the dismiss callback runs.
                                onSelectCoin(it)
                                onDismiss()
                            }
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically) {
                            CoinImage(
                                coinCode = it.coinCode,
                                backgroundColor = it.coinColor
                            )
                            Text(
                                modifier = Modifier.padding(start = 12.dp),
                                text = it.coinName,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                color = localTextColorsPalette.current.primary,
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(20.dp))
                }

                // The scope must be a ReorderableListItemScope, which is only true when this runs
                // as an item of a reorderable list. The draggable handle comes from that scope.
                2 -> {
                    val wallet = data as DashboardWalletModel
                    val onCopyAddress = callback as (DashboardWalletModel) -> Unit
                    val itemScope = scope as ReorderableListItemScope
                    WalletRow(
                        model = wallet,
                        content = {
                            Box(modifier = with(itemScope) { Modifier.draggableHandle() })
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                onCopyAddress(wallet)
                            }
                    )
                }

                else -> {
                    // data is the state cleared when the error card is dismissed, and callback is
                    // the state read for the notice. scope must be PaddingValues.
                    val model = data as MutableState<NoticeModel?>
                    val context = extra as Context
                    val notice = callback as MutableState<NoticeModel>
                    val paddings = scope as PaddingValues

                    // Outer paddings are applied before the scroll and the vertical padding after
                    // it, so the vertical padding scrolls with the content.
                    Column(
                        modifier = Modifier
                            .padding(paddings)
                            .padding(horizontal = 16.dp)
                            .verticalScroll(rememberScrollState())
                            .padding(vertical = 16.dp),
                    ) {

                        Text(
                            text = notice.value.date,
                            color = DateColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )

                        // A null category name shows no row at all.
                        notice.value.categoryName?.let {
                            Text(
                                text = it,
                                color = localTextColorsPalette.current.primary,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.padding(top = 16.dp)
                            )
                        }

                        Text(
                            text = notice.value.subject,
                            color = localTextColorsPalette.current.primary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            modifier = Modifier.padding(top = 16.dp)
                        )

                        val message = notice.value.message
                        // Both handlers are remembered with context and model as keys, so they are
                        // rebuilt only when one of them changes.
                        val onOpenLink: (String) -> Unit = remember(context, model) {
                            { link -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
                        }
                        val onSendEmail: (String) -> Unit = remember(context, model) {
                            { email -> context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(email))) }
                        }

                        // Links and e-mail addresses in the message become underlined clickable parts.
                        val messageText = buildAnnotatedString {
                            val hyperlinks = ArrayList<TextTransformation>()
                            // Each link starts at group 1, not at the start of the match. Text
                            // matched before that group stays plain, while the link runs to the
                            // end of the whole match.
                            val hyperlinkMatcher = hyperlinkPattern.matcher(message)
                            while (hyperlinkMatcher.find()) {
                                hyperlinks.add(
                                    TextTransformation(
                                        hyperlinkMatcher.start(1),
                                        hyperlinkMatcher.end(),
                                        Transformation.HYPERLINK
                                    )
                                )
                            }
                            val emails = ArrayList<TextTransformation>()
                            val emailMatcher = emailPattern.matcher(message)
                            while (emailMatcher.find()) {
                                val email = emailMatcher.group()
                                emails.add(
                                    TextTransformation(
                                        emailMatcher.start(),
                                        emailMatcher.start() + email.length,
                                        Transformation.EMAIL
                                    )
                                )
                            }
                            // Links and e-mails are merged by start offset so the text can be cut
                            // in a single left-to-right pass.
                            val transformations = (hyperlinks + emails).sortedBy { it.start }
                            // With no matches the message is appended unchanged.
                            if (transformations.isEmpty() && emails.isEmpty()) {
                                append(message)
                            } else {
                                // index marks where already-appended text ends. For example, a
                                // match at 4..10 in a 15-character message appends 0..4 as plain
                                // text, 4..10 as a link, and 10..15 as the tail after the loop.
                                var index = 0
                                for (transformation in transformations) {
                                    append(message.substring(index, transformation.start))
                                    val part = message.substring(transformation.start, transformation.end)
                                    val url = when (transformation.transformation) {
                                        Transformation.HYPERLINK -> part
                                        // E-mails get the mailto: scheme so the listener can tell
                                        // them apart from web links by prefix alone.
                                        Transformation.EMAIL -> "mailto:$part"
                                    }
                                    val listener = LinkInteractionListener { link ->
                                        val target = (link as LinkAnnotation.Url).url
                                        // mailto: targets go to ACTION_SENDTO and everything else
                                        // goes to ACTION_VIEW.
                                        if (target.startsWith("mailto:")) onSendEmail(target) else onOpenLink(target)
                                    }
                                    withLink(LinkAnnotation.Url(url = url, linkInteractionListener = listener)) {
                                        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                                            append(part)
                                        }
                                    }
                                    index = transformation.end
                                }
                                append(message.substring(index, message.length))
                            }
                        }

                        Text(
                            text = messageText,
                            color = localTextColorsPalette.current.primary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(top = 16.dp)
                        )
                    }

                    // The error card appears only while the notice carries a throwable. Dismissing
                    // it sets model to null.
                    notice.value.throwable?.let { error ->
                        ThrowableErrorContent(
                            throwable = error,
                            onClose = { model.value = null }
                        )
                    }
                }
            }
        }
        // A composable lambda with one parameter is compiled to a function that also takes the composer and the change flags;
        // it is a ComposableLambda, whose arity check as a Function3 would fail (it is a Function2 first).
        (content as ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)
        // The content lambda returns nothing, so the Function3 result is always Unit.
        return Unit
    }
}
