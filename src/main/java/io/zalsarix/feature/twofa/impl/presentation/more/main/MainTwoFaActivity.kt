/*
 * Hosts the two-factor settings screen: on creation it draws edge to edge and sets Compose content
 * that wraps the screen composable in the app theme.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.main

import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

class MainTwoFaActivity : BaseComposeActivity(){

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent { ZalsarixTheme {
            CleanMainTwoFaScreen()
        } }
    }
}
