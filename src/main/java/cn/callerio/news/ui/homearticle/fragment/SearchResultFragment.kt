package cn.callerio.news.ui.homearticle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import cn.callerio.news.R
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.view.SearchView

/**
 * The search result page, opened by the search page with the word (search_text) and whether it
 * came from a tapped entry (is_local) or a hot word (is_hot). It shows the search box over the
 * article results; a new word typed there searches again in place.
 */
class SearchResultFragment : Fragment() {

    private val articleFragment: SearchArticleFragment?
        get() = childFragmentManager.findFragmentById(R.id.result_container) as? SearchArticleFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_search_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val searchView = view.findViewById<SearchView>(R.id.result_search_view)
        searchView.setHintText(arguments?.getString("search_text"))
        searchView.setOnSearchListener(object : SearchView.SearchListener {
            override fun onTextChanged(keywords: CharSequence?) {}

            override fun onSearch(result: CharSequence?) {
                val word = result?.toString()?.trim().orEmpty()
                if (word.isEmpty()) {
                    ToastUtils.showToast("请输入搜索内容")
                    return
                }
                articleFragment?.doSearchData(word)
            }
        })
        view.findViewById<View>(R.id.result_back).setOnClickListener { activity?.finish() }
        if (savedInstanceState == null) {
            val fragment = if (arguments?.getBoolean("is_hot") == true) SearchArticleFragment.newHotInstance()
            else SearchArticleFragment.newSearchInstance()
            childFragmentManager.beginTransaction().replace(R.id.result_container, fragment).commit()
        }
    }

    /** The first page of results arrived: the keyboard is put away to show them. */
    fun onArticleLoaded() = hideKeyboard()

    fun onArticleLoadFailed() = hideKeyboard()

    private fun hideKeyboard() {
        val view = view ?: return
        requireContext().getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
