/*
 * Holds the callback bodies used by SessionInteractorImpl, chosen by an integer kind, and reads
 * that class's public providers, repository and disposables. Kind 0 handles the token given to
 * identify and starts a resend on the IO scheduler. That resend's errors come back through a new
 * instance with kind 3, which reaches the else branch. Kinds 1 and 2 serve the remote-config chain
 * in sendDtdToken: kind 1 builds a map of ids to add, and kind 2 turns the update call into a
 * Completable.
 */
package io.zalsarix.feature.session.impl.domain

import io.zalsarix.feature.remote.service.impl.data.MultiRoleAdapter
import io.zalsarix.feature.reactive.api.utils.RxUtils
import io.zalsarix.lib.analytics.Analytics
import io.reactivex.internal.operators.completable.CompletableFromSingle
import java.util.Collections

// kind selects which of the session callbacks runs
class SessionCallback(private val impl: SessionInteractorImpl, private val kind: Int) :
	(Any?) -> Any? {
	/**
	 * Each branch casts input to the type its kind expects, so passing the wrong kind throws
	 * ClassCastException.
	 */
	override fun invoke(input: Any?): Any? {
		return when (kind) {
			0 -> {
				val token = input as kotlin.String
				run {
					// An empty token only records the failure event and makes no network call.
					if (token.isEmpty()) {
						run {
							Analytics.trackEvent(
								"dtd_token_send_failed",
								Collections.singletonMap("cause", "Токен DTD пуст")
							)
						}
					} else {
						// The subscription is kept in impl.disposables so it stays tied to the
						// interactor.
						impl.disposables.add(
							impl.brokerRepository.resendVerificationCode(token).subscribeOn(
								impl.schedulersProvider.ioScheduler
							).observeOn(impl.schedulersProvider.mainScheduler).subscribe(
								RxUtils.onCompleteAction,
								MultiRoleAdapter(
									SessionCallback(
										impl,
										3
									), 22
								)
							)
						)
					}
				}
				Unit
			}

			1 -> {
				// Builds a map holding only the ids that should be written. For example, a config
				// with advertising_id "" and a provider id "abc" gives {advertising_id=abc}. A
				// config that already has both ids gives an empty map.
				val it = input as kotlin.collections.Map<*, *>
				run {
					val advertisementId = impl.advertisementIdProvider.getId()
					val appsFlyerId = impl.appsFlyerUIDProvider.appsFlyerUid
					run {
						val result =
							LinkedHashMap<kotlin.String, kotlin.Any?>()
						if ((it["advertising_id"] as kotlin.CharSequence?)
								.isNullOrEmpty() && it["advertising_id"] != advertisementId
						) {
							run {
								result["advertising_id"] = advertisementId
							}
						}
						if ((
								it["appsflyer_id"] as kotlin.CharSequence?
							).isNullOrEmpty() && it["appsflyer_id"] != appsFlyerId
						) {
							run {
								result.put("appsflyer_id", appsFlyerId)
							}
						}
						result
					}
				}
			}

			2 -> {
				val profileData = input as kotlin.collections.Map<String, Any?>
				run {
					// The Single returned by updateConfig is turned into a Completable, so its
					// value is dropped and only completion or error goes on.
					CompletableFromSingle(
						impl.remoteConfigInteractor.updateConfig(profileData)
					)
				}
			}

			else -> {
				// Kind 3, and any kind above 2, logs a send error, with an empty cause when the
				// throwable has no message.
				val error = input as Throwable
				run {
					Analytics.trackEvent(
						"dtd_token_send_failed",
						Collections.singletonMap("cause", error.message ?: "")
					)
				}
				Unit
			}
		}
	}
}
