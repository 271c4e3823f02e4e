/*
 * Builds the settings screen: it inflates the binding, fills in version and login labels, then
 * wires each row to opening a web page, starting another screen, clearing the cache or checking
 * for updates. Setup runs in onViewCreated, where initViews fills the labels before initListeners
 * attaches handlers to the same binding, and initListeners also starts the first cache-size load.
 * The bottom button's text follows login state through updateLoginText, which runs at setup and
 * again after a login started by runAfterLogin. Cache and update results arrive through RxJava
 * observers that write back into the binding with safe calls.
 */
package cn.callerio.news.ui.usercenter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.basic.utils.UrlOpener
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.widget.TitleBar
import cn.callerio.news.config.ConfigKeys
import cn.callerio.news.databinding.FragmentSettingBinding
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.Version
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.model.login.LoginSuccessModel
import cn.callerio.news.network.AgreementUrls
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.SensorsPage
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.service.webview.X5WebViewFragment
import cn.callerio.news.ui.debug.DebugFragment
import cn.callerio.news.ui.homearticle.dialog.ConfirmDialog
import cn.callerio.news.ui.homearticle.dialog.LoginDialogHelper3
import cn.callerio.news.ui.splash.helper.LauncherHelper
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.ui.usercenter.activity.PrivacySettingActivity
import cn.callerio.news.ui.usercenter.activity.UserManagerActivity
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.PackageUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.utils.WebViewUtils
import cn.callerio.news.utils.YouthCacheUtils
import cn.callerio.news.utils.sputils.DebugSpUtils
import cn.callerio.news.view.dialog.UpdateDialog
import com.component.common.base.BaseFragment
import com.component.common.utils.DeviceScreenUtils
import io.reactivex.internal.observers.BlockingBaseObserver

class SettingFragment : BaseFragment(), SensorsPage {

    /**
     * Set in onCreateView, which alone uses the non-null assertion, right after assigning it;
     * every other use goes through safe calls.
     */
    private var binding: FragmentSettingBinding? = null

    // Five quick taps on the version label open the debug page; an untrusted device is checked first.
    private val mClick by lazy {
        object : NClick<Any>(5, 1000L) {
            override fun toDo(objects: Array<out Any>) {
                // The activity is captured as act so the trust dialog has a host; if the fragment
                // is detached, the tap does nothing.
                activity?.let { act ->
                    if (DebugSpUtils.trustedEquipment || DebugSpUtils.DEBUG_TRUSTED_EQUIPMENT.get()) {
                        MoreActivity.startFragment(activity, DebugFragment::class.java, null)
                    } else {
                        // The block passed to the dialog sets both trust flags before opening the
                        // debug page, so later taps take the first branch and skip the dialog.
                        LoginDialogHelper3.show(act) {
                            DebugSpUtils.trustedEquipment = true
                            DebugSpUtils.DEBUG_TRUSTED_EQUIPMENT.set(true)
                            MoreActivity.startFragment(activity, DebugFragment::class.java, null)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the root to the fragment framework, which adds the
        // returned view itself.
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        initListeners()
    }

    private fun initViews() {
        // Shows the app version and the inner version: for example, 3.2.0 and 15 give "v3.2.0 15".
        binding?.tvVersion?.text = "v%s %s".format(PackageUtils.getAppVersoin(), PackageUtils.getInnerVersion())
        binding?.root?.apply {
            // The title bar is looked up by id inside the root rather than through the binding; if
            // it is not found, the safe call skips its setup.
            val titleBar = findViewById<TitleBar>(R.id.titlebar_container)
            titleBar?.apply {
                setBackListener { activity?.finish() }
                setTitle(R.string.setting_center)
            }

        }

        // The update row shows only the public version, without the inner one.
        binding?.stvCheckUpdate?.setRightText("v%s".format(PackageUtils.getAppVersoin()))

        SplashHelper.getConfig().video_feed_conf

        updateLoginText()
    }

    /**
     * Chooses the logout label when MyApp.isLogin() is true and the login label otherwise.
     */
    private fun updateLoginText() {
        val isLogin = MyApp.isLogin()
        if (isLogin) {
            binding?.tvLogin?.text = "退出登录"
        } else {
            if (!isLogin) {
                binding?.tvLogin?.text = "登录"
            }
        }
    }

    /**
     * Starts the login model's toWxLoginPage flow; only the loginSuccess callback is overridden,
     * so the label refresh and the given action run only after a login that succeeds.
     */
    fun runAfterLogin(runnable: Runnable) {
        val loginModel = ZqModel.getLoginModel()
        loginModel.toWxLoginPage(activity, object : AbLoginCallBack(null) {
            override fun loginSuccess(loginSuccessModel: LoginSuccessModel?) {
                updateLoginText()
                runnable.run()
            }
        })

    }


    private fun initListeners() {
        binding?.stvAboutUs?.setOnClickListener {
            SensorsTracker.trackClick("my_setting_list_page", "my_setting_about_us_tab", "关于我们")
            val bundle = Bundle()
            // X5WebViewFragment receives a title under ConfigKeys.TITLE and the page address under
            // "url".
            bundle.putString(ConfigKeys.TITLE, DeviceScreenUtils.getStr(R.string.wx_setting_aboutus))
            bundle.putString("url", "https://api.news-app.example/html/app/about.html")
            MoreActivity.startFragment(activity, X5WebViewFragment::class.java, bundle)
        }

        binding?.stvCheckUpdate?.setOnClickListener {
            SensorsTracker.trackClick("my_setting_list_page", "my_setting_update_tab", "检查更新")
            checkUpdate()
        }
        binding?.stvAccountManage?.setOnClickListener {
            // Account management opens only after the login flow reports success.
            runAfterLogin(Runnable {
                UserManagerActivity.start(activity)
            })
        }

        binding?.stvPrivacySetting?.setOnClickListener { PrivacySettingActivity.start(activity) }

        binding?.stvClearCache?.setOnClickListener {
            SensorsTracker.trackClick("my_setting_list_page", "my_setting_clear_cache_tab", "清空缓存")
            // Nothing is cleared until the user confirms. Web view data is cleared first, then
            // clearAppCache runs; each emitted item reloads the size label and shows a toast
            // unless isActFinish is true. Stream errors are ignored, and exceptions thrown while
            // starting the work are only printed.
            ConfirmDialog.create(requireActivity()).setMessage(DeviceScreenUtils.getStr(R.string.clear_cache_info)).build().setOnConfirmListener {
                try {
                    WebViewUtils.destroyWebViewClear(activity)
                    YouthCacheUtils.clearAppCache().subscribe(object : BlockingBaseObserver<Any?>() {
                        override fun onNext(t: Any) {
                            loadCacheSize()
                            if (!isActFinish) {
                                YouthToastUtils.showToast(getString(R.string.cache_clear_finish))
                            }
                        }

                        override fun onError(e: Throwable) {}
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }.show()
        }
        // Fills the cache-size label once during setup; it is reloaded after each clear.
        loadCacheSize()

        binding?.stvUserAgreement?.setOnClickListener {
            SensorsTracker.trackClick("my_setting_list_page", "my_setting_agreement_tab", "用户协议")
            // After the launch agreement is accepted, the page opens through NavHelper with the
            // activity; before that, UrlOpener is given the context instead.
            if (LauncherHelper.isAgreed()) {
                NavHelper.openWeb(
                    activity,
                    AgreementUrls.USER_AGREEMENT_URL
                )
            } else {
                UrlOpener.openUrl(requireContext(), AgreementUrls.USER_AGREEMENT_URL)
            }

        }

        binding?.tvLogin?.setOnClickListener {
            // A tap while logged in logs out and closes the screen; otherwise the login check
            // runs, and its callback sets the label to the logout text.
            if (MyApp.isLogin()) {
                ZqModel.getLoginModel().logout()
                finish()
            } else {
                UserUtil.checkLoginGoTaskCenter(activity, Runnable { binding?.tvLogin?.text = "退出登录" }, "", "")
            }

        }

        binding?.tvVersion?.setOnClickListener {
            // Debug builds open the debug page on a single tap; other builds count taps through
            // mClick.
            if (MyApp.isDebug()) {
                MoreActivity.startFragment(activity, DebugFragment::class.java, null)
            } else {
                mClick.nClick()
            }
        }

        binding?.stvPrivacyPolicy?.setOnClickListener { NavHelper.openWeb(activity, AgreementUrls.PRIVACY_POLICY_URL) }

        binding?.stvInfoGather?.setOnClickListener {
            NavHelper.openWeb(
                activity,
                "http://api.news-app.example/html/aboutPage/infoGather.html"
            )
        }

        binding?.stvShareList?.setOnClickListener {
            NavHelper.openWeb(
                activity,
                "http://api.news-app.example/html/app/gxqd.html"
            )
        }

        binding?.stvTeenMode?.setOnClickListener {
            // The fragment is built as an instance with false and an empty string, so it is passed
            // directly rather than as a class.
            val fragment = TeenModeFragment.newInstance(false, "")
            MoreActivity.startFragment(activity, fragment)
        }
    }
    private fun checkUpdate() {
        // The subscription is added to compositeDisposable as soon as it starts, so it is held
        // with the fragment's other disposables.
        ApiService.getInstance().checkVersion()
            .doOnSubscribe { compositeDisposable.add(it) }
            .subscribe(object : BlockingBaseObserver<BaseResponseModel<Version>?>() {
                override fun onNext(data: BaseResponseModel<Version>) {
                    if (data.success) {
                        // A version code at or below the installed one only shows the "already latest" toast;
                        // anything higher opens the update dialog. Unsuccessful responses and
                        // errors show nothing.
                        val ctx = context ?: return
                        // For example, a server code of 120 against an installed 118 opens the
                        // dialog, while 118 or anything lower gives the toast.
                        if (data.items.versionCode <= ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionCode) {
                            ToastUtils.showToast("已经是最新版本")
                        } else {
                            // UpdateDialog.create may return null, and then no dialog is shown.
                            val updateDialog = UpdateDialog.create(data.items)
                            updateDialog?.show()
                        }
                    }
                }

                override fun onError(e: Throwable) {}
            })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getSensorsPageName(): String {
        // Matches the page name passed as the first argument of every trackClick call on this
        // screen.
        return "my_setting_list_page"
    }

    override fun getSensorsPageTitle(): String {
        return "设置中心页"
    }

    /**
     * Receives the cache size as a ready-made string and puts it on the clear-cache row; on error
     * the row keeps its previous text.
     */
    private fun loadCacheSize() {
        YouthCacheUtils.getAppCacheSize()
            .subscribe(object : BlockingBaseObserver<String?>() {
                override fun onNext(size: String) {
                    binding?.stvClearCache?.setRightText(size)
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    companion object
}
