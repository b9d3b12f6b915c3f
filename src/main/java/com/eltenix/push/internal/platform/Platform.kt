/*
 * Turns Firebase configuration values, token fetches and Play services checks into this package's
 * own result types. One FirebaseTokenRepository, built from the context on first use and reused
 * after that, backs all three methods. A failure to build options is logged through EventsRouter
 * and returned as null. Token and services results are mapped from repository types to
 * GoogleFirebaseToken and GoogleData.
 */
package com.eltenix.push.internal.platform

import android.content.Context
import com.eltenix.analytics.external.DTDLogLevel
import com.eltenix.analytics.internal.bridge.EventsRouter
import com.eltenix.push.internal.platform.repository.ExceptionMessage
import com.eltenix.push.internal.platform.repository.FirebaseTokenRepository
import com.eltenix.push.internal.platform.repository.PlayServicesFound
import com.eltenix.push.internal.platform.repository.PlayServicesNotFound
import com.eltenix.push.internal.platform.repository.Token
import com.google.firebase.FirebaseOptions

class Platform(
    private val context: Context,
) : IPlatform {

    /**
     * Wrapped in lazy so that no repository exists until a method first reads value; later reads
     * return the same instance.
     */
    private val repository = lazy {
        FirebaseTokenRepository(context)
    }

    override fun loadFirebaseOptions(
        senderId: String,
        projectId: String,
        mobilesdkIdApp: String,
        currentKey:String,
    ): FirebaseOptions? {
        // Makes sure the repository is created before the options are built
        repository.value
        // Any exception from the builder is logged under the tag FirebaseOptionsLoader and becomes
        // null, so callers must handle a missing options object.
        return try {

                FirebaseOptions.Builder().run {
                    setGcmSenderId(senderId)
                    setProjectId(projectId)
                    setApplicationId(mobilesdkIdApp)
                    setApiKey(currentKey)
                    build()
                }

        } catch (e: Exception) {
            EventsRouter.sendLog(DTDLogLevel.Error, "FirebaseOptionsLoader", e)
            null
        }
    }

    /**
     * The answer comes back through the callback when fetchToken reports, not as a return value.
     * An ExceptionMessage becomes Failed and a Token becomes Success, with the text passed through
     * unchanged.
     */
    override fun loadFirebaseToken(fireBaseToken: (GoogleFirebaseToken) -> Unit) {
        repository.value.fetchToken {
            when (it) {
                is ExceptionMessage -> {
                    fireBaseToken.invoke(GoogleFirebaseToken.Failed(it.message))
                }
                is Token -> {
                    fireBaseToken.invoke(GoogleFirebaseToken.Success(it.token))
                }
            }
        }
    }

    override fun searchGoogleServices() : GoogleData {
        val result = repository.value.checkPlayServices()
        return when(result){
            is PlayServicesFound-> {
                GoogleData.GoogleServicesIsFound
            }
            is PlayServicesNotFound -> {
                GoogleData.GoogleServicesNotFound(result.message, result.exception)
            }
        }
    }

}
