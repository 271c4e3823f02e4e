/*
 * A single-line search box laid out as a row, with the input stretching to fill the width and the
 * "搜索" label at its right. Every edit of the input goes to the listener's onTextChanged. A search
 * goes to onSearch with the input's current text, whether it comes from a tap on the label or from
 * the keyboard's search action. Text set from code also passes through the text watcher, so the
 * listener hears it as an edit.
 */
package cn.callerio.news.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A search box: an input with a hint and a "搜索" button. The button, or the keyboard's search
 * key, hands the typed text to [SearchListener.onSearch].
 */
class SearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface SearchListener {
        fun onTextChanged(keywords: CharSequence?)
        fun onSearch(result: CharSequence?)
    }

    private val editText = EditText(context).apply {
        id = generateViewId()
        setSingleLine()
        textSize = 14f
        imeOptions = EditorInfo.IME_ACTION_SEARCH
    }
    private val searchButton = TextView(context).apply {
        id = generateViewId()
        text = "搜索"
        setPadding(24, 0, 0, 0)
    }
    private var listener: SearchListener? = null

    /** The hint shown while the box is empty. */
    val hintText: String get() = editText.hint?.toString() ?: ""

    init {
        gravity = android.view.Gravity.CENTER_VERTICAL
        // Width 0 with weight 1 gives the input all the width the label leaves over.
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(searchButton)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener?.onTextChanged(s)
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // A hardware Enter counts only on key down, so one press searches once. Returning true
        // consumes the action, and any other action falls through to the default handling.
        editText.setOnEditorActionListener { _, actionId, event ->
            val search = actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            if (search) listener?.onSearch(editText.text)
            search
        }
        searchButton.setOnClickListener { listener?.onSearch(editText.text) }
    }

    fun setHintText(hint: String?) {
        editText.hint = hint
    }

    fun setEditText(text: String?) {
        editText.setText(text)
        // Moves the cursor after the last character; for null text the length is 0, so the cursor
        // sits at the start.
        editText.setSelection(editText.text.length)
    }

    fun setOnSearchListener(listener: SearchListener?) {
        this.listener = listener
    }
}
