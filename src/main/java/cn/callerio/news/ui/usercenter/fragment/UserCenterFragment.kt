package cn.callerio.news.ui.usercenter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.ext.StringExt
import cn.callerio.news.model.ZqModel
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.ui.homearticle.HomeBaseFragment
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import java.util.Locale

/**
 * The mine tab: the user's name, coins and cash (a login entry when logged out), and the entries
 * that NavHelper routes: withdraw, favorites, reading history, messages, feedback and settings.
 */
class UserCenterFragment : HomeBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_user_center, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<View>(R.id.mine_user_name).setOnClickListener {
            if (!MyApp.isLogin()) ZqModel.getLoginModel().toWxLoginPage(requireActivity(), null, "mine", "")
        }
        ENTRIES.forEach { (id, action) ->
            view.requireViewById<View>(id).setOnClickListener { NavHelper.navigate(requireActivity(), NavInfo.getNativeInfo(action)) }
        }
    }

    override fun getFragmentName() = "我的"

    override fun onVisible() {
        showUser()
        if (MyApp.isLogin()) UserCenterHelper.refreshUserInfo { if (isAdded) showUser() }
    }

    private fun showUser() {
        val root = view ?: return
        val login = MyApp.isLogin()
        val user = MyApp.getUser()
        root.requireViewById<TextView>(R.id.mine_user_name).text =
            if (login) user.nickname.orEmpty().ifEmpty { user.userId.orEmpty() } else getString(R.string.start_mine_login)
        root.requireViewById<TextView>(R.id.mine_coins).text = getString(R.string.start_mine_coins, if (login) StringExt.toInt(user.score) else 0)
        // red_packet is in ten-thousandths of a yuan
        root.requireViewById<TextView>(R.id.mine_cash).text =
            getString(R.string.start_mine_cash, String.format(Locale.US, "%.2f", (if (login) user.red_packet else 0) / 10000.0))
    }

    companion object {
        private val ENTRIES = listOf(
            R.id.mine_withdraw to "open_withdraw_page", R.id.mine_collect to "collect", R.id.mine_history to "lately_read",
            R.id.mine_message to "message_center", R.id.mine_feedback to "feedback", R.id.mine_setting to "user_setting"
        )

        @JvmStatic
        fun newInstance() = UserCenterFragment()
    }
}
