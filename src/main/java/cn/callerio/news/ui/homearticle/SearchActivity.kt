/*
 * Search screen that shows hot search entries and a collapsible history, and turns typed, hinted
 * or tapped words into searches shown by SearchResultFragment. onCreate sets up the hint, hot
 * list, history and listeners in that order, and setupHistory starts the first asynchronous
 * history load. searchHistories is the in-memory copy of stored history: loadHistory replaces it,
 * while recordHistory and the delete handlers edit it and then write the same change to
 * SearchHistoryHelper. Every search goes through startSearch, which records the word one second
 * after opening results.
 */
package cn.callerio.news.ui.homearticle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.basic.utils.DelayUtils
import cn.callerio.news.databinding.ActivitySearchBinding
import cn.callerio.news.model.SearchHistory
import cn.callerio.news.model.event.UpdateSearchHistoryEvent
import cn.callerio.news.model.home.HotSearchInfo
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.SensorsPage
import cn.callerio.news.ui.homearticle.dialog.ConfirmDialog
import cn.callerio.news.ui.homearticle.fragment.SearchResultFragment
import cn.callerio.news.ui.homearticle.helper.HotRankFromType
import cn.callerio.news.ui.homearticle.helper.HotSearchHelper
import cn.callerio.news.ui.homearticle.helper.SearchHistoryHelper
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.view.SearchView
import cn.callerio.news.view.swipeback.app.SwipeBackActivity
import io.reactivex.Single

class SearchActivity : SwipeBackActivity(), SensorsPage {

    private val binding by lazy { ActivitySearchBinding.inflate(layoutInflater) }

    /**
     * Number of history entries shown while the list is collapsed; the expand toggle appears only
     * when there are more entries than this.
     */
    private val historyLimit = 2
    /**
     * In-memory history, newest first after recordHistory; updateHistoryView replaces it only when
     * asked to update the cache.
     */
    private val searchHistories = arrayListOf<SearchHistory>()
    private val hotSearchList = ArrayList<HotSearchInfo>()
    private val historyAdapter by lazy { HistoryAdater() }
    private val hotSearchAdapter by lazy { HotsearchAdapter() }
    private val hotText: String? by lazy { intent.getStringExtra("hot_text") }
    private val searchHint: String by lazy { "搜索" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupSearchHint()
        setupHotSearch()
        setupHistory()
        setupListeners()
    }

    override fun onRegisterEvent() {
        // Reloads history from storage whenever an UpdateSearchHistoryEvent is posted, bound to
        // this activity's lifecycle.
        EventBus.getInstance().subscribe(lifecycle, UpdateSearchHistoryEvent::class.java) {
            loadHistory()
        }
    }

    private fun setupSearchHint() {
        val hint = if (hotText.isNullOrEmpty()) searchHint else hotText
        binding.svSearchView.setHintText(hint)
    }

    private fun setupHotSearch() {
        binding.recyclerHotsearch.adapter = hotSearchAdapter
        hotSearchList.addAll(HotSearchHelper.getInstance().getHotSearchList())
        binding.clHotsearch.visibility = View.VISIBLE
        binding.tvHotSearch.visibility = View.VISIBLE
        binding.ivHotMore.visibility = View.VISIBLE
        binding.recyclerHotsearch.visibility = View.VISIBLE
        binding.tabLayout.visibility = View.GONE
        binding.viewPager.visibility = View.GONE
        // The more button's final visibility depends on whether HotSearchHelper reports more
        // entries, replacing the VISIBLE set above.
        binding.ivHotMore.visibility = if (!HotSearchHelper.getInstance().isShowMore()) View.GONE else View.VISIBLE
        hotSearchAdapter.setNewInstance(hotSearchList)
        hotSearchAdapter.setOnItemClickListener { _, v, position ->
            if (NClick.isFastClick(v)) return@setOnItemClickListener
            val info = hotSearchAdapter.getItem(position)
            // Topic entries open their url in a web page; other entries start a local search for
            // their word.
            if (info.isTopic()) {
                NavHelper.openWeb(this, info.url)
            } else {
                startSearch(info.word, true)
            }
        }
        binding.ivHotMore.setOnClickListener {
            NavHelper.openWeb(this, HotSearchHelper.getInstance().getMoreUrl())
        }
    }

    private fun setupHistory() {
        binding.recyclerHistory.adapter = historyAdapter
        historyAdapter.setOnItemClickListener { _, v, position ->
            if (NClick.isFastClick(v)) return@setOnItemClickListener
            val history = historyAdapter.getItem(position)
            startSearch(history.word, true)
        }
        // Deleting one entry updates memory and the view first, then removes it from storage by
        // its word.
        historyAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_history_clear) {
                val history = historyAdapter.getItem(position)
                searchHistories.remove(history)
                updateHistoryView(searchHistories)
                SearchHistoryHelper.delete(history.word)
            }
        }
        binding.tvExpandHistory.setOnClickListener {
            // The selected state is also the expanded flag that updateHistoryView reads, so both
            // paths agree on how many entries to show.
            binding.tvExpandHistory.isSelected = !binding.tvExpandHistory.isSelected
            if (binding.tvExpandHistory.isSelected) {
                binding.tvExpandHistory.text = "收起历史搜索记录"
                historyAdapter.setList(searchHistories)
            } else {
                binding.tvExpandHistory.text = "展开历史搜索记录"
                historyAdapter.setList(searchHistories.take(historyLimit).toMutableList())
            }
        }
        loadHistory()
    }

    private fun setupListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvHotRank.setOnClickListener {
            // Opens the hot rank screen marked as coming from search, with the pager's current
            // page index.
            HHomeHotRankActivity.launch(this, HotRankFromType.SEARCH, binding.viewPager.currentItem)
        }
        binding.svSearchView.setOnSearchListener(object : SearchView.SearchListener {
            override fun onTextChanged(keywords: CharSequence?) {}

            override fun onSearch(result: CharSequence?) {
                // Empty input falls back to the hint only when it came from hot_text; if the hint
                // is still the default searchHint, a toast asks for input and no search starts.
                var finalText = result.toString().trim()
                if (finalText.isEmpty()) {
                    val hint = binding.svSearchView.hintText
                    if (hint.isNotEmpty() && hint != searchHint) {
                        finalText = hint
                    } else {
                        ToastUtils.showToast("请输入搜索内容")
                        return
                    }
                }
                // When the text equals a hot entry's name, that entry's word is searched instead;
                // otherwise the text is used as typed.
                val hotWord = hotSearchList.find { it.name == finalText }?.word
                finalText = hotWord ?: finalText
                binding.svSearchView.setEditText("")
                startSearch(finalText, false)
            }
        })
        binding.ivDeleteHistory.setOnClickListener {
            // Runs only after the user confirms; it empties memory, hides the history section and
            // clears storage.
            showClearHistoryDialog {
                searchHistories.clear()
                updateHistoryView(searchHistories)
                SearchHistoryHelper.deleteAll(0)
            }
        }
    }

    private fun showClearHistoryDialog(function: () -> Unit) {
        ConfirmDialog.create(this).setMessage("确定删除所有历史搜索记录？").build()
            .setOnConfirmListener(ClearHistoryCallback(function)).show()
    }

    /**
     * Opens results with the word (null becomes an empty string) and the local flag, then records
     * the word after one second; overridePendingTransition(0, 0) turns off the transition
     * animation.
     */
    fun startSearch(word: String?, isLocalSearch: Boolean) {
        val bundle = Bundle()
        bundle.putString("search_text", word ?: "")
        bundle.putBoolean("is_local", isLocalSearch)
        MoreActivity.startFragment(this, SearchResultFragment::class.java, bundle)
        DelayUtils.postDelayed({
            recordHistory(word)
        }, 1000)
        overridePendingTransition(0, 0)
    }

    /**
     * Keeps one entry per word at the front: an existing entry gets a new ut and is moved, a new
     * one gets type 0 with ct and ut set to now. For example, history [a, b, c] plus a search for
     * b gives [b, a, c]; the entry is then saved.
     */
    private fun recordHistory(word: String?) {
        var searchHistory = searchHistories.find { it.word == word }
        if (searchHistory == null) {
            searchHistory = SearchHistory()
            searchHistory.word = word
            searchHistory.type = 0
            searchHistory.ct = System.currentTimeMillis()
            searchHistory.ut = System.currentTimeMillis()
        } else {
            searchHistory.ut = System.currentTimeMillis()
            searchHistories.remove(searchHistory)
        }
        searchHistories.add(0, searchHistory)

        updateHistoryView(searchHistories)
        SearchHistoryHelper.save(searchHistory)
    }

    private fun loadHistory() {
        // Reads stored history on an io thread, delivers it on the main thread and registers the
        // subscription in compositeDisposable; the result replaces the in-memory list.
        Single.create<ArrayList<SearchHistory>> { emitter ->
            emitter.onSuccess(SearchHistoryHelper.getAll())
        }.toObservable().compose(RxSchedulers.io_main())
            .doOnSubscribe { disposable -> compositeDisposable.add(disposable) }
            .subscribe { history -> updateHistoryView(history, true) }
    }

    /**
     * Without updateCache, callers pass searchHistories itself. The section hides when empty; with
     * three entries collapsed, two are shown and the expand toggle is visible.
     */
    private fun updateHistoryView(histories: List<SearchHistory>, updateCache: Boolean = false) {
        if (updateCache) {
            searchHistories.clear()
            searchHistories.addAll(histories)
        }
        binding.clSearchHository.visibility = if (histories.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvExpandHistory.visibility = if (histories.size > historyLimit) View.VISIBLE else View.GONE
        if (binding.tvExpandHistory.isSelected) {
            historyAdapter.setList(histories)
        } else {
            historyAdapter.setList(histories.take(historyLimit).toMutableList())
        }
    }

    /**
     * Page name and title reported through SensorsPage.
     */
    override fun getSensorsPageName(): String = "home_search_page"

    override fun getSensorsPageTitle(): String = "搜索热榜"

    companion object {
        @JvmStatic
        fun launch(context: Context, hotText: String?) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("hot_text", hotText)
            context.startActivity(intent)
        }
    }
}
