package io.zalsarix.lib.core.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of a feature component: one instance per component.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFeature {
}
