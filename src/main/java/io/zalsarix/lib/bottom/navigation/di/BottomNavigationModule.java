/*
 * Dagger module declaring no members; the BottomNavigationModule_Provide factory classes supply
 * its bindings.
 */
package io.zalsarix.lib.bottom.navigation.di;

@dagger.Module
public abstract class BottomNavigationModule {
}
