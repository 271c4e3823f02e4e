/*
 * The withdraw page. reload fetches the balance, the offered amounts and the WeChat pay type, and
 * fills a three-column grid; a tapped amount becomes the adapter's selectedPosition. withdraw
 * sends the selected amount to WeChat with the from_type source, reloads on success and shows the
 * result dialog. The grid starts empty, so withdraw can only proceed once reload has answered.
 */
package cn.callerio.news.ui.newtask.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.config.ConfigKeys
import cn.callerio.news.databinding.FragmentWithdrawNewBinding
import cn.callerio.news.helper.LoginTypeHelper
import cn.callerio.news.model.RedPacketPayType
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.ui.newtask.MoneyAdapterNew
import cn.callerio.news.ui.newtask.dialog.WithdrawSuccessDialog
import cn.callerio.news.ui.usercenter.utils.WithDrawUtils
import cn.callerio.news.utils.ToastUtils
import com.component.common.base.BaseFragment

/**
 * The withdraw page: the cash balance and the amounts that the backend offers; the picked one is
 * withdrawn to WeChat, binding the account first when the backend asks for it.
 */
class WithdrawNewFragment : BaseFragment() {

    /**
     * Lazy, so the binding is inflated on the first onCreateView and the same views serve later
     * calls.
     */
    private val binding by lazy {
        FragmentWithdrawNewBinding.inflate(layoutInflater)
    }

    /**
     * Starts empty; reload fills it through setList.
     */
    private val adapter = MoneyAdapterNew(emptyList())
    /**
     * The WeChat pay type from the last reload; while it is null, an unbound answer gets no
     * bind-and-retry.
     */
    private var wechat: RedPacketPayType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.back.setOnClickListener { finish() }
        binding.records.setOnClickListener { MoreActivity.startFragment(activity, WithdrawHistoryFragment::class.java) }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        // Only the selection changes; notifyDataSetChanged rebinds every cell with the new
        // selectedPosition.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
        }
        binding.withdraw.setOnClickListener { withdraw() }
        // The first load runs as soon as the views exist.
        reload()
    }

    private fun reload() {
        ApiService.getInstance().withdrawInfo().subscribeResponse(onSuccess = {
            val info = it.items ?: return@subscribeResponse
            wechat = info.wechat
            binding.money.text = info.money
            adapter.setList(info.items)
            if (arguments?.getBoolean(ConfigKeys.DEFAULT_SELECT_NEWCOMER_ITEM) == true) {
                // With the newcomer flag, the first item of type 1 is selected; if none has that
                // type, indexOfFirst gives -1 and withdraw finds no item.
                adapter.selectedPosition = adapter.data.indexOfFirst { item -> item.type == NEWCOMER_ITEM }
            }
        }, onError = { ToastUtils.showToast(it.msg) })
    }

    private fun withdraw() {
        // No selection, or a position outside the list, gives null, so withdraw shows a toast and
        // sends nothing; selectedPosition -1 is one such case.
        val item = adapter.getItemOrNull(adapter.selectedPosition) ?: return ToastUtils.showToast("请选择提现金额")
        // The page's source is the from_type that its opener handed in.
        val source = LoginTypeHelper.toInt(arguments?.getString(ConfigKeys.FROM_TYPE))
        // Sends the amount with the channel wechat, pay type 2 and the source. Success reloads the
        // balance and shows the result dialog only while the fragment still has an activity. Error
        // 200701, when a pay type is loaded, hands WithDrawUtils.toWechat a callback that runs
        // withdraw again with the current selection.
        ApiService.getInstance().withdrawRedPacket(item.money, "wechat", "", PAY_WECHAT, source)
            .subscribeResponse(onSuccess = {
                reload()
                val host = activity ?: return@subscribeResponse
                it.items?.let { result -> WithdrawSuccessDialog.show(host, result) }
            }, onError = {
                ToastUtils.showToast(it.msg)
                val payType = wechat
                if (it.code == WECHAT_UNBOUND && payType != null) WithDrawUtils.toWechat(payType) { withdraw() }
            })
    }

    /**
     * NEWCOMER_ITEM is the item type picked by the newcomer flag, PAY_WECHAT the pay type sent
     * with every withdraw, and WECHAT_UNBOUND the error code that starts WeChat binding.
     */
    companion object {
        private const val NEWCOMER_ITEM = 1
        private const val PAY_WECHAT = 2
        private const val WECHAT_UNBOUND = 200701
    }
}
