/*
 * Builds the kotlinx.serialization Json for the parser component by layering two configuration
 * functions onto Json.Default.
 */
package io.zalsarix.feature.parser.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ParserModule_ProvideJsonFactory implements Factory {
  @Override
  public final Object get() {
    // Two builder configurations applied one after another on top of the default Json
    Function1 baseConfiguration = ParserJsonConfigurationKt.serializersConfiguration;
    // The inner call applies serializersConfiguration first, and flagsConfiguration then starts
    // from that result, so its settings win where both touch the same option.
    return JsonKt.Json(JsonKt.Json(Json.Default, baseConfiguration), ParserJsonConfigurationKt.flagsConfiguration);
  }

  public static final class InstanceHolder {
    public static final ParserModule_ProvideJsonFactory INSTANCE = new ParserModule_ProvideJsonFactory();
  }
}
