/*
 * Rewrites outgoing POST requests into a JSON body. The original body is read into a parameter
 * map, merged into a sorted map of device and app fields, serialized with toJson and sent with a
 * fixed set of request headers. Non-POST requests and POST requests without a body go to the next
 * interceptor with their body and headers unchanged. The common fields are rebuilt on every call,
 * so each request reads the current values held by MobMediaParamsHelper and MobMediaConstants.
 */
package com.youth.mob.basic.network.owner

import android.os.Build
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.formatParams
import com.youth.mob.basic.helper.toJson
import com.youth.mob.basic.helper.digest
import com.youth.mob.basic.manager.helper.MobMediaParamsHelper
import com.youth.mob.basic.zhiTou.OwnerConstants
import java.io.InputStreamReader
import java.util.Locale
import java.util.TreeMap
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

class OwnerRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return encryptRequestIntercept(chain)
    }

    private fun encryptRequestIntercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val method = request.method
        // Built before the method check, so it is collected for every request but used only on the
        // POST path.
        val parameters = loadNetworkCommonParams()
        if ("POST" == method) {
            val mutableRequest = request.newBuilder()

            val body = request.body
            if (body != null) {
                val buffer = Buffer()
                body.writeTo(buffer)

                // formatParams turns the body text into a map; app_id and slot_id are then read
                // from it as strings and parsed to Int.
                val paramsMap = InputStreamReader(buffer.inputStream(), Charsets.UTF_8)
                    .readText().formatParams()

                val appId = (paramsMap["app_id"] as String?)?.toIntOrNull()
                val slotId = (paramsMap["slot_id"] as String?)?.toIntOrNull()
                // A missing or non-numeric app_id falls back to 30000 and a missing or non-numeric
                // slot_id to 0; for example slot_id "12a" parses to null and is sent as imp_id 0.
                parameters["app_id"] = appId ?: 30000
                parameters["imp_id"] = slotId ?: 0
                parameters["user_id"] = MobMediaConstants.partnerUserId.toString()
                // These are copied last, so any other body key with the same name as a common
                // field, such as device_model or user_id, overwrites the value set above.
                paramsMap.forEach { (key, value) ->
                    if (key != "app_id" && key != "slot_id") {
                        parameters[key] = value
                    }
                }

                mutableRequest.post(parameters.toJson()
                    .toRequestBody("application/json".toMediaTypeOrNull()))

                // headers() replaces every header the caller set with the three x-req-* headers;
                // the request id and sign are passed empty here.
                mutableRequest.headers(loadRequestHeaders("", ""))
            }

            // For a POST with no body the builder was never changed, so the rebuilt request
            // matches the original.
            request = mutableRequest.build()
        }

        return chain.proceed(request)
    }

    private fun loadNetworkCommonParams(): MutableMap<String, Any?> {
        // TreeMap keeps the keys ordered by name, whatever order they are put in.
        val parameters = TreeMap<String, Any?>()
        val locale = Locale.getDefault()

        parameters["device_brand"] = Build.BRAND
        parameters["device_model"] = Build.MODEL
        parameters["sdk_version"] = "2.1.0.32"
        parameters["w"] = MobMediaParamsHelper.deviceScreenWidth
        parameters["h"] = MobMediaParamsHelper.deviceScreenHeight
        parameters["ppi"] = MobMediaParamsHelper.deviceDensityDpi
        parameters["os"] = if (MobMediaParamsHelper.harmonySystem == 1) "HarmonyOS" else "Android"
        parameters["osv"] = if (MobMediaParamsHelper.harmonySystem == 1) MobMediaParamsHelper.harmonySystemVersion else Build.VERSION.RELEASE
        // hwv carries a core version only for Huawei or OPPO brands, matched after lowercasing;
        // every other brand gets an empty string.
        parameters["hwv"] = if ("huawei" == Build.BRAND.lowercase()) MobMediaParamsHelper.hmsCoreVersion
        else if ("oppo" == Build.BRAND.lowercase()) MobMediaParamsHelper.oppoCoreVersion else ""
        parameters["ua"] = MobMediaParamsHelper.deviceUserAgent
        parameters["language"] = String.format("%s-%s", locale.language, locale.country)
        // province is filled from the locale's country code, the same value used as the second
        // part of language.
        parameters["province"] = locale.country
        parameters["app_package"] = MobMediaParamsHelper.partnerPackageName
        parameters["app_version"] = MobMediaParamsHelper.partnerVersionName
        // Null identifiers become empty strings, and the two digest fields are computed over the
        // value or over that same empty fallback.
        parameters["oaid"] = MobMediaConstants.deviceOaid ?: ""
        parameters["vaid"] = MobMediaConstants.deviceVaid ?: ""
        parameters["android_id"] = MobMediaConstants.deviceAndroidId ?: ""
        parameters["oaid_md5"] = (MobMediaConstants.deviceOaid ?: "").digest()
        parameters["imei_md5"] = (MobMediaConstants.deviceImei ?: "").digest()
        return parameters
    }

    private fun loadRequestHeaders(requestId: String, requestSign: String): Headers {
        val header = mutableMapOf<String, String>()
        header["x-req-id"] = requestId
        header["x-req-token"] = OwnerConstants.appToken
        header["x-req-sign"] = requestSign
        return header.toHeaders()
    }
}
