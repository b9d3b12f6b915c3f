/*
 * Routes every callback of AssetHistoryActivity through one invoke, choosing the branch by the
 * action number fixed at construction and casting the untyped argument to what that branch
 * expects. Some branches write straight to the activity's views: the error dialog, the refresh
 * spinner, the toolbar title, the list items and the filter chips. Others read the view model's
 * orders or historyFilter and post an AssetHistoryRoute on routeEvent. Action 13 turns such a
 * route into a shown dialog or a launched date picker, so a click becomes a route first and a
 * screen second. Actions 3, 5, 7 and 10 each clear one filter through the view model.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.history

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.casheron.R
import app.coin.filterdialog.FilterChoiceFragmentFactory
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.OuterTransferFragmentFactory
import io.zalsarix.feature.coin.impl.presentation.asset.history.support.AssetHistoryRoute
import io.zalsarix.feature.coin.impl.presentation.asset.history.support.OpenAmlVerificationOrder
import io.zalsarix.feature.coin.impl.presentation.asset.history.support.OpenFilterCustomPeriodDialog
import io.zalsarix.feature.coin.impl.presentation.asset.history.support.OpenFilterSingleChoiceDialog
import io.zalsarix.feature.coin.impl.presentation.asset.history.support.OpenInactivityFeeOrder
import io.zalsarix.feature.coin.impl.presentation.asset.history.support.OpenInnerTransfer
import io.zalsarix.feature.coin.impl.presentation.asset.history.support.OpenMarketOrder
import io.zalsarix.feature.coin.impl.presentation.asset.history.support.OpenOuterTransfer
import io.zalsarix.feature.coin.impl.presentation.asset.history.support.OpenReferralOrder
import io.zalsarix.feature.coin.impl.presentation.asset.history.support.OpenRefundOrder
import io.zalsarix.feature.coin.impl.presentation.asset.history.support.OpenSwapOrder
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.HistoryOrderRendererView
import io.zalsarix.lib.common.date.picker.presentation.DatePickerActivity
import io.zalsarix.lib.common.presentation.ErrorUtils
import io.zalsarix.lib.common.presentation.mvvm.SingleLiveEvent
import io.zalsarix.lib.common.presentation.view.models.FilterViewState
import io.zalsarix.lib.common.presentation.view.utils.bindChip
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils
import io.zalsarix.lib.entity.models.OrderDirectionFilter
import io.zalsarix.lib.entity.models.OrderGroupFilter
import io.zalsarix.lib.entity.models.OrderPeriodFilter
import io.zalsarix.lib.entity.models.OrderStatusFilter
import io.zalsarix.lib.entity.models.parcelable.IntFilterItem

/**
 * Handles the callbacks of [AssetHistoryActivity]; [action] selects which one.
 */
class AssetHistoryEventHandler(
    private val activity: AssetHistoryActivity,
    private val action: Int
) : Function1<Any?, Unit> {
    /**
     * p1 is untyped, and each branch casts it to the type its action delivers, so a value of
     * another type fails at the cast. Actions 2 to 7, 9 and 10 never read p1, so they accept
     * anything, null included.
     */
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // Action 0 needs a non-null Throwable; a null p1 fails the cast instead of showing
                // a dialog.
                ErrorUtils.showErrorDialog(activity, p1 as Throwable)
            }
            1 -> {
                val model = (p1 as HistoryOrderRendererView.Model)
                val viewModel = activity.viewModel
                // The clicked row is found by matching orderNumber to the model id. If several
                // orders share the number the first one wins, and if none matches the click does
                // nothing.
                val order = viewModel.orders.firstOrNull { it.orderNumber == model.id }
                if (order != null) {
                    // Pick the details screen by order type, transfers by their external flag
                    val route: AssetHistoryRoute? = when (order.orderType) {
                        37 -> OpenReferralOrder(order)
                        9 -> OpenSwapOrder(order)
                        32 -> OpenRefundOrder(order)
                        // Types 2 and 3 lead to the same market-order route.
                        2, 3 -> OpenMarketOrder(order)
                        70 -> OpenInactivityFeeOrder(order)
                        63 -> OpenAmlVerificationOrder(order)
                        else -> when (order.isExternal) {
                            true -> OpenOuterTransfer(order)
                            false -> OpenInnerTransfer(order)
                            // A null isExternal gives no route, so an order of an unlisted type
                            // with an unknown flag opens nothing.
                            null -> null
                        }
                    }
                    // This branch only posts the route; dialogs for AssetHistoryRoute values are
                    // opened in action 13.
                    if (route != null) {
                        (viewModel.routeEvent as SingleLiveEvent<AssetHistoryRoute>).setValue(route)
                    }
                }
            }
            // Opens the group chooser with filter key 0 and three options. The chosen key is the
            // current group's value, or -1 when no group is set; for example, with EXCHANGE set it
            // is OrderGroupFilter.EXCHANGE.value.
            2 -> {
                val viewModel = activity.viewModel
                val group = viewModel.historyFilter.group
                viewModel.routeEvent.setValue(
                    OpenFilterSingleChoiceDialog(
                        0,
                        listOf(
                            IntFilterItem(OrderGroupFilter.EXCHANGE.value, R.string.asset_history_filter_exchange),
                            IntFilterItem(OrderGroupFilter.REFERRAL.value, R.string.asset_history_filter_referal),
                            IntFilterItem(OrderGroupFilter.WALLETS.value, R.string.asset_history_filter_wallets)
                        ),
                        R.string.asset_history_filter_group_title,
                        group?.value ?: -1
                    )
                )
            }
            3 -> {
                // Clears only the group filter; actions 5, 7 and 10 do the same for direction,
                // status and period.
                activity.viewModel.setGroupFilter(null)
            }
            // Direction chooser with filter key 1, offering only IN and OUT; -1 again marks no
            // current choice.
            4 -> {
                val viewModel = activity.viewModel
                val direction = viewModel.historyFilter.direction
                viewModel.routeEvent.setValue(
                    OpenFilterSingleChoiceDialog(
                        1,
                        listOf(
                            IntFilterItem(OrderDirectionFilter.IN.value, R.string.asset_history_filter_in),
                            IntFilterItem(OrderDirectionFilter.OUT.value, R.string.asset_history_filter_out)
                        ),
                        R.string.asset_history_filter_direction_title,
                        direction?.value ?: -1
                    )
                )
            }
            5 -> {
                activity.viewModel.setDirectionFilter(null)
            }
            // Status chooser with filter key 2 and three options.
            6 -> {
                val viewModel = activity.viewModel
                val status = viewModel.historyFilter.status
                viewModel.routeEvent.setValue(
                    OpenFilterSingleChoiceDialog(
                        2,
                        listOf(
                            IntFilterItem(OrderStatusFilter.COMPLETED.value, R.string.asset_history_filter_completed),
                            IntFilterItem(OrderStatusFilter.PENDING.value, R.string.asset_history_filter_pending),
                            IntFilterItem(OrderStatusFilter.REJECTED.value, R.string.asset_history_filter_rejected)
                        ),
                        R.string.asset_history_filter_status_title,
                        status?.value ?: -1
                    )
                )
            }
            7 -> {
                activity.viewModel.setStatusFilter(null)
            }
            8 -> {
                // p1 must be a non-null Boolean, and it sets the pull-to-refresh spinner directly.
                activity.binding.swipeRefreshLayout.isRefreshing = (p1 as Boolean)
            }
            // Period chooser with filter key 3; CUSTOM_PERIOD is offered next to the fixed ranges.
            9 -> {
                val viewModel = activity.viewModel
                val period = viewModel.historyFilter.period
                viewModel.routeEvent.setValue(
                    OpenFilterSingleChoiceDialog(
                        3,
                        listOf(
                            IntFilterItem(OrderPeriodFilter.TODAY.value, R.string.asset_history_filter_today),
                            IntFilterItem(OrderPeriodFilter.WEEK.value, R.string.asset_history_filter_week),
                            IntFilterItem(OrderPeriodFilter.MONTH.value, R.string.asset_history_filter_month),
                            IntFilterItem(OrderPeriodFilter.CUSTOM_PERIOD.value, R.string.asset_history_filter_custom)
                        ),
                        R.string.asset_history_filter_period_title,
                        period?.value ?: -1
                    )
                )
            }
            10 -> {
                activity.viewModel.setPeriodFilter(null)
            }
            11 -> {
                // p1 must be a String, which becomes the toolbar title.
                activity.binding.toolbar.title = (p1 as String)
            }
            12 -> {
                // The new models and the activity's diffCallback are handed to the adapter
                // together.
                activity.rendererAdapter.setItems((p1 as List<HistoryOrderRendererView.Model>), activity.diffCallback)
            }
            13 -> {
                val route = (p1 as AssetHistoryRoute)
                val router = activity.router
                // when is used as a statement here, so a route type without a branch is silently
                // ignored. Every order route uses OuterTransferFragmentFactory with a different
                // int and its own fragment tag.
                when (route) {
                    is OpenReferralOrder -> {
                        DialogUtils.showSingleDialog2(
                            activity.supportFragmentManager,
                            "ReferralOrderDialogFragment",
                            OuterTransferFragmentFactory(route.order, 6) as () -> DialogFragment
                        )
                    }
                    is OpenInnerTransfer -> {
                        DialogUtils.showSingleDialog2(
                            activity.supportFragmentManager,
                            "InnerTransferDialogFragment",
                            OuterTransferFragmentFactory(route.order, 4) as () -> DialogFragment
                        )
                    }
                    is OpenOuterTransfer -> {
                        DialogUtils.showSingleDialog2(
                            activity.supportFragmentManager,
                            "OuterTransferDialogFragment",
                            OuterTransferFragmentFactory(route.order, 0) as () -> DialogFragment
                        )
                    }
                    is OpenMarketOrder -> {
                        DialogUtils.showSingleDialog2(
                            activity.supportFragmentManager,
                            "MarketOrderDialogFragment",
                            OuterTransferFragmentFactory(route.order, 5) as () -> DialogFragment
                        )
                    }
                    is OpenFilterSingleChoiceDialog -> {
                        DialogUtils.showSingleDialog2(
                            activity.supportFragmentManager,
                            "FilterChoiceDialogFragment",
                            FilterChoiceFragmentFactory(route.filterKey, route.filterItems, route.filterName, route.chosenKey) as () -> DialogFragment
                        )
                    }
                    is OpenFilterCustomPeriodDialog -> {
                        // A null dateRange leaves both the start and the end values null.
                        val dateRange = route.dateRange
                        val startMillis = dateRange?.start
                        val endMillis = dateRange?.end
                        val intent = Intent(activity, DatePickerActivity::class.java)
                        intent.putExtra("EXTRA_TITILE_RES_ID", R.string.filter_period)
                        intent.putExtra("EXTRA_BUTTON_TEXT_RES_ID", R.string.show)
                        intent.putExtra("EXTRA_START_DATE_MILLIS", startMillis)
                        intent.putExtra("EXTRA_END_DATE_MILLIS", endMillis)
                        // The picker is launched for a result, and nothing in this branch reads
                        // what it returns.
                        router.activityLauncher.launch(intent)
                    }
                    is OpenSwapOrder -> {
                        DialogUtils.showSingleDialog2(
                            activity.supportFragmentManager,
                            "SwapOrderDialogFragment",
                            OuterTransferFragmentFactory(route.order, 7) as () -> DialogFragment
                        )
                    }
                    is OpenRefundOrder -> {
                        DialogUtils.showSingleDialog2(
                            activity.supportFragmentManager,
                            "RefundOrderDialogFragment",
                            OuterTransferFragmentFactory(route.order, 1) as () -> DialogFragment
                        )
                    }
                    is OpenInactivityFeeOrder -> {
                        DialogUtils.showSingleDialog2(
                            activity.supportFragmentManager,
                            "InactivityFeeDialogFragment",
                            OuterTransferFragmentFactory(route.order, 3) as () -> DialogFragment
                        )
                    }
                    is OpenAmlVerificationOrder -> {
                        DialogUtils.showSingleDialog2(
                            activity.supportFragmentManager,
                            "AmlVerificationOrderDialogFragment",
                            OuterTransferFragmentFactory(route.order, 2) as () -> DialogFragment
                        )
                    }
                }
            }
            14 -> {
                // Actions 14 to 16 bind the first three chips, each from a FilterViewState in p1.
                activity.binding.firstChip.bindChip((p1 as FilterViewState))
            }
            15 -> {
                activity.binding.secondChip.bindChip((p1 as FilterViewState))
            }
            16 -> {
                activity.binding.thirdChip.bindChip((p1 as FilterViewState))
            }
            else -> {
                // Every action number not matched above, negatives and numbers past 16 included,
                // binds the fourth chip, so such an action must deliver a FilterViewState.
                activity.binding.fourthChip.bindChip((p1 as FilterViewState))
            }
        }
    }

}
