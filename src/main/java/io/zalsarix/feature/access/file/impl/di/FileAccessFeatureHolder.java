/*
 * Builds the file access component for a feature container: create wires a new component by hand
 * from the injected Context and returns it as an Object.
 */
package io.zalsarix.feature.access.file.impl.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.zalsarix.lib.core.di.BaseFeatureHolder;
import io.zalsarix.lib.core.di.FeatureContainer;

import javax.inject.Inject;

public class FileAccessFeatureHolder extends BaseFeatureHolder {

    public final Context context;

    @Inject
    public FileAccessFeatureHolder(FeatureContainer container, Context context) {
        super(container);
        this.context = context;
    }

    @Override
    public final Object create() {
        new DaggerFileAccessComponent.Factory();
        DaggerFileAccessComponent.FileAccessComponentImpl component = new DaggerFileAccessComponent.FileAccessComponentImpl();
        // Dagger's InstanceFactory.create rejects null, so a null context fails here; both module
        // factories read the context from this wrapper.
        InstanceFactory contextFactory = component.contextFactory = (InstanceFactory) InstanceFactory.create(context);
        // DoubleCheck.provider memoizes, so each component builds one DirectFileAccessImpl and one
        // SecureFileAccessImpl on the first get and returns that same instance afterwards.
        component.directFileAccessProvider = DoubleCheck.provider(new FileAccessModule_ProvideDirectFileAccessFactory(contextFactory));
        component.secureFileAccessProvider = DoubleCheck.provider(new FileAccessModule_ProvideSecureFileAccessFactory(component.contextFactory));
        return component;

    }
}
