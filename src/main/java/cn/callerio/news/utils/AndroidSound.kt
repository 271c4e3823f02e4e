package cn.callerio.news.utils

import android.media.MediaPlayer
import androidx.annotation.RawRes
import cn.callerio.news.MyApp
import cn.callerio.news.R

/**
 * Plays the app's short sounds.
 */
class AndroidSound private constructor() {

    /** Plays [res] once; the coins sound when none is given. */
    @JvmOverloads
    fun play(@RawRes res: Int = R.raw.snd_pushs_coins) {
        runCatching {
            MediaPlayer.create(MyApp.getAppContext(), res)?.apply {
                setOnCompletionListener { it.release() }
                start()
            }
        }
    }

    companion object {
        private val instance = AndroidSound()

        @JvmStatic
        fun getInstance() = instance
    }
}
