/*
 * A presenter factory whose get throws a NullPointerException instead of returning;
 * DaggerTwoFAComponent does not call it and builds the presenter itself in providePresenter.
 */
package io.zalsarix.feature.twofa.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * @noinspection ALL
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TwoFaInnerModule_ProvideTwoFADisableGAPresenterFactory implements Factory {
    @Override
    public Object get() {
        throw null;
    }
}
