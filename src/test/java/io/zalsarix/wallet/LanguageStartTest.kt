package io.zalsarix.wallet

import android.app.Activity
import android.app.LocaleManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.startup.AppInitializer
import io.zalsarix.feature.splash.impl.presentation.language.TeldaTixActivity
import io.zalsarix.feature.user.impl.presentation.welcome.WelcomeActivity
import io.zalsarix.wallet.AppRun.app
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The app's language from a fresh install: the first-run pick, the welcome sheet, a later start, and what a signed-in start tells the server. */
@RunWith(AppRun.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LanguageStartTest {

    companion object {
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()
    }

    @Before fun device() = AppRun.prepareDevice()

    // androidx.startup keeps the first application's components (the DI graph) in a static: each test is a fresh install.
    @After fun forgetApp() = AppInitializer::class.java.getDeclaredField("sInstance").run { isAccessible = true; set(null, null) }

    private val opened = ArrayList<ActivityController<Activity>>()

    /**
     * Opens the screen of [intent] as Android 13+ does: the screens of a task it clears, and those that finished, go first,
     * and the app's own locale list (LocaleManager), which Robolectric stores but does not apply, sets the screen's locale.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent?): Activity {
        app.getSystemService(LocaleManager::class.java).applicationLocales.takeUnless { it.isEmpty }?.let { RuntimeEnvironment.setQualifiers("+" + it[0].language) }
        opened.filter { intent!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 || it.get().isFinishing }.forEach { it.pause().stop().destroy(); opened -= it }
        return Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).also { opened += it }.setup().get()
    }

    /** The element (a [clickable] one) of [window]'s screen (the latest shown sheet when null) labelled [text], once it is shown. */
    private fun shown(window: Activity?, text: String, clickable: Boolean = false) = AppRun.await {
        fun roots(v: View): List<RootForTest> = (v as? RootForTest)?.let(::listOf) ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        (window?.window ?: ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window)?.decorView?.let(::roots)
            ?.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            ?.firstOrNull { n -> (!clickable || SemanticsActions.OnClick in n.config) && n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
    }

    private fun tap(window: Activity?, text: String) = shown(window, text, true)!!.config[SemanticsActions.OnClick].action!!()

    /** The launcher started again; gives the screen the splash leads to. */
    private fun start(): Activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)).let { open(AppRun.next()) }

    /** A fresh install's start: Русский picked from the language list, the onboarding skipped, the welcome screen in Russian. */
    private fun firstStartInRussian(): Activity {
        val pick = start()
        assertEquals(TeldaTixActivity::class.java, pick.javaClass)
        tap(pick, "Русский")
        val onboarding = open(AppRun.click(pick))
        shown(onboarding, "Пропустить")!!
        val welcome = open(AppRun.click(onboarding, "Пропустить"))
        shown(welcome, "Войти по e-mail")!!
        return welcome
    }

    @Test
    fun theWelcomeSheetsChoiceHoldsAtTheNextStart() {
        val welcome = firstStartInRussian()
        // The language button of the welcome screen's toolbar shows the language; its sheet lists the languages.
        tap(welcome, "RU")
        tap(null, "English")
        val next = start()
        assertEquals(WelcomeActivity::class.java, next.javaClass)
        shown(next, "Sign in with e-mail")!!
    }

    @Test
    fun aSignedInStartTellsTheServerTheAppsLanguage() {
        firstStartInRussian()
        // Signed up in English: the server holds "en" for the account.
        val account = AppRun.signUp("olga@mail.test")
        assertEquals("en", account.locale)
        open(app.packageManager.getLaunchIntentForPackage(app.packageName))
        assertEquals("ru", AppRun.await { account.locale.takeIf { it != "en" } })
    }
}
