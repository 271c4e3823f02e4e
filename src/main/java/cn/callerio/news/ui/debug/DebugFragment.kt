/*
 * Builds a debug settings screen from a fixed list of DebugItem rows, each with a checked flag and
 * an action that runs when the row is tapped. Toggle rows flip their flag and store it in
 * DebugSpUtils, and some of them then schedule a relaunch. Other rows open dialogs, sub-screens or
 * a network request. The environment, mock uid and new-user flows all end in clearUserDataAsync,
 * which wipes user data on an io thread, waits two seconds, then on the main thread writes
 * settings for serverEnv and relaunches the app. serverEnv is the state shared by the environment
 * detection, the dialog choice and that final restore step.
 */
package cn.callerio.news.ui.debug

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ActivityUtils
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.base.TitleBarFragment
import cn.callerio.news.databinding.ActivityDebugBinding
import cn.callerio.news.extensions.isNotNullOrEmpty
import cn.callerio.news.model.BonusComplete
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.ZqModel
import cn.callerio.news.network.ApiConfig
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.reward.dialog.RewardDialog2
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.utils.WebViewUtils
import cn.callerio.news.utils.sputils.DebugSpUtils
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.view.recyclerview.DividerItemDecoration

import com.bumptech.glide.Glide
import com.component.common.utils.DeviceScreenUtils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * 调试模式开启后的界面
 */
class DebugFragment : TitleBarFragment() {

    /**
     * Set first from ApiConfig.serverUrl in onViewCreated and then by the environment dialog;
     * restoreDebugSettings reads it after the wipe, and any value outside 0..2 would make it skip
     * the URL and test-flag writes.
     */
    private var serverEnv = 0 // 当前环境   0 测试 1 预生产 2 生产
    /**
     * Assigned in onCreateContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityDebugBinding

    override fun onCreateContentView(context: Context?, inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false, so the caller attaches the returned root.
        binding = ActivityDebugBinding.inflate(inflater, viewGroup, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here; the environment label below comes from this value, while the subtitle
        // reads ApiConfig.serverUrl again.
        val serverUrl = ApiConfig.serverUrl

        setTitleText("调试模式")

        // Set on every view creation, so opening this screen always turns the flag on.
        DebugSpUtils.DEBUG_SCREEN_SHOOT.set(true)

        val envStr: String
        // Compares the URL with fixed addresses to pick serverEnv and its label; a URL that
        // matches neither falls through to 2, production.
        if ("http://server.example" == serverUrl) {
            serverEnv = 0
            envStr = "测试环境"
        } else if ("http://server.example" == serverUrl) {
            serverEnv = 1
            envStr = "预上线环境"
        } else {
            serverEnv = 2
            envStr = "生产环境"
        }
        // Runs each time the view is created, so the flag is reset on every visit to this screen.
        SplashHelper.clearShownFlag()

        // Every type 0 row stores a flag in checked and flips it in its action, while every type 1
        // row keeps checked false and opens a dialog, screen or request; rows change only by
        // mutating their fields and then notifying the adapter.
        val list = listOf(
            DebugItem(
                title = "当前环境：${envStr}",
                subtitle = DeviceScreenUtils.getStr(R.string.test_server_url, ApiConfig.serverUrl),
                type = 1,
                checked = false,
                action = ::showServerEnvDialog,
            ),
            DebugItem(
                title = "文章详情使用X5WebView",
                subtitle = null,
                type = 0,
                checked = DebugSpUtils.DEBUG_ARTICLE_DETAIL_USE_X5.get(),
                action = {
                    it.checked = !it.checked
                    DebugSpUtils.DEBUG_ARTICLE_DETAIL_USE_X5.set(it.checked)
                }
            ),
            DebugItem(
                title = "设置模拟用户uid",
                subtitle = "当前uid: %s".format(DebugSpUtils.debugMockUid.get()),
                type = 1,
                checked = false,
                action = ::showMockUidDialog,
            ),
            DebugItem(
                title = "跳过请求加密",
                subtitle = null,
                type = 0,
                checked = DebugSpUtils.DEBUG_SKIP_REQUEST_ENCRYPT.get(),
                action = {
                    it.checked = !it.checked
                    DebugSpUtils.DEBUG_SKIP_REQUEST_ENCRYPT.set(it.checked)
                }
            ),
            DebugItem(
                title = "允许抓包(需重启)",
                subtitle = "允许Charles/Fiddler等抓包",
                type = 0,
                checked = DebugSpUtils.DEBUG_ENABLE_PROXY.get(),
                action = {
                    it.checked = !it.checked
                    DebugSpUtils.DEBUG_ENABLE_PROXY.set(it.checked)
                    scheduleAppRestart(view)
                }
            ),
            DebugItem(
                title = "神策平台日志开关",
                subtitle = null,
                type = 0,
                checked = DebugSpUtils.DEBUG_SENSORS.get(),
                action = {
                    it.checked = !it.checked
                    DebugSpUtils.DEBUG_SENSORS.set(it.checked)
                    scheduleAppRestart(view)
                }
            ),
            DebugItem(
                title = "Log日志开关",
                subtitle = null,
                type = 0,
                checked = DebugSpUtils.DEBUG_SWITCH.get(),
                action = {
                    it.checked = !it.checked
                    DebugSpUtils.DEBUG_SWITCH.set(it.checked)
                    MyApp.initDebug()
                }
            ),
            DebugItem(
                title = "WebView是否不限制H5展示",
                subtitle = null,
                type = 0,
                checked = DebugSpUtils.DEBUG_WEB_VIEW_PROXY_STATE.get(),
                action = {
                    it.checked = !it.checked
                    DebugSpUtils.DEBUG_WEB_VIEW_PROXY_STATE.set(it.checked)
                }
            ),
            DebugItem(
                title = "示例广告SDK日志开关",
                subtitle = null,
                type = 0,
                checked = DebugSpUtils.YOUTH_MOB_MEDIA_DEBUG_MODE.get(),
                action = {
                    it.checked = !it.checked
                    DebugSpUtils.YOUTH_MOB_MEDIA_DEBUG_MODE.set(it.checked)
                    scheduleAppRestart(view)
                }
            ),
            DebugItem(
                title = "应用信息",
                subtitle = "查看应用渠道,版本,版本号",
                type = 1,
                checked = false,
                action = {
                    val bundle = Bundle()
                    bundle.putString("title", it.title)
                    MoreActivity.startFragment(
                        activity,
                        DebugAppInfoFragment::class.java,
                        bundle
                    )
                }
            ),
            DebugItem(
                title = "其他配置",
                subtitle = "清空应用缓存信息,清空线上频道,线上历史等",
                type = 1,
                checked = false,
                action = {
                    val bundle = Bundle()
                    bundle.putString("title", it.title)
                    MoreActivity.startFragment(
                        activity,
                        DebugOtherFragment::class.java,
                        bundle
                    )
                }
            ),
            DebugItem(
                title = "广告合规",
                subtitle = "广告合规控制开关",
                type = 0,
                checked = YouthSpUtils.isAdvertisingCompliance.get(),
                action = {
                    it.checked = !it.checked
                    YouthSpUtils.isAdvertisingCompliance.set(it.checked)
                }
            ),
            DebugItem(
                title = "处理新用户",
                subtitle = "会清空当前用户所有的数据！！",
                type = 1,
                checked = false,
                action = { submitNewUserRequest() },
            ),
            DebugItem(
                title = "临时测试",
                subtitle = "！！",
                type = 1,
                checked = false,
                action = {
                    val bonusToast = BonusComplete.Toast("2", null, "2", "10", "", null)
                    if (bonusToast.red.isNotNullOrEmpty()) {
                        // Shown only when the fixed sample toast's red field is not empty; the
                        // dismiss listener is empty, so closing the dialog does nothing more.
                        val rewardDialog = RewardDialog2(requireActivity(), bonusToast)
                        rewardDialog.setOnDismissListener {
                        }
                        rewardDialog.show()
                    }
                }
            ),
            DebugItem(
                title = "测试2",
                subtitle = "！！",
                type = 1,
                checked = false,
                action = {
                    MoreActivity.startFragment(
                        requireActivity(),
                        DebugTestFragment::class.java
                    )
                }
            ),
        )
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(activity, 1, hashSetOf<Int>()).apply {
                setDrawable(DeviceScreenUtils.getDrawable2(R.drawable.divider))
            }
        )
        // Only the position is used: the row's own action gets the row itself, so lambdas can flip
        // it.checked, and then the whole list is redrawn because an action may change any field.
        binding.recyclerView.adapter = DebugAdapter(list) { pos, _, _ ->
            val item = list[pos]
            item.action(item)
            // Runs as soon as the action returns, so changes made later inside a dialog need their
            // own refresh, as onServerEnvSelected does.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Used as a row action through ::showMockUidDialog, so it takes the tapped row.
     */
    private fun showMockUidDialog(item: DebugItem) {
        val editText = EditText(activity)

        //直接只支持输入数字
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        //默认获取焦点 focus
        editText.isFocusable = true

        //显示一个带 EditText 的对话框
        val builder = AlertDialog.Builder(activity)
        // Cancel has a null listener, so the dialog just closes and nothing is stored.
        builder.setTitle("设置模拟用户uid")
            .setView(editText)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { dialog, which ->
                //获取输入的值
                onMockUidConfirmed(editText, dialog, which)
            }
        builder.show()
    }

    private fun onMockUidConfirmed(
        inputServer: EditText,
        di: DialogInterface,
        index: Int,
    ) {
        // Empty input returns before anything is stored or cleared.
        if (inputServer.text.isNullOrEmpty()) {
            return
        }
        val currentEnv = inputServer.text.toString()
        // The digits are stored as a string, for example typing 12345 stores "12345"; user data is
        // then cleared and the app relaunched.
        DebugSpUtils.debugMockUid.set(currentEnv)
        di.dismiss()
        clearUserDataAsync()
    }

    /**
     * The position in this array is the index passed to onServerEnvSelected: 0 test, 1
     * pre-release, 2 production.
     */
    private fun showServerEnvDialog(item: DebugItem) {
        val list = arrayOf(
            "测试环境 http://server.example",
            "预上线环境 http://server.example",
            "生产环境 https://server.example"
        )
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("选择服务器环境")
            .setItems(list) { dialog, index ->
                onServerEnvSelected(item, dialog, index)
            }.create().show()
    }

    private fun onServerEnvSelected(model: DebugItem, di: DialogInterface, index: Int) {
        // The dialog offers only indexes 0..2; the subtitle update, wipe and refresh below run
        // whatever the index is.
        when (index) {
            0 -> {
                serverEnv = 0
                ToastUtils.toast("已切换成测试环境 数据清理后，稍后会杀死APP")
            }
            1 -> {
                serverEnv = 1
                ToastUtils.toast("已切换成预上线环境 数据清理后，稍后会杀死APP")
            }
            2 -> {
                serverEnv = 2
                ToastUtils.toast("已切换成生产环境 数据清理后，稍后会杀死APP")
            }
        }

        // 更新列表界面 重启App
        model.subtitle = DeviceScreenUtils.getStr(R.string.test_server_url, ApiConfig.serverUrl)
        // Starts the async wipe; restoreDebugSettings reads serverEnv only after the two-second
        // delay, so the value set above is the one it applies.
        clearUserDataAsync()
        binding.recyclerView.adapter?.notifyDataSetChanged()
        di.dismiss()
    }

    private fun scheduleAppRestart(view: View) {
        // The one-second delay lets the toast appear before exitApp finishes the activities.
        ToastUtils.showToast("修改配置成功，稍后会杀死App")
        //杀死进程
        view.postDelayed({ exitApp() }, 1000)
    }

    /**
     * 退出应用
     */
    private fun exitApp() {
        // Finishes every activity first; relaunchApp(true) then restarts the app and kills the
        // current process.
        ActivityUtils.finishAllActivities()
        AppUtils.relaunchApp(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home arrow acts as Back; any other item goes to the default handling.
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun submitNewUserRequest() {
        // No schedulers are set here, so the two callbacks run on whatever thread the Observable
        // from newUser delivers on.
        ApiService.getInstance()
            .newUser()
            .subscribe(::onNewUserResult, ::onNewUserError)
    }

    private fun onNewUserResult(response: BaseResponseModel<*>) {
        // Only a success flag starts the wipe and relaunch; a failed response shows message 1 and
        // a thrown error shows message 2, which tells the two cases apart.
        if (response.success) {
            ToastUtils.toast("处理为新用户成功 数据清理后，稍后会杀死APP")
            clearUserDataAsync()
        } else {
            ToastUtils.toast("处理为新用户失败 1")
        }
    }

    private fun onNewUserError(throwable: Throwable) {
        ToastUtils.toast("处理为新用户失败 2")
        throwable.printStackTrace()
    }

    private fun clearUserDataAsync() {
        // create runs clearUserData on an io thread, delay holds its item for two seconds, and
        // observeOn hands it to restoreDebugSettings on the main thread. An error from the wipe
        // goes to printError instead, and then no relaunch happens.
        Observable
            .create<Any> { emitter -> clearUserData(emitter) }
            .delay(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::restoreDebugSettings, ::printError)
    }

    private fun clearUserData(subscriber: ObservableEmitter<Any>) {
        // Clears the stored default uid, login, app data and web view, then the Glide disk cache,
        // which Glide requires to be cleared off the main thread; subscribeOn(io) provides that
        // thread.
        YouthSpUtils.DEVICE_DEFAULT_UID.set("")
        ZqModel.getLoginModel().logout()
        UserUtil.clearAppData()
        WebViewUtils.destroyWebViewClear(activity)

        // requireActivity throws if the fragment has been detached by the time the io thread gets
        // here, and that error ends up in printError.
        Glide.get(requireActivity()).clearDiskCache()

        // A single item drives the rest of the chain, and restoreDebugSettings ignores its value.
        subscriber.onNext("ok")
        subscriber.onComplete()
    }

    /**
     * Runs after the wipe, so the settings written here come after clearAppData has run.
     */
    private fun restoreDebugSettings(o: Any) {
        //要切换环境的时候恢复
        when (serverEnv) {
            0 -> {
                DebugSpUtils.DEBUG_URL.set("http://server.example")
                DebugSpUtils.INTEGRAL_WALL_TEST.set(true)
            }
            1 -> {
                DebugSpUtils.DEBUG_URL.set("http://server.example")
                DebugSpUtils.INTEGRAL_WALL_TEST.set(true)
            }
            2 -> {
                DebugSpUtils.DEBUG_URL.remove()
                DebugSpUtils.INTEGRAL_WALL_TEST.set(false)
            }
        }

        // Stores the trusted-equipment value again, as read from getTrustedEquipment after the
        // wipe.
        DebugSpUtils.DEBUG_TRUSTED_EQUIPMENT.set(DebugSpUtils.getTrustedEquipment())

        // Glide requires clearMemory to run on the main thread, which observeOn(mainThread) gives;
        // the disk cache was cleared earlier on io.
        Glide.get(requireActivity()).clearMemory()

        // Relaunching with a process kill drops all in-memory state from this session.
        AppUtils.relaunchApp(true)
    }

    private fun printError(throwable: Throwable) {
        // Only prints the stack trace: the user sees no message, and the app is not relaunched
        // when the wipe fails.
        throwable.printStackTrace()
    }
}
