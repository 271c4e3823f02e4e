package cn.callerio.news.extensions

import com.airbnb.lottie.LottieAnimationView

/** Loads the animation at [url] without playing it. */
fun LottieAnimationView.setAnimationUrl(url: String?) {
    if (!url.isNullOrEmpty()) setAnimationFromUrl(url)
}

/** Loads the animation at [url] and plays it in a loop. */
fun LottieAnimationView.playUrl(url: String?) {
    if (url.isNullOrEmpty()) return
    setAnimationFromUrl(url)
    repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
    playAnimation()
}

fun LottieAnimationView.loadImageUrl(url: String?) = playUrl(url)
