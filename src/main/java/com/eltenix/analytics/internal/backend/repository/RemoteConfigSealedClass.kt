/*
 * Declares the sealed root for remote-config results and helpers that serialize conditions,
 * parameters and user properties into JSON strings.
 */
package com.eltenix.analytics.internal.backend.repository

import com.eltenix.analytics.internal.domain.events.abTests.Condition
import com.eltenix.analytics.internal.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

sealed class RemoteConfigSealedClass

fun List<Condition>?.getConditions(): String {
  val array = JSONArray()
  // A null list yields "[]". On JSONException the array built so far is still returned, so the
  // output may be partial.
  try {
    this?.forEach { condition: Condition ->
      array.put(condition.toJson())
    }
  } catch (e: JSONException) {
    Logger.error("When trying to get json string from \n\t[getConditions] method\nan Error has occurred:", e)
  }

  return array.toString()
}

fun List<Parameter>?.getParameters(): String {
  val array = JSONArray()
  try {
    this?.forEach {
      val json = JSONObject()
      // accumulate on a fresh object stores a single value, so each key appears once per parameter
      // object.
      json.accumulate("key", it.key)
      val jsonA = JSONObject()
      for (item in it.values){
        jsonA.accumulate(item.key, item.value)
      }
      json.accumulate("values", jsonA)
      array.put(json)
    }
  } catch (e: JSONException) {
    Logger.error("When trying to get json string from \n\t[getParameters] method\nan Error has occurred:", e)
  }
  return array.toString()
}

fun UserProperties.getString(): String {
  val json = JSONObject()
  // A null country produces "{}".
  country?.let { json.accumulate("country", it) }
  return json.toString()
}
