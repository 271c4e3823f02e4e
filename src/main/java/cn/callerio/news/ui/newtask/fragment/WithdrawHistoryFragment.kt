/*
 * Lists the user's withdrawal history page by page, under a summary header. reload requests the
 * current page. On page 1 it fills the header totals and the rule text and then either replaces
 * the list or shows the empty state. Later pages are appended through the adapter's load-more
 * module, whose listener raises page before calling reload. A null or empty page ends further
 * loading. The rule text from the first page is what the rule button shows.
 */
package cn.callerio.news.ui.newtask.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.callerio.news.basic.event.ActivityResumeEvent
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.basic.event.ConfigRefreshEvent
import cn.callerio.news.databinding.FragmentWithdrawRecordHistoryBinding
import cn.callerio.news.extensions.hasItems
import cn.callerio.news.extensions.isNotNullOrEmpty
import cn.callerio.news.helper.LoginTypeHelper
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.service.point.sensors.SensorsPage
import cn.callerio.news.ui.mall.dialog.WithdrawRuleDialog
import cn.callerio.news.ui.newtask.adapter.WithdrawHistoryAdapter
import com.component.common.base.BaseFragment
import com.component.common.utils.YouthStatusBarUtils

class WithdrawHistoryFragment : BaseFragment(), SensorsPage {

    private val binding by lazy {
        FragmentWithdrawRecordHistoryBinding.inflate(layoutInflater)
    }

    private val adapter by lazy {
        WithdrawHistoryAdapter(requireContext())
    }

    /**
     * Starts at 1. It is incremented before each load-more request and is decremented if that
     * request fails.
     */
    private var page = 1
    /**
     * Set from the first page's response. Until then the rule button does nothing.
     */
    private var rule: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lazily inflated binding is reused, so every call returns the same root view.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupRuleButton()
        setupPlaceholder()
        // The loading state stays until reload replaces it with the content or the empty state.
        binding.stateLayout.showLoading()
        reload()
    }

    private fun reload() {
        // The same call serves both the first load and load-more. Each callback checks page to
        // tell them apart.
        ApiService.getInstance().withdrawRecords(page)
            .subscribeResponse(onSuccess = {
                val record = it.items
                val recordList = record?.list
                if (page == 1) {
                    rule = record!!.rule ?: ""
                    binding.money.text = record.money ?: "0.00"
                    binding.balance.text = record.mini_money ?: "0.00"
                    binding.totalMoney.text = record.total_money ?: "0.00"
                    binding.totalWithdraw.text = record.total_withdraw ?: "0.00"
                    // The mini-app balance views show only when mini_money parses above zero. For
                    // example, "0.00" hides all three.
                    val hasMiniApp = LoginTypeHelper.parseFloat(record.mini_money) > 0f
                    binding.balance.isVisible = hasMiniApp
                    binding.increase.isVisible = hasMiniApp
                    binding.balanceUnit.isVisible = hasMiniApp
                    if (recordList != null && recordList.hasItems()) {
                        binding.stateLayout.showContent()
                        adapter.setList(recordList)
                    } else {
                        binding.stateLayout.showEmpty(message = "暂无提现记录")
                    }
                } else {
                    // A page with a null list is appended as an empty one.
                    adapter.addData(recordList ?: emptyList())
                }
                val mLoadMoreModule = adapter.loadMoreModule
                mLoadMoreModule.loadMoreComplete()
                if (recordList == null || recordList.isEmpty()) {
                    mLoadMoreModule.isEnableLoadMore = false
                    mLoadMoreModule.loadMoreEnd(true)
                }
            }, onError = {
                if (page == 1) {
                    // A failed first load shows the same empty state as having no records, and
                    // page stays 1.
                    binding.stateLayout.showEmpty(message = "暂无提现记录")
                } else {
                    // The page is rolled back, so the next load-more asks for the same page again.
                    page--
                    adapter.loadMoreModule.loadMoreFail()
                }
            })
    }

    private fun setupListeners() {
        binding.back.setOnClickListener {
            finish()
        }
        adapter.loadMoreModule
            .run {
                this.isEnableLoadMore = true
                // With auto load on, the listener fires as the list scrolls near its end.
                this.isAutoLoadMore = true
                this.setOnLoadMoreListener {
                    // Raised before reload, so the request asks for the next page. For example, it
                    // goes from 1 to 2.
                    ++page
                    reload()
                }
            }
        val lManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = lManager
        binding.recyclerView.adapter = adapter
    }

    private fun setupRuleButton() {
        binding.ruleButton.setOnClickListener {
            if (rule.isNotNullOrEmpty()) {
                // Shows the rule text that the first page of records supplied.
                WithdrawRuleDialog(requireActivity(), rule, true).show()
            }
        }
    }

    private fun setupPlaceholder() {
    }

    override fun onRegisterEvent() {
        EventBus.getInstance()
            .run {
                // Both subscriptions are tied to this fragment's lifecycle.
                subscribe(lifecycle, ActivityResumeEvent::class.java, this@WithdrawHistoryFragment::onPrimaryEvent)
                subscribe(lifecycle, ConfigRefreshEvent::class.java, this@WithdrawHistoryFragment::onSecondaryEvent)
            }
    }

    override fun onResume() {
        super.onResume()
        // Applies the status bar style again on every resume.
        YouthStatusBarUtils.setStatusBar(this, statusBarColor(), true, false)
    }

    override fun getSensorsPageName(): String = "withdraw_history_2"

    override fun getSensorsPageTitle(): String? = "提现记录-列表"

    private fun onSecondaryEvent(event: ConfigRefreshEvent) {
    }

    private fun onPrimaryEvent(event: ActivityResumeEvent) {
    }

    companion object {
    }
}
