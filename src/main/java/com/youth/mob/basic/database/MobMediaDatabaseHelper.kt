package com.youth.mob.basic.database

import android.content.Context
import com.youth.mob.basic.bean.MobMediaConfig
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.mobGson
import com.youth.mob.basic.helper.runBackgroundThread
import com.youth.mob.basic.helper.toJson

/** The SDK configuration kept between runs (app preferences), with a copy in memory. */
object MobMediaDatabaseHelper {

    private const val KEY_CONFIG = "mob_media_config"

    @Volatile
    private var memoryConfig: MobMediaConfig? = null

    private val preferences
        get() = MobMediaConstants.application?.getSharedPreferences("youth_mob_media", Context.MODE_PRIVATE)

    /** The configuration in memory, else the one kept from the last run, else null. */
    fun requestMobMediaConfig(): MobMediaConfig? = memoryConfig ?: preferences?.getString(KEY_CONFIG, null)
        ?.let { runCatching { mobGson.fromJson(it, MobMediaConfig::class.java) }.getOrNull() }
        ?.also { memoryConfig = it }

    fun setMemoryMobMediaConfig(config: MobMediaConfig?) {
        memoryConfig = config
    }

    fun runDatabaseThread(runnable: Runnable) = runBackgroundThread(runnable)

    fun insertMobMediaConfig(config: MobMediaConfig) {
        preferences?.edit()?.putString(KEY_CONFIG, toJson(config))?.apply()
    }
}
