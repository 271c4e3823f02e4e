package cn.callerio.news.extensions

import com.airbnb.lottie.LottieAnimationView

/**
 * Loads the animation at [url] and plays it once it has loaded.
 */
fun LottieAnimationView.playUrl(url: String) {
    setAnimationFromUrl(url)
    playAnimation()
}
