/*
 * Watches for apps to be installed and handles the data tied to each one, and fetches material
 * tasks from the server filtered by which configured packages are installed. Callers register a
 * package name with a MarketTask, PromoteMediaValueData or MediaAssistData. A delayed runnable
 * then polls about every 5 seconds through YouthThreadUtils. Each poll finds the registered
 * packages that are now installed, invokes the matching public callback, reports the install for
 * market and promote data, and drops those entries. Polling continues while entries remain and
 * stops once 10 minutes have passed since the last registration.
 */
package cn.callerio.news.mob.helper

import cn.callerio.news.MyApp
import cn.callerio.news.basic.network.bean.YouthResponse
import cn.callerio.news.basic.utils.JsonUtils2
import cn.callerio.news.basic.utils.UrlOpener
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.helper.AppLauncher
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.module.assist.MediaAssistData
import cn.callerio.news.mob.module.promote.bean.PromoteMediaValueData
import cn.callerio.news.mob.module.promote.manager.PromoteMediaValueManager
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.ui.market.bean.MarketTask
import cn.callerio.news.ui.market.manager.MarketTaskManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

object ModulePackageInstallHelper {
    private val classTarget: String = ModulePackageInstallHelper::class.java.simpleName

    // 最后一次插入任务时间距离当前时间超过10分钟后，停止检测
    private const val maxTaskInvalidTime: Long = 600000

    /**
     * 包安装信息
     * @String packageNames
     * @Any relationalData
     */
    private val packageInstallInfo: ConcurrentHashMap<String, Any> by lazy(LazyThreadSafetyMode.SYNCHRONIZED, {
        return@lazy ConcurrentHashMap<String, Any>()
    })
    /**
     * 包安装的包名
     */
    private val installedPackageNames: CopyOnWriteArraySet<String> by lazy(LazyThreadSafetyMode.SYNCHRONIZED, {
        return@lazy CopyOnWriteArraySet<String>()
    })
    /**
     * 最后一次插入任务时间
     */
    private var insertInstallInfoTime: Long = 0
    /**
     * Each run checks once and reposts itself only while entries are left, so the poll stops when
     * the map empties or the time window from insertPackageInstallCheckRunnable runs out.
     */
    private val packageInstallRunnable: Runnable = Runnable {
        LogUtils.e(classTarget, "通过应用包名监测应用安装: TaskCount=${packageInstallInfo.size}")
        handlePackageInstallCheckAction()
        if (packageInstallInfo.isNotEmpty()) {
            insertPackageInstallCheckRunnable()
        }
    }

    /**
     * A null or empty name, or null data, is ignored. Registering the same package again replaces
     * its data. Every registration restarts the 10-minute window.
     */
    fun insertPackageInsertInfo(packageName: String?, relationalData: Any?) {
        if (packageName.isNullOrEmpty() || relationalData == null) {
            return
        }
        packageInstallInfo[packageName] = relationalData
        insertInstallInfoTime = System.currentTimeMillis()
        // The runnable is removed before it is posted so that one registration never leaves two
        // copies of it queued. The next check then runs 5 seconds after the latest insert.
        removePackageInstallCheckRunnable()
        insertPackageInstallCheckRunnable()
    }

    private fun insertPackageInstallCheckRunnable() {
        // For example, with the last insert at t=0, the post at t=595000 still runs. At t=600000
        // nothing is posted, and any entries left stay in the map until the next insert restarts
        // polling.
        if (System.currentTimeMillis() - insertInstallInfoTime >= maxTaskInvalidTime) {
            LogUtils.e(classTarget, "距离最后一次插入应用包名已过去10分钟: TaskCount=${packageInstallInfo.size}")
            return
        }
        YouthThreadUtils.postDelayed(packageInstallRunnable, 5000)
    }

    private fun removePackageInstallCheckRunnable() {
        YouthThreadUtils.removeCallbacks(packageInstallRunnable)
    }

    private fun handlePackageInstallCheckAction() {
        // The set is reused across polls, so it is cleared here to hold only the names found
        // installed in this pass.
        installedPackageNames.clear()
        if (packageInstallInfo.isNotEmpty()) {
            for (entry in packageInstallInfo) {
                if (entry.key.isNotEmpty() && AppLauncher.isPackageInstalled(entry.key)) {
                    // The name is recorded before the type check, so an installed entry whose data
                    // matches none of the three types is still removed, with no callback.
                    installedPackageNames.add(entry.key)
                    val instance = entry.value
                    when (instance) {
                        is MarketTask -> {
                            marketTaskInstallCallback?.invoke((entry.value as MarketTask))
                            reportMarketTaskPackageInstalled((entry.value as MarketTask))
                        }
                        is PromoteMediaValueData -> {
                            promoteMediaInstallCallback?.invoke((entry.value as PromoteMediaValueData))
                            reportPromoteMediaDataPackageInstalled((entry.value as PromoteMediaValueData))
                        }
                        is MediaAssistData -> {
                            assistTaskInstallCallback?.invoke((entry.value as MediaAssistData))
                        }
                    }
                }
            }
        }
        // Installed entries are removed after the loop, so each installed package fires its
        // callback and report once and is no longer checked.
        if (installedPackageNames.isNotEmpty()) {
            for (packageName in installedPackageNames) {
                packageInstallInfo.remove(packageName)
            }
        }
    }

    /**
     * 应用安装后调用对应接口
     */
    var marketTaskInstallCallback: ((MarketTask) -> Unit)? = null
    private fun reportMarketTaskPackageInstalled(marketTask: MarketTask) {
        // Only taskType 1 sends the install report. A non-empty taskPartner also sends partner
        // state 4, and the two reports are independent.
        if (marketTask.taskType == 1) {
            MarketTaskManager.reportTaskInstalled(marketTask)
        }
        if (marketTask.taskPartner != "") {
            MarketTaskManager.reportPartnerState(marketTask, 4)
        }
    }

    /**
     * 推广应用安装后调用接口
     */
    var promoteMediaInstallCallback: ((PromoteMediaValueData) -> Unit)? = null
    private fun reportPromoteMediaDataPackageInstalled(promoteMediaValueData: PromoteMediaValueData) {
        PromoteMediaValueManager.reportPartnerTaskState(promoteMediaValueData, "install")
    }

    /**
     * 应用安装后调用对应接口
     */
    var assistTaskInstallCallback: ((MediaAssistData) -> Unit)? = null

    /**
     * 已登录账户请求对应素材任务模块下相应类别任务列表
     *
     * @param type "Trial" -- 应用试玩类型任务
     * @param type "Install" -- 应用安装类型任务
     */
    fun requestMaterialTask(type: String, resultCallback: (TaskCenterItemInfo) -> Unit) {
        // When not logged in, or when no material packages are configured, resultCallback is never
        // invoked.
        if (!MyApp.isLogin()) {
            return
        }
        val taskMaterialPackages = ModuleMediaConfigHelper.getTaskMaterialPackages()
        if (taskMaterialPackages == null || taskMaterialPackages.isEmpty()) {
            return
        }
        val packageNames = ArrayList<String>()
        ModuleMediaConfigHelper.getTaskMaterialPackages()?.let { list ->
            for (packageName in list) {
                if (packageName.isNotEmpty()) {
                    val installed = AppLauncher.isPackageInstalled(packageName)
                    // "Trial" keeps only installed packages, and "Install" keeps only packages
                    // that are not installed. Any other type adds nothing, so the request is
                    // skipped at the empty check below.
                    if (type == "Trial") {
                        if (!installed) {
                            LogUtils.a("TaskCenterFragment", "应用未安装，暂时不请求应用试玩任务: PackageName=$packageName")
                            continue
                        }
                        packageNames.add(packageName)
                    } else if (type == "Install") {
                        if (installed) {
                            LogUtils.a("TaskCenterFragment", "应用已安装，暂时不请求应用安装任务: PackageName=$packageName")
                            continue
                        }
                        packageNames.add(packageName)
                    }
                }
            }
        }
        if (packageNames.isNullOrEmpty()) {
            return
        }
        // "Install" is sent as 0 and any other type as 1, with the package list as JSON. The
        // callback runs only when the response has non-null items.
        ApiService.getInstance().getMaterialTaskList(if (type == "Install") 0 else 1, JsonUtils2.toJson(packageNames)).subscribeResponse(onSuccess = { response: YouthResponse<TaskCenterItemInfo> ->
            response.items?.let { items: TaskCenterItemInfo ->
                resultCallback.invoke(items)
            }
        })
    }
}
