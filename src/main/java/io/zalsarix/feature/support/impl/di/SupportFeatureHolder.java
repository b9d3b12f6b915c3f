/*
 * Holder for the support feature that builds its Dagger component by hand from a
 * DeviceIdentifierProducer received at injection. The create() method wraps the producer in an
 * InstanceFactory and installs two DoubleCheck providers on a new SupportComponentImpl. As a
 * result, the support interactor and the feature launcher are each built lazily on first request
 * and at most once per component.
 */
package io.zalsarix.feature.support.impl.di;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.di.ReleasableFeatureHolder;
import io.zalsarix.lib.entity.independent.models.DeviceIdentifierProducer;

import java.util.Objects;

import javax.inject.Inject;

public class SupportFeatureHolder extends ReleasableFeatureHolder {
    /**
     * The producer is kept from construction so that create() can hand it to each component it
     * builds.
     */
    public final DeviceIdentifierProducer deviceIdentifierProducer;

    @Inject
    public SupportFeatureHolder(FeatureContainer container, DeviceIdentifierProducer deviceIdentifierProducer) {
        super(container);

        this.deviceIdentifierProducer = deviceIdentifierProducer;
    }

    @Override
    public final Object create() {
        new DaggerSupportComponent.Factory();
        DeviceIdentifierProducer producer = this.deviceIdentifierProducer;
        // A null producer fails here with NullPointerException, before any component is built.
        Objects.requireNonNull(producer);
        DaggerSupportComponent.SupportComponentImpl component = new DaggerSupportComponent.SupportComponentImpl();
        InstanceFactory producerFactory = (InstanceFactory) InstanceFactory.create(producer);
        // Because of the DoubleCheck wrapper, the interactor is created on the first get() and
        // that same instance is returned afterwards.
        component.provideSupportInteractorProvider =
                DoubleCheck.provider(new SupportModule_ProvideSupportInteractorFactory(producerFactory));
        // The launcher factory is taken from its shared INSTANCE and needs no inputs, and
        // DoubleCheck caches the first launcher it obtains for this component.
        component.provideSupportFeatureLauncherProvider =
                DoubleCheck.provider(SupportModule_ProvideSupportFeatureLauncherFactory.InstanceHolder.INSTANCE);
        return component;
    }
}
