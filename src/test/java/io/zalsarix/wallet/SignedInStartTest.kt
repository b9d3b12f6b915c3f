package io.zalsarix.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import io.zalsarix.feature.coin.api.di.CoinFeatureApi
import io.zalsarix.feature.coin.impl.presentation.address.AddressActivity
import io.zalsarix.feature.coin.impl.presentation.asset.history.AssetHistoryActivity
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeActivityRestyle
import io.zalsarix.feature.coin.impl.presentation.asset.AssetActivityRestyle
import io.zalsarix.feature.pin.protection.impl.presentation.setup.PinSetupActivity
import io.zalsarix.feature.pin.protection.impl.presentation.unlock.PinUnlockActivity
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.push.impl.presentation.PushClickActivity
import io.zalsarix.feature.root.impl.presentation.GlobalNavigationActivity
import io.zalsarix.feature.splash.impl.presentation.splash.SplashActivity
import io.zalsarix.feature.system.message.impl.presentation.item.NoticeActivity
import io.zalsarix.feature.toggle.api.utils.FeatureToggleHolder
import io.zalsarix.feature.toggle.api.utils.toggleList
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.feature.user.api.di.UserFeatureApi
import io.zalsarix.feature.user.impl.di.inner.UserInnerApi
import io.zalsarix.feature.user.impl.presentation.welcome.WelcomeActivity
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.core.notification.models.PUSH_KEY_NOTICE
import io.zalsarix.lib.core.notification.models.PushNotice
import io.zalsarix.wallet.AppRun.app
import io.zalsarix.wallet.legacy.notification.PushService
import com.google.firebase.messaging.RemoteMessage
import io.zalsarix.stub.server.Order
import android.widget.TextView
import java.math.BigDecimal
import androidx.startup.AppInitializer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import com.appsflyer.AppsFlyerLib
import java.time.Duration
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The phone's Play store, as Play's own testing fake, counting the app's update checks. */
@Implements(AppUpdateManagerFactory::class)
object PlayStoreDevice {
    var checks = 0
    @JvmStatic @Implementation fun create(context: Context): AppUpdateManager = object : FakeAppUpdateManager(context) {
        override fun getAppUpdateInfo() = super.getAppUpdateInfo().also { checks++ }
    }
}

/** The app's jobs after sign-in, from the second start of a signed-in user through the app's own navigation. */
@RunWith(AppRun.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h800dp", shadows = [PlayStoreDevice::class])
class SignedInStartTest {

    companion object {
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()
    }

    @Before fun signIn() {
        AppRun.prepareDevice()
        // Signed in the way the app saves it: the user feature's Google sign-in against the stand-in.
        val user = (app as FeatureContainer).getFeature(UserFeatureApi::class.java) as UserInnerApi
        user.welcomeInteractor.signInWithGoogle("tester@users.test").blockingGet()
    }

    // androidx.startup keeps the first application's components (the DI graph) in a static: a process has one
    // application, this JVM one per test.
    // The screens are closed first: a live screen's background work (the dashboard's price ticks) resuming Compose's
    // process-wide UI dispatcher after the test would leave its dispatch pending, and no later screen of this JVM would recompose.
    @After fun forgetApp() { leave(); AppInitializer::class.java.getDeclaredField("sInstance").run { isAccessible = true; set(null, null) } }

    private val opened = ArrayList<ActivityController<Activity>>()

    /** Opens [intent]'s activity; an implicit one opens the app's activity that takes it, as the system resolves it. */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) = Robolectric.buildActivity(Class.forName(intent.component?.className ?: inApp(intent) ?: error("$intent leaves the app")) as Class<Activity>, intent)
        .also { opened += it }.setup().get()

    /** The app's activity that an implicit [intent] opens, or null when it leaves the app. */
    private fun inApp(intent: Intent) = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == app.packageName }?.name

    /** The Compose nodes of [root] (a window's decor view), the semantics tree merged as a user perceives it. */
    private fun nodes(root: View): List<androidx.compose.ui.semantics.SemanticsNode> = (if (root is RootForTest) root.semanticsOwner.getAllSemanticsNodes(true) else emptyList()) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } } ?: emptyList())

    /** The texts shown on [activity]'s screen, top to bottom as the tree gives them, once one contains [part]. */
    private fun texts(activity: Activity, part: String) = AppRun.await {
        nodes(activity.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.takeIf { t -> t.any { part in it } }
    }!!

    /** Opens the activities the app starts after [from], the latest first as the system shows it, until one of [until] is on top. */
    private fun follow(from: Activity, vararg until: Class<*>): Activity {
        var top = from
        AppRun.await { top.takeIf { it.javaClass in until } ?: shadowOf(app).nextStartedActivity?.let { top = open(it); null } }
        return top
    }

    private fun start(vararg until: Class<*>) = follow(open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!), *until)

    /** Closes every screen opened so far, as leaving the app does. */
    private fun leave() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        Thread.sleep(300)
        // What closing them hands to the main thread (Compose's UI dispatcher ending their recomposers) runs now, not lost with the test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the Compose node showing [text] on [activity]. */
    private fun tap(activity: Activity, text: String) {
        fun nodes(v: View): List<androidx.compose.ui.semantics.SemanticsNode> = (if (v is RootForTest) v.semanticsOwner.getAllSemanticsNodes(true) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } } ?: emptyList())
        nodes(activity.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in n.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Compose roots of [screen] and its open dialog; Robolectric draws no frames, so the relayout a frame would run is run here. */
    private fun nodes(screen: Activity, dialog: Boolean = true) = listOfNotNull(screen.window, ShadowDialog.getLatestDialog()?.takeIf { dialog && it.isShowing }?.window)
        .flatMap { w -> generateSequence(listOf(w.decorView)) { l -> l.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }.flatten() }
        .filterIsInstance<RootForTest>().onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    private fun shown(screen: Activity, text: String) = AppRun.await { nodes(screen).lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } }!!

    private fun click(n: androidx.compose.ui.semantics.SemanticsNode) = n.config[SemanticsActions.OnClick].action!!()

    private fun setPin(pin: String) {
        val setup = open(Intent(app, PinSetupActivity::class.java))
        repeat(2) { pin.forEach { tap(setup, it.toString()) }; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        leave()
    }

    @Test
    fun secondStartAsksForThePinAndOpensTheMainNavigation() {
        setPin("2580")
        val unlock = start(PinUnlockActivity::class.java)
        assertEquals(PinUnlockActivity::class.java, unlock.javaClass)
        // The lock asks for the PIN (the setup's first step says the same).
        texts(unlock, "Enter a PIN code")
        "2580".forEach { tap(unlock, it.toString()) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(true, unlock.isFinishing)
    }

    @Test
    fun withMarketingAnalyticsOnTheStartSendsAppsFlyerItsLoginAndGoesOn() {
        FeatureToggleHolder.toggles = toggleList.map { if (it.key == "SendMarketingAnalyticsEventsToggle") it.copy(isEnabled = true) else it }
        // The SDK's own log (its debug switch, as a developer watching it sets it) tells when it has taken an event.
        AppsFlyerLib.getInstance().setDebugLog(true)
        try {
            // The splash hands af_login to AppsFlyer once the user's settings are in; the main navigation opens and stays.
            val nav = start(GlobalNavigationActivity::class.java)
            AppRun.await { ShadowLog.getLogs().firstOrNull { it.tag.startsWith("AppsFlyer") && "LogEvent" in it.msg } }!!
            texts(nav, "BTC")
            assertEquals(false, nav.isFinishing)
        } finally { FeatureToggleHolder.toggles = toggleList; AppsFlyerLib.getInstance().setDebugLog(false) }
    }

    @Test
    fun aStartAsksPlayForAnUpdateOnce() {
        PlayStoreDevice.checks = 0
        texts(start(GlobalNavigationActivity::class.java), "BTC")
        assertEquals(1, PlayStoreDevice.checks)
    }

    @Test
    fun aWalletOpensTheAssetScreenFromTheMainNavigation() {
        val nav = start(GlobalNavigationActivity::class.java)
        (app as FeatureContainer).getFeature(CoinFeatureApi::class.java).getAssetFeatureLauncher().launch(nav, "BTC", "Bitcoin", false)
        val asset = follow(nav, AssetActivityRestyle::class.java)
        assertEquals(AssetActivityRestyle::class.java, asset.javaClass)
        Thread.sleep(2000); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(false, asset.isFinishing)
    }

    @Test
    fun aTappedPushAsksForThePinFirstAndThenOpensItsScreen() {
        setPin("2580")
        // The notification's tap intent, as the push feature builds it for a notice.
        val push = PushClickActivity.createIntent(app, mapOf(PUSH_KEY_NOTICE to PushNotice.NOTICE, "guid" to "n-1", "title" to "Fees", "text" to "New fees"))
        // It finishes in onCreate, so the system never starts it.
        @Suppress("UNCHECKED_CAST")
        val click = Robolectric.buildActivity(PushClickActivity::class.java, push).also { opened += it as ActivityController<Activity> }.create().get()
        val unlock = follow(click, PinUnlockActivity::class.java)
        assertEquals(PinUnlockActivity::class.java, unlock.javaClass)
        val notice = opened.map { it.get() }.single { it is NoticeActivity }
        "2580".forEach { tap(unlock, it.toString()) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(true to false, unlock.isFinishing to notice.isFinishing)
        // The push's title is the notice's heading, its text the body below it.
        assertEquals(listOf("Fees", "New fees"), texts(notice, "New fees").filter { it == "Fees" || it == "New fees" })
    }

    /** A user past the first start with orders of every kind in the stand-in's history (the welcome deposits and those below). */
    private fun withOrders(): Activity {
        (app as FeatureContainer).getFeature(PreferencesApi::class.java).getPreferencesContainer().applicationPreferences.setNotFirstTimeOpen()
        val st = AppRun.server.store
        val me = st.accounts.getValue("tester@users.test")
        fun order(type: Int, dir: String, code: String, amount: String, external: Boolean?, ago: Long = 0, swap: Pair<String, String>? = null) =
            st.addOrder(me, Order(st.orderNumber(), type, 30, dir, st.coin(code), BigDecimal(amount), BigDecimal.ZERO, BigDecimal(amount), System.currentTimeMillis() - ago,
                swap?.first?.let(st::coin), swap?.second?.let(st::coin), swap?.let { "SELL" }, toAddress = "bc1qstandin0000000000000000000000000000000", tx = if (external == true) st.hex(32) else "", external = external))
        // An inactivity fee, an address check's payment, a coupon taken, a transfer to a user, a bank withdrawal, a confirmed
        // transfer out to an address, a swap, a refund with no transaction number and one that came back over the chain.
        order(70, "OUT", "USDT", "1", null); order(63, "OUT", "USDT", "2", false); order(30, "IN", "USDT", "5", false)
        order(31, "OUT", "ETH", "0.01", false); order(72, "OUT", "USD", "20", true); order(31, "OUT", "BTC", "0.00456", true, ago = 120_000)
        order(9, "OUT", "BTC", "0.00123", null, swap = "BTC" to "ETH"); order(32, "IN", "BTC", "0.00321", false); order(32, "IN", "BTC", "0.00789", true)
        return start(GlobalNavigationActivity::class.java)
    }

    /** The texts of [v]'s views that stand visible, top to bottom. */
    private fun shownTexts(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList() else (v as? TextView)?.text?.toString()?.let(::listOf)
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownTexts(g.getChildAt(it)) } }.orEmpty()

    /** Taps the dashboard's last operation showing [text] (every one when null) and gives each sheet that opens. */
    private fun sheets(nav: Activity, text: String? = null): List<android.app.Dialog> {
        fun rows() = nodes(nav, false).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "lastOperationRow" }
            .filter { n -> text == null || n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true }
        // The dashboard lists the newest 20 orders; a row of [text] is the newest of its kind.
        val count = if (text == null) AppRun.server.store.accounts.getValue("tester@users.test").history.size.coerceAtMost(20) else 1
        return AppRun.await { rows().takeIf { it.size >= count } }!!.take(count).indices.map { i ->
            val before = ShadowDialog.getLatestDialog()
            click(rows()[i])
            AppRun.await { ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing } }!!
                .also { if (text == null) { it.dismiss(); shadowOf(Looper.getMainLooper()).idle() } }
        }
    }

    @Test
    fun theDashboardsLastOperationsOpenTheSheetOfEveryOrderKind() {
        val nav = withOrders()
        val kinds = sheets(nav)
        val titles = kinds.map { it.findViewById<TextView>(com.casheron.R.id.title).text.toString() }.toSet()
        assertEquals(listOf(com.casheron.R.string.asset_order_type_outer, com.casheron.R.string.asset_order_type_inner, com.casheron.R.string.asset_order_type_market,
            com.casheron.R.string.aml_payment_order_title, com.casheron.R.string.inactivity_fee_order_title, com.casheron.R.string.asset_order_type_refund).map(app::getString).toSet(), titles)
        // Each sheet titles its values: every kind its order number; the confirmed transfer out's (once its transaction is
        // in) its chain details too, with no risk title while the transfer has no risk reasons, and offers support.
        assertEquals(listOf(true), kinds.map { "Order number" in shownTexts(it.window.decorView) }.distinct())
        val sheet = sheets(nav, "0.00456").single().window.decorView
        val outer = AppRun.await { shownTexts(sheet).takeIf { "Transaction ID" in it } }!!
        val labels = listOf("Sent to", "Confirmations", "Network fee", "Order number", "Risk reasons", "Contact support", "Transaction ID")
        assertEquals(labels - "Risk reasons", outer.filter { it in labels })
        // The refund's sheet shows its transaction's id under its title.
        val tx = AppRun.server.store.accounts.getValue("tester@users.test").history.first { it.type == 32 }.tx
        val refund = sheets(nav, "0.00789").single()
        val texts = AppRun.await { shownTexts(refund.window.decorView).takeIf { tx in it } }!!
        assertEquals(tx, texts[texts.indexOf("Transaction ID") + 1])
        // A refund with no transaction number shows no transaction id, title nor value.
        refund.dismiss(); shadowOf(Looper.getMainLooper()).idle()
        val untracked = sheets(nav, "0.00321").single().window.decorView
        assertEquals(false, "Transaction ID" in AppRun.await { shownTexts(untracked).takeIf { t -> t.any { "0.00321" in it } } }!!)
    }

    @Test
    fun aSheetsRepeatAndTheDashboardsShowAllLeadOn() {
        val nav = withOrders()
        // A swap's repeat opens the exchange; a confirmed transfer out, the address screen; Show all, the history of every wallet.
        fun repeat(row: String) = sheets(nav, row).single().findViewById<android.view.View>(com.casheron.R.id.repeatButton)
            .let { b -> AppRun.await { b.takeIf { it.isShown } }!!.performClick(); AppRun.await { shadowOf(app).nextStartedActivity }!!.component!!.className }
        assertEquals(CoinsExchangeActivityRestyle::class.java.name, repeat("0.00123"))
        assertEquals(AddressActivity::class.java.name, repeat("0.00456"))
        click(shown(nav, "Show all"))
        val history = open(AppRun.await { shadowOf(app).nextStartedActivity }!!.also { assertEquals(AssetHistoryActivity::class.java.name, it.component!!.className) })
        fun texts(v: View): List<String> = (v as? TextView)?.text?.toString()?.let(::listOf) ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
        AppRun.await { texts(history.window.decorView).takeIf { t -> listOf("BTC", "USDT", "ETH").all { c -> t.any { it.endsWith(c) } } } }!!
    }

    @Test
    fun aHistoryFilterSheetClosesOnAChoiceAndTheListKeepsIt() {
        val nav = withOrders()
        click(shown(nav, "Show all"))
        val history = open(AppRun.await { shadowOf(app).nextStartedActivity }!!) as androidx.fragment.app.FragmentActivity
        /** The rows of the filter sheet that [chip] opens. */
        fun sheet(chip: Int): List<View> {
            history.findViewById<View>(chip).performClick()
            val list = AppRun.await { (history.supportFragmentManager.findFragmentByTag("FilterChoiceDialogFragment") as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView
                ?.let { d -> generateSequence(listOf(d)) { l -> l.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }.flatten() }
                ?.filterIsInstance<androidx.recyclerview.widget.RecyclerView>()?.firstOrNull { (it.adapter?.itemCount ?: 0) > 0 } }!!
            list.measure(1000, 2000); list.layout(0, 0, 1000, 2000)
            return (0 until list.childCount).map(list::getChildAt)
        }
        sheet(com.casheron.R.id.directionFilterChip).first { "Out" in shownTexts(it) }.performClick()
        // The sheet closes and the list shows outgoing orders only.
        assertEquals(true, AppRun.await { history.supportFragmentManager.findFragmentByTag("FilterChoiceDialogFragment")?.let { null } ?: true })
        fun amounts() = generateSequence(listOf(history.window.decorView)) { l -> l.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filter { it.id == com.casheron.R.id.orderAmountTextView }.map { (it as TextView).text.toString() }.toList()
        assertEquals(listOf(true), AppRun.await { amounts().takeIf { a -> a.isNotEmpty() && a.none { it.startsWith("+") } } }!!.map { it.startsWith("-") }.distinct())
        // The next chip opens its own choices.
        assertEquals(listOf("Today", "Week", "Month", "Custom"), sheet(com.casheron.R.id.periodFilterChip).map { shownTexts(it).single() })
    }

    @Test
    fun theBottomBarsMoreTabLogsOutToTheWelcomeScreenAndClosesTheSession() {
        // A user past the first start (its language pick and tutorial).
        (app as FeatureContainer).getFeature(PreferencesApi::class.java).getPreferencesContainer().applicationPreferences.setNotFirstTimeOpen()
        val tokens = (app as FeatureContainer).getFeature(TokenApi::class.java).getTokenStorage()
        val session = tokens.getSessionToken2()!!
        val nav = start(GlobalNavigationActivity::class.java)
        // The bar's items are icons only: Dashboard, Investments, More from the left; More carries the unread notices' badge.
        val bar = nodes(nav, false).filter { SemanticsActions.OnClick in it.config }.sortedBy { it.boundsInWindow.bottom }.takeLast(3).sortedBy { it.boundsInWindow.left }
        assertEquals(true, bar[2].boundsInWindow.contains(shown(nav, "1").boundsInWindow.center))
        click(bar[1]); shown(nav, "Start investing")
        click(bar[2]); click(shown(nav, "Log out"))
        click(shown(nav, "Yes, log out"))
        assertEquals(WelcomeActivity::class.java, follow(nav, WelcomeActivity::class.java).javaClass)
        assertEquals(false to false, tokens.isAuthorized() to AppRun.server.store.sessions.containsKey(session))
        leave()
        assertEquals(WelcomeActivity::class.java, start(WelcomeActivity::class.java, GlobalNavigationActivity::class.java).javaClass)
    }

    @Test
    fun aPushWhileTheAppIsOpenOffersItsNoticeWhoseLinkAndAddressOpen() {
        val nav = start(GlobalNavigationActivity::class.java)
        // A notice push fed to the manifest's messaging service while the main navigation is on screen.
        Robolectric.buildService(PushService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            mapOf(PUSH_KEY_NOTICE to PushNotice.NOTICE, "guid" to "n-2", "title" to "Fees", "text" to "See https://casheron.app/fees or write to help@casheron.app").forEach(::putString)
        }))
        val dialog = AppRun.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        nodes(dialog.window!!.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Read" } == true && SemanticsActions.OnClick in n.config }
            .config[SemanticsActions.OnClick].action!!()
        val notice = follow(nav, NoticeActivity::class.java)
        texts(notice, "help@casheron.app")
        // The message's link and e-mail address, in the order they stand.
        val links = nodes(notice.window.decorView).filter { n -> SemanticsActions.OnClick in n.config && n.parent?.config?.getOrNull(SemanticsProperties.Text)?.any { "help@" in it.text } == true }
        links[0].config[SemanticsActions.OnClick].action!!()
        val tab = shadowOf(app).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "https://casheron.app/fees", true), listOf(tab.action, tab.dataString, tab.hasExtra("android.support.customtabs.extra.SESSION")))
        links[1].config[SemanticsActions.OnClick].action!!()
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_SENDTO, "help@casheron.app"), listOf(mail.action, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single()))
    }

    @Test
    fun aWalletPushWhileTheAppIsOpenIsANotificationWhoseTapOpensTheWallet() {
        val nav = start(GlobalNavigationActivity::class.java)
        texts(nav, "BTC")
        Robolectric.buildService(PushService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            mapOf(PUSH_KEY_NOTICE to PushNotice.WALLET, "currency" to "ETH", "title" to "Deposit", "text" to "You got ETH").forEach(::putString)
        }))
        // Not a new system message: the push shows its own notification.
        val shade = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        val notification = AppRun.await { shade.allNotifications.firstOrNull { it.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) == "You got ETH" } }!!
        assertEquals(false, nodes(nav).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "You have a new message" } == true })
        // Its tap opens the wallet's screen over the main navigation.
        @Suppress("UNCHECKED_CAST")
        val click = Robolectric.buildActivity(PushClickActivity::class.java, shadowOf(notification.contentIntent).savedIntent).also { opened += it as ActivityController<Activity> }.create().get()
        texts(follow(click, AssetActivityRestyle::class.java), "ETH price")
    }

    @Test
    fun aPushsLinkIntoTheAppOpensTheAppNotTheBrowser() {
        // The push of an analytics campaign whose link (_d) leads to the dashboard, tapped while the app is closed.
        val push = PushClickActivity.createIntent(app, mapOf("title" to "Prices are up", "text" to "See your wallets", "_d" to "https://casheron.app/dashboard"))
        @Suppress("UNCHECKED_CAST")
        val click = Robolectric.buildActivity(PushClickActivity::class.java, push).also { opened += it as ActivityController<Activity> }.create().get()
        // The splash opens the main navigation and the link; the link opens the app's start (not a browser), which goes on
        // to the main navigation of the signed-in user.
        var top: Activity = click
        AppRun.await { top.takeIf { it is GlobalNavigationActivity && opened.any { o -> o.get().intent.scheme == "https" } } ?: shadowOf(app).nextStartedActivity?.let { top = open(it); null } }
        val linked = opened.map { it.get() }.single { it.intent.dataString == "https://casheron.app/dashboard" }
        assertEquals(SplashActivity::class.java to GlobalNavigationActivity::class.java, linked.javaClass to top.javaClass)
    }
}
