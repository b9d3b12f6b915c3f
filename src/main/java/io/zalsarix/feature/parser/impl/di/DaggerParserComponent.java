/*
 * Implements ParserComponent with one provider per dependency, each wrapping a shared factory in
 * DoubleCheck. The first getJson or getGson call on a component builds the object, and later calls
 * on that same component return that instance.
 */
package io.zalsarix.feature.parser.impl.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

@DaggerGenerated
public final class DaggerParserComponent {

  public static final class Factory implements ParserComponent.Factory {
    }

  public static final class ParserComponentImpl implements ParserComponent {
        public final Provider<Json> provideJsonProvider = DoubleCheck.provider(ParserModule_ProvideJsonFactory.InstanceHolder.INSTANCE);

        public final Provider<Gson> provideGsonProvider = DoubleCheck.provider(ParserModule_ProvideGsonFactory.InstanceHolder.INSTANCE);

        @Override
        public final Json getJson() {
          return provideJsonProvider.get();
        }

        @Override
        public final Gson getGson() {
          return provideGsonProvider.get();
        }
    }
}
