/*
 * Bundles several unrelated two-argument callbacks into one Function2 class, picking the behavior
 * from caseIndex, which is fixed at construction together with capturedValue. invoke switches on
 * caseIndex and casts capturedValue, p1 and p2 to the types that case needs. Most cases treat p1
 * as a Composer and draw a composable with the captured value. Case 1 returns a Boolean rectangle
 * test, case 5 returns an Int wallet ordering, case 7 builds a padded row around captured content,
 * and case 9 checks one coroutine context element for a flow collector. Every other case falls
 * through to return Unit.
 */
package androidx.compose.animation.core

import android.graphics.RectF
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.unit.dp
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable.FiatWalletDetailsScreen
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.models.FiatTransaction
import io.zalsarix.feature.dashboard.impl.launcher.DashboardFeatureLauncherImpl
import io.zalsarix.feature.dashboard.impl.models.DiagramItem
import io.zalsarix.feature.dashboard.impl.presentation.DashboardViewModel
import io.zalsarix.feature.dashboard.impl.presentation.support.portfolioCoinRow
import io.zalsarix.feature.dashboard.impl.presentation.support.portfolioItems
import io.zalsarix.feature.investments.impl.launcher.InvestmentsFeatureLauncherImpl
import io.zalsarix.feature.more.impl.launcher.MoreFeatureLauncherImpl
import io.zalsarix.lib.bottom.navigation.models.UpdateDialog
import io.zalsarix.lib.bottom.navigation.presentation.update.dialog.showUpdateDialog
import io.zalsarix.lib.design.system.dialog.PageDialogContent
import io.zalsarix.lib.design.system.models.StatusFieldIconModel
import io.zalsarix.lib.design.system.presentation.compose.custom.StatusFieldIcon
import io.zalsarix.lib.entity.models.parcelable.DialogPageContent
import io.zalsarix.lib.entity.models.parcelable.Wallet
import io.zalsarix.lib.entity.models.parcelable.WalletSettings
import kotlin.comparisons.compareValues
import kotlin.coroutines.CoroutineContext
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import nodeupdate.CompositeKeyHashUpdater

/**
 * Two-argument callback that runs one of several captured actions, selected by [caseIndex].
 */
class SwitchingFunction2(capturedValue: Any?, caseIndex: Int) :
    Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in invoke. Values 0 to 12 have their own branches, and any other value,
     * negative ones included, runs the else branch.
     */
    @JvmField
    val caseIndex: Int = caseIndex

    /**
     * Supplies the per-case payload. Its runtime type must match the cast in the branch that
     * caseIndex selects, or invoke throws on that cast.
     */
    @JvmField
    val capturedValue: Any? = capturedValue

    // The leading int is accepted but not used.
    constructor(unused: Int, caseIndex: Int, capturedValue: Any?) : this(capturedValue, caseIndex)

    /**
     * Every branch casts its arguments with as, so a wrong argument type throws instead of being
     * skipped. Branches that return nothing end at the trailing return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val transition = capturedValue as InfiniteTransition

                val composer = p1 as Composer

                // Like the other composable branches, this ignores p2 and passes
                // updateChangedFlags(1) as the changed mask.
                transition.a(composer, updateChangedFlags(1))
            }

            1 -> {
                val strategy = capturedValue as TextInclusionStrategy

                val outerRectF = p1 as RectF

                val innerRectF = p2 as RectF

                // Both RectF arguments are converted to Compose Rects first, and the strategy's
                // Boolean answer is returned directly.
                return strategy.isIncluded(outerRectF.toComposeRect(), innerRectF.toComposeRect())
            }

            2 -> {
                val launcher = capturedValue as MoreFeatureLauncherImpl

                val composer = p1 as Composer

                launcher.Content(composer, updateChangedFlags(1))
            }

            3 -> {
                val dialog = capturedValue as UpdateDialog

                val composer = p1 as Composer

                showUpdateDialog(dialog, composer, updateChangedFlags(1))
            }

            4 -> {
                val wallet = capturedValue as FiatTransaction

                val composer = p1 as Composer

                FiatWalletDetailsScreen(wallet, composer, updateChangedFlags(1))
            }
            // Acts as a wallet comparator whose order comes from the captured settings.
            5 -> {
                val settings = capturedValue as WalletSettings

                val first = p1 as Wallet

                val second = p2 as Wallet

                val compare = DashboardViewModel.Companion

                // The lookup key is the wallet's coin code, so wallets with the same code get the
                // same index.
                val firstWalletIndex =
                    settings.walletOrder[first.cryptoCurrency.coinFormat.code]

                val secondWalletIndex =
                    settings.walletOrder[second.cryptoCurrency.coinFormat.code]

                // Index order is used only when both wallets have an entry. For example, indices 2
                // and 5 give a negative result. If either entry is missing, both wallets are
                // compared by createdAt instead, even when the other one has an index.
                return if (firstWalletIndex != null && secondWalletIndex != null) {
                    firstWalletIndex.compareTo(secondWalletIndex)
                } else compareValues(first.createdAt, second.createdAt)
            }

            6 -> {
                val content = capturedValue as DialogPageContent

                val composer = p1 as Composer

                PageDialogContent(content, composer, updateChangedFlags(1))
            }

            // Unlike the other branches, this one reads p2 as an Int changed mask rather than
            // ignoring it.
            7 -> {
                val content =
                    capturedValue as Function3<RowScope, Composer, Int, Unit>

                val composer = p1 as Composer

                val changed = p2 as Int

                // Lays out the content in a padded row node.
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // Applies 16dp of horizontal padding and 8dp of vertical padding around the
                    // row.
                    val modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)

                    val policy = RowKt.a(Arrangement.b, Alignment.Companion.l, composer, 48)

                    val hashCode = composer.m().hashCode()

                    val map = composer.p()

                    val materialized = ComposedModifierKt.c(composer, modifier)

                    val factory = ComposeUiNode.Companion.b

                    // invalidApplier is called only when k() returns null, before any node work
                    // starts.
                    if (composer.k() == null) {
                        invalidApplier()
                    }
                    composer.E()
                    // Chooses between passing the node factory to G and calling q, based on g().
                    if (composer.g()) {
                        composer.G(factory)
                    } else {
                        composer.q()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, map, ComposeUiNode.Companion.f)

                    val setHash = ComposeUiNode.Companion.j

                    // The hash updater runs only when g() is true or z() differs from the captured
                    // hashCode, so an unchanged hash is not written again.
                    if (composer.g() || composer.z() != hashCode) {
                        CompositeKeyHashUpdater.update(hashCode, composer, hashCode, setHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)

                    // Runs the captured content in RowScopeInstance with a changed value of 6,
                    // after the policy, map, hash and modifier have been set on the node.
                    content(RowScopeInstance, composer, 6)

                    composer.t()
                } else {
                    // Reached when the bit test on the changed mask fails, so no row is emitted.
                    composer.H()
                }
            }

            8 -> {
                val model = capturedValue as StatusFieldIconModel

                val composer = p1 as Composer

                StatusFieldIcon(model, composer, updateChangedFlags(1))
            }

            // Processes one context element: p1 is a running index and p2 is the element, checked
            // against the collector's collectContext.
            9 -> {
                val collector = capturedValue as SafeCollector<*>

                val index = p1 as Int

                val entity = p2 as CoroutineContext.Element

                val key = entity.key

                val parentHandle = collector.collectContext[key]

                var job: Job? = null

                // For the Job key, the element's job is matched against the job that
                // collectContext holds.
                return if (key == Job) {
                    val expectedChild: Job? = parentHandle as Job?

                    // Walks up through scope coroutines until the expected job or a non-scope job is reached.
                    var fromChild: Job? = entity as Job

                    // For example, if the element is a ScopeCoroutine whose parent is the expected
                    // job, one step up reaches it. If a ChildHandle is null, the loop ends with
                    // job still null.
                    while (fromChild != null) {
                        if (fromChild === expectedChild || fromChild !is ScopeCoroutine<*>) {
                            job = fromChild
                            break
                        }

                        // Reads the ChildHandle of the current job through JobSupport.b, and its
                        // parent becomes the next job to test.
                        val handle = JobSupport.b.get(fromChild) as ChildHandle?

                        fromChild = handle?.parent
                    }

                    val actualChild: Job? = job

                    // A mismatch, including null against a non-null expected job, throws
                    // IllegalStateException through error with this message.
                    if (actualChild !== expectedChild)
                        error(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $actualChild, expected child of $expectedChild.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )

                    // The index advances only when collectContext holds a Job. For example, index
                    // 2 becomes 3, but stays 2 when no Job is stored.
                    if (expectedChild != null) index + 1 else index
                } else if (entity !== parentHandle) Int.MIN_VALUE
                else index + 1
            }

            10 -> {
                val launcher = capturedValue as DashboardFeatureLauncherImpl

                val composer = p1 as Composer

                launcher.Content(composer, updateChangedFlags(1))
            }

            11 -> {
                val item = capturedValue as DiagramItem

                val composer = p1 as Composer

                portfolioCoinRow(item, composer, updateChangedFlags(1))
            }

            12 -> {
                val diagramList = capturedValue as ImmutableList<*>

                val composer = p1 as Composer

                portfolioItems(diagramList, composer, updateChangedFlags(1))
            }

            else -> {
                // Reached for any caseIndex not handled above, so capturedValue must then be this
                // launcher type.
                val initImpl = capturedValue as InvestmentsFeatureLauncherImpl

                val composer = p1 as Composer

                initImpl.Content(composer, updateChangedFlags(1))
            }
        }

        return Unit
    }
}
