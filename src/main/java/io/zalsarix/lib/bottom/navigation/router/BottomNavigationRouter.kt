/*
 * Declares hooks that attach or detach bottom navigation for a given Context.
 */
package io.zalsarix.lib.bottom.navigation.router

import android.content.Context

interface BottomNavigationRouter {

    fun attachBottomNavigation(context: Context)

    fun detachBottomNavigation(context: Context)

}
