package io.zalsarix.wallet.di;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;

import io.zalsarix.lib.core.di.FeatureHolderManager;
import io.zalsarix.lib.entity.models.ApplicationDetails;

import javax.inject.Singleton;

/**
 * Application component: holds one holder per feature, keyed by the feature's API interface.
 */
@Singleton
@Component(modules = {PresentationFeatureHoldersModule.class, DeeplinkListenerModule.class})
public interface AppComponent {

    FeatureHolderManager featureHolderManager();

    @Component.Factory
    interface Factory {
        AppComponent create(@BindsInstance Application application, @BindsInstance ApplicationDetails config);
    }
}
