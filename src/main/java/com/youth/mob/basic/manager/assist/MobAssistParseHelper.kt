package com.youth.mob.basic.manager.assist

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/** Collects a network's ad data into report params, by the field names the ad server gives. */
object MobAssistParseHelper {

    /** Copies each named field of the YLH ad's JSON that is present into params under its key. */
    fun handleParseFieldsYLH(adJson: Any, params: ConcurrentHashMap<String, Any>, stringObfuscation: Map<String, String>) {
        val json = adJson as JSONObject
        stringObfuscation.forEach { (key, field) ->
            json.opt(field)?.takeUnless { it == JSONObject.NULL }?.let { params[key] = it }
        }
    }
}
