/*
 * Component exposing ParserApi in singleton scope, with an empty factory interface.
 */
package io.zalsarix.feature.parser.impl.di;

import dagger.Component;

import io.zalsarix.feature.parser.api.di.ParserApi;

import javax.inject.Singleton;

@Component
@Singleton
public interface ParserComponent extends ParserApi {
    @Component.Factory
    interface Factory{
    }
}
