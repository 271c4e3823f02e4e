/*
 * Shows a sentence's header: its image and its date in several calendars, all built from one
 * LunisolarCalendar lookup of the sentence's time. setSentence fills every text field. Share mode
 * then shrinks the date lines to 13sp, enlarges the day number to 105sp and adjusts several
 * margins. loadImage writes to the same image view, so whichever call runs last sets the picture.
 */
package cn.callerio.news.ui.sentence.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import cn.callerio.news.basic.imageload.ImageLoader
import cn.callerio.news.basic.utils.dp
import cn.callerio.news.databinding.SentenceHeadViewBinding
import cn.callerio.news.ui.sentence.model.SentenceText
import cn.callerio.news.utils.lunar.LunisolarCalendar

class SentenceHeadView : ConstraintLayout {
    private val binding = SentenceHeadViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun loadImage(url: String?) {
        ImageLoader.getInstance().load(binding.image, url)
    }

    /**
     * shareMode defaults to false, which leaves the layout's own sizes and margins untouched.
     */
    fun setSentence(sentenceDate:SentenceText, shareMode: Boolean = false) {
        val calendarDetail = LunisolarCalendar.getCalendarDetail(sentenceDate.time)
        ImageLoader.getInstance().load(binding.image,sentenceDate.image)
        // The year and the animal are joined with no separator and followed by 年. The month and
        // day lines below follow the same pattern.
        binding.yearText.text = "${calendarDetail.chineseYear}${calendarDetail.chineseAnimals}年"
        binding.monthText.text = "${calendarDetail.chineseMonth}月 ${calendarDetail.chineseDay}日"
        binding.lunarDateText.text = "${calendarDetail.lunarMonthChinese}月${calendarDetail.lunarDayChinese}"
        // The Gregorian line joins year and month with a dot and appends 星期 plus weekStr. The day
        // number goes in its own view.
        binding.gregorianDate.text = "${calendarDetail.gregorianYear}.${calendarDetail.gregorianMonth} 星期${calendarDetail.weekStr}"
        binding.gregorianDay.text = "${calendarDetail.gregorianDay}"
        // The share-mode changes are only applied, never undone. Calling again with false on the
        // same view keeps the enlarged sizes and margins.
        if (shareMode) {
            binding.yearText.textSize = 13f
            binding.monthText.textSize = 13f
            binding.lunarDateText.textSize = 13f
            binding.gregorianDate.textSize = 13f
            binding.gregorianDay.textSize = 105f
            // Each block casts the child's layout params to MarginLayoutParams and sets them back,
            // so the new margins take effect on the next layout pass. The dp extension converts
            // each value to pixels.
            binding.yearText.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = 16.dp
            }
            binding.gregorianDate.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = 8.dp
                marginEnd = 17.dp
            }
            binding.gregorianDay.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = 22.dp
            }
            binding.dateTextAuxiliaryPoint.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = 75.dp
            }
        }
    }
}
