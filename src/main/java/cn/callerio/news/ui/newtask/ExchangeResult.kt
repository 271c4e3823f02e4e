/*
 * Holds an exchange response: scores, money, images, a video ad, status and an HTML-marked button
 * label.
 */
package cn.callerio.news.ui.newtask

data class ExchangeResult(
    val diff_score: Int,
    val money: Double,
    val red: String,
    val score: String,
    val middle_img: String,
    val status: Int = -1,
    val video_ad: VideoAd,
    val button: String = "看文章再领<font color='#FFF08D'>888金币</font>",
)
