/*
 * Tests how YLHParserListFlow fills a params map from a loaded native ad, driven by
 * MobMediaConstants.mobDissectCollect, which maps each param key to a field name in the ad's JSON.
 */
package com.youth.media.youLiangHui.parse

import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError
import com.youth.mob.basic.bean.MobDissectCollect
import com.youth.mob.basic.constants.MobMediaConstants
import java.util.concurrent.ConcurrentHashMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class YLHParserListFlowTest {

    /**
     * Loads ad id "9001" and takes the first ad; the !! relies on onADLoaded having run during
     * loadData, and fails the test otherwise.
     */
    private fun loadAd(): NativeUnifiedADData {
        var ad: NativeUnifiedADData? = null
        NativeUnifiedAD(RuntimeEnvironment.getApplication(), "9001", object : NativeADUnifiedListener {
            override fun onADLoaded(ads: MutableList<NativeUnifiedADData>) {
                ad = ads.first()
            }

            override fun onNoAD(error: AdError) {}
        }).loadData(1)
        return ad!!
    }

    @Test
    fun readsTheFieldsTheConfigNamesFromTheAdsJson() {
        // "media_title" names a field the ad has and "media_missing" one it lacks, so the second
        // key is left out of the map rather than set empty.
        MobMediaConstants.mobDissectCollect = MobDissectCollect(hashMapOf("media_title" to "title", "media_missing" to "nothing"))
        val params = ConcurrentHashMap<String, Any>()
        YLHParserListFlow.handleParseListFlow(loadAd(), params)

        assertEquals("YLH", params["media_platform"])
        assertEquals("优量汇广告 9001", params["media_title"])
        assertFalse(params.containsKey("media_missing"))
        assertFalse(params.containsKey("fail_reason"))
    }

    @Test
    fun withoutAnAdOrFieldNamesTheParamsSayWhy() {
        MobMediaConstants.mobDissectCollect = null
        // A null ad and a null field config each record a different fail_reason, and the second
        // still sets link_action_type to UNKNOWN.
        val noAd = ConcurrentHashMap<String, Any>().also { YLHParserListFlow.handleParseListFlow(null, it) }
        val noFields = ConcurrentHashMap<String, Any>().also { YLHParserListFlow.handleParseListFlow(loadAd(), it) }

        assertEquals("广告对象为Null", noAd["fail_reason"])
        assertEquals("优量汇信息流广告解析异常(Field)", noFields["fail_reason"])
        assertEquals("UNKNOWN", noFields["link_action_type"])
    }
}
