/*
 * Dagger component in the PerFeature scope that exposes FileAccessApi;
 * DaggerFileAccessComponent.Factory implements its empty Factory.
 */
package io.zalsarix.feature.access.file.impl.di;

import dagger.Component;

import io.zalsarix.feature.access.file.api.di.FileAccessApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

@PerFeature
@Component
public interface FileAccessComponent extends FileAccessApi {

    @Component.Factory
    interface Factory {
    }


}
