package cn.callerio.news.extensions

import com.airbnb.lottie.LottieAnimationView

fun String?.isNotEmptyString(): Boolean = !isNullOrEmpty()

/** Plays the Lottie animation at [url], looping. */
fun LottieAnimationView.setAnimationUrl(url: String) {
    setAnimationFromUrl(url)
    repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
    playAnimation()
}
