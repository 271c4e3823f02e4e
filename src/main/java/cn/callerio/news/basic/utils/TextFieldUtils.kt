package cn.callerio.news.basic.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Focus and the soft keyboard of one text field. */
object TextFieldUtils {
    private fun imm(field: EditText) = field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /** Focuses [field] and opens the keyboard for it. */
    @JvmStatic
    fun showInput(field: EditText) {
        focusInput(field)
        imm(field).showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideInput(field: EditText) {
        imm(field).hideSoftInputFromWindow(field.windowToken, 0)
    }

    /** Focuses [field] with the cursor after its text. */
    @JvmStatic
    fun focusInput(field: EditText) {
        field.requestFocus()
        field.setSelection(field.text.length)
    }

    @JvmStatic
    fun clearFocus(field: EditText) = field.clearFocus()
}
