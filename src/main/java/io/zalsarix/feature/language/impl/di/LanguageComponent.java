package io.zalsarix.feature.language.impl.di;

import dagger.Component;

import io.zalsarix.feature.language.api.di.LanguageFeatureApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

/**
 * Component for the language feature API; LanguageFeatureHolder builds the implementation directly.
 */
@Component
@PerFeature
public interface LanguageComponent extends LanguageFeatureApi {

    @Component.Factory
    interface Factory {
    }
}
