/*
 * Builds the toggle feature's component on demand. The holder keeps the Context it was injected
 * with, and create() wraps that Context in an instance factory feeding a memoizing provider for
 * the toggle interactor, so each component hands out one shared interactor.
 */
package io.zalsarix.feature.toggle.impl.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.zalsarix.lib.core.di.BaseFeatureHolder;
import io.zalsarix.lib.core.di.FeatureContainer;

import java.util.Objects;

import javax.inject.Inject;

public class ToggleFeatureHolder extends BaseFeatureHolder {

    public final Context context;

    @Inject
    public ToggleFeatureHolder(FeatureContainer container, Context context) {
        super(container);
        this.context = context;
    }

    @Override
    public final Object create() {
        new DaggerToggleComponent.Factory();
        // Throws NullPointerException before any component is built if the holder was given no
        // Context.
        Objects.requireNonNull(context);
        DaggerToggleComponent.ToggleComponentImpl component = new DaggerToggleComponent.ToggleComponentImpl();
        InstanceFactory contextFactory = (InstanceFactory) InstanceFactory.create(context);
        // DoubleCheck builds the interactor on the first request and caches it, so repeated
        // lookups on this component reuse that one instance.
        component.toggleInteractorProvider = DoubleCheck.provider(new ToggleModule_ProvideToggleInteractorFactory(contextFactory));
        return component;
    }

}
