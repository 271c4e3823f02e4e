/*
 * Checks how OwnerRequestInterceptor rewrites an outgoing form POST: send runs it through the
 * interceptor and then a second one that captures the rewritten request and answers an empty 200.
 * The test sets MobMediaConstants and OwnerConstants values first, since the JSON body and headers
 * read from them.
 */
package com.youth.mob.basic.network.owner

import com.google.gson.JsonParser
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.digest
import com.youth.mob.basic.zhiTou.OwnerConstants
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OwnerRequestInterceptorTest {

    /** Sends the form through the interceptor and answers the request that would go out. */
    private fun send(form: FormBody): Request {
        var sent: Request? = null
        OkHttpClient.Builder()
            .addInterceptor(OwnerRequestInterceptor())
            .addInterceptor { chain ->
                sent = chain.request()
                // A hand-built response ends the chain here, so no connection is made to
                // localhost.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("".toResponseBody()).build()
            }
            .build()
            .newCall(Request.Builder().url("http://localhost/owner").header("Cookie", "c").post(form).build())
            .execute().close()
        return sent!!
    }

    @Test
    fun formPostGoesOutAsJsonWithDeviceFieldsAndOwnerHeaders() {
        MobMediaConstants.deviceOaid = "oaid-1"
        MobMediaConstants.partnerUserId = "u1"
        OwnerConstants.appToken = "token-1"
        val request = send(FormBody.Builder().add("app_id", "42").add("slot_id", "7").add("scene", "read").build())

        // The body is written into an okio Buffer and parsed: numeric form values come out as
        // numbers, slot_id becomes imp_id, and oaid_md5 equals digest() of the set OAID.
        val json = JsonParser.parseString(Buffer().also { request.body!!.writeTo(it) }.readUtf8()).asJsonObject
        assertEquals("application/json; charset=utf-8", request.body!!.contentType().toString())
        assertEquals(42, json["app_id"].asInt)
        assertEquals(7, json["imp_id"].asInt)
        assertEquals("u1", json["user_id"].asString)
        assertEquals("read", json["scene"].asString)
        assertEquals("oaid-1".digest(), json["oaid_md5"].asString)
        assertEquals("2.1.0.32", json["sdk_version"].asString)
        assertEquals("token-1", request.header("x-req-token"))
        assertNull(request.header("Cookie"))

        // Ids that are missing or not numbers fall back.
        val fallback = JsonParser.parseString(Buffer().also {
            send(FormBody.Builder().add("slot_id", "x").build()).body!!.writeTo(it)
        }.readUtf8()).asJsonObject
        // No app_id in the form gives 30000; slot_id "x" is not a number and gives 0.
        assertEquals(30000, fallback["app_id"].asInt)
        assertEquals(0, fallback["imp_id"].asInt)
    }
}
