/*
 * Builds the analytics gateway from three engines keyed by Engine constant. Every get() call
 * creates fresh engines and a fresh gateway, and only the AppsFlyer engine receives the context.
 * In the analytics holder this factory is wrapped in DoubleCheck, so it runs once per component.
 */
package io.zalsarix.feature.analytics.impl.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.analytics.api.models.Engine;
import io.zalsarix.feature.analytics.impl.engine.AppsFlyerAnalyticsEngine;
import io.zalsarix.feature.analytics.impl.engine.CrashlyticsAnalyticsEngine;
import io.zalsarix.feature.analytics.impl.engine.ElteNixAnalyticsEngine;
import io.zalsarix.feature.analytics.impl.gateway.AnalyticsGatewayImpl;

import java.util.Collections;
import java.util.HashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_ProvideAnalyticsGatewayFactory implements Factory {
  public final InstanceFactory contextProvider;

  public AnalyticsModule_ProvideAnalyticsGatewayFactory(InstanceFactory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    // Keys are enum constants, so each engine appears once; putting a second engine under an
    // existing key would replace the first.
    HashMap map = new HashMap<>();
    map.put(Engine.AF, new AppsFlyerAnalyticsEngine(context));
    map.put(Engine.CL, new CrashlyticsAnalyticsEngine());
    map.put(Engine.DD, new ElteNixAnalyticsEngine());
    // The gateway gets a read-only view, so engines cannot be added or removed through it; the
    // engine objects themselves are passed as is.
    return new AnalyticsGatewayImpl(Collections.unmodifiableMap(map));
  }
}
