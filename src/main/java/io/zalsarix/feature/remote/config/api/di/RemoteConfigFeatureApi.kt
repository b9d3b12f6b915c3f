/*
 * Dependency entry point exposing the generic remote config interactor and the Firebase-backed
 * one.
 */
package io.zalsarix.feature.remote.config.api.di

import io.zalsarix.feature.remote.config.api.domain.FirebaseRemoteConfigInteractor
import io.zalsarix.feature.remote.config.api.domain.RemoteConfigInteractor

interface RemoteConfigFeatureApi {
	val remoteConfigInteractor: RemoteConfigInteractor
	val firebaseRemoteConfigInteractor: FirebaseRemoteConfigInteractor
}
