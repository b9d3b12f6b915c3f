/*
 * Forwards people-profile calls from the public API to an IPeopleLogic, running each one as a
 * block on QueueManager.runIncoming. Every queued block first checks that initialize has supplied
 * the logic instance. If it has not, the block logs an error and drops the call, and getValue
 * answers null. Keys are matched case-insensitively against PeopleReservedKeys and rewritten to
 * their canonical spelling. They are then checked by PeopleValidatorRules and by
 * Validator.isExcluded("pl", …) before being forwarded, so invalid or excluded keys never reach
 * the logic.
 */
package com.eltenix.analytics.internal.modues.people

import com.eltenix.analytics.internal.domain.events.people.PeopleParameter
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.queue.QueueManager
import com.eltenix.analytics.internal.validator.PeopleValidatorRules
import com.eltenix.analytics.internal.validator.PeopleValidatorRules.ValidPeopleParameter
import com.eltenix.analytics.internal.validator.Validator

internal class PeopleLogicProxy : IPeopleLogicProxy {
    /**
     * Stays null until initialize runs; validateInitialization reads it inside each queued block.
     */
    private var peopleLogic: IPeopleLogic? = null

    override fun clearUser(methodName: String) {
        QueueManager.runIncoming {
            if (validateInitialization(methodName)) {
                peopleLogic?.clearUser()
            }
        }
    }

    /**
     * The completion handler gets null when the proxy is uninitialised or the key fails
     * validation; otherwise it is handed to peopleLogic, so the logic decides when it fires. For
     * example, a key of "TESTER" is looked up as "tester".
     */
    override fun getValue(methodName: String, key: String, completionHandler: (PeopleParameter?) -> Unit) {
        QueueManager.runIncoming {
            if (!validateInitialization(methodName)) {
                completionHandler.invoke(null)
                return@runIncoming
            }
            val validatedKey = PeopleValidatorRules.validateKey(methodName, key) ?: run {
                completionHandler.invoke(null)
                return@runIncoming
            }

            val rKey = PeopleReservedKeys.contains(validatedKey)
            peopleLogic?.getValue(rKey?.value ?: validatedKey, completionHandler)
        }
    }

    override fun increment(methodName: String, key: String, value: PeopleParameter) {
        QueueManager.runIncoming {
            if (validateInitialization(methodName)) {
                val incrementProps = validateChanges(key, value, methodName)
                if (incrementProps != null) {
                    peopleLogic?.increment(incrementProps.key, incrementProps.peopleParameter)
                }
            }
        }
    }

    /**
     * Assigns directly, not through QueueManager.
     */
    override fun initialize(peopleLogic: IPeopleLogic) {
        this.peopleLogic = peopleLogic
    }

    /**
     * Unlike setValue, this neither maps reserved keys nor checks reserved value types; the
     * exclusion test runs on the key that validateSet returns.
     */
    override fun setReservedValue(methodName: String, key: String, value: PeopleParameter) {
        QueueManager.runIncoming {
            if (validateInitialization(methodName)) {
                val p = PeopleValidatorRules.validateSet(methodName, key, value)
                if (p != null && !Validator.isExcluded("pl", p.key)) {
                    peopleLogic?.setValue(p.key, p.peopleParameter)
                }
            }
        }
    }

    override fun setValue(methodName: String, key: String, value: PeopleParameter) {
        QueueManager.runIncoming {
            if (validateInitialization(methodName)) {
                val p = validateChanges(key, value, methodName)
                if (p != null) {
                    peopleLogic?.setValue(p.key, p.peopleParameter)
                }
            }
        }
    }

    override fun unset(methodName: String, properties: List<String>) {
        QueueManager.runIncoming {
            if (validateInitialization(methodName)) {
                // Each name becomes its canonical reserved spelling if it matches one, otherwise
                // it stays unchanged, before the whole list is validated.
                val preparedKeys = mutableListOf<String>()
                properties.forEach {
                    val value = PeopleReservedKeys.contains(it)
                    if (value != null) {
                        preparedKeys.add(value.value)
                    } else {
                        preparedKeys.add(it)
                    }
                }
                val validatedKeys = PeopleValidatorRules.validateUnset(methodName, preparedKeys)
                // Despite its name, this list collects the keys that are not excluded, and only
                // those are forwarded.
                val excludedKeys = mutableListOf<String>()
                validatedKeys.forEach {
                    if (!Validator.isExcluded("pl", it)) {
                        excludedKeys.add(it)
                    }
                }
                // If no key survives validation and exclusion, unset is not called on the logic at
                // all.
                if (excludedKeys.isNotEmpty()) {
                    peopleLogic?.unset(excludedKeys)
                }
            }
        }
    }

    /**
     * Returns null when a reserved key carries a value of the wrong type, or when the key is
     * excluded; otherwise it returns whatever validateSet gave, which may itself be null. For
     * example, "Cheater" is type-checked, then replaced by "cheater" before validateSet.
     */
    private fun validateChanges(
        key: String,
        value: PeopleParameter,
        methodName: String
    ): ValidPeopleParameter? {
        var k = key

        PeopleReservedKeys.contains(k)?.also { rk ->
            if (!PeopleValidatorRules.validateReservedValueType(rk, value)) {
                return null
            }
            k = rk.value
        }

        val p = PeopleValidatorRules.validateSet(methodName, k, value)
        // The exclusion test uses the canonicalised key k, not the key that validateSet returned.
        if (Validator.isExcluded("pl", k)) {
            return null
        }
        return p
    }

    /**
     * Logs an error naming the calling method and returns false when no logic instance has been
     * set.
     */
    private fun validateInitialization(method: String): Boolean {
        val pl = peopleLogic
        if (pl == null) {
            Logger.error("In the $method method an error has occurred: The SDK is not initialized yet!")
            return false
        }
        return true
    }
}
