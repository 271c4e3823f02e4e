package cn.callerio.news.ui.taskcenter.helper

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.callerio.news.MyApp
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.basic.ext.findActivity
import cn.callerio.news.model.ShortVideoBox
import cn.callerio.news.model.Sign
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.event.TaskCenterRefreshSignEvent
import cn.callerio.news.model.taskcenter.TaskCenterBoxInfo
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.model.taskcenter.TaskCenterTaskInfo
import cn.callerio.news.model.taskcenter.TaskCenterSignDialogData
import cn.callerio.news.model.taskcenter.TaskCenterSignInfo
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterRewardDialog
import cn.callerio.news.ui.taskcenter.dialog.TaskShareRewardDialog
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.view.guide.GuideView
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable

/**
 * The old task center's data and the actions its views share: the sign info with the user's
 * balances, the task list and the treasure box, each loaded from the backend, cached and handed
 * to the views through LiveData. Until the backend answers (or while logged out) the views show
 * the built-in data of [TaskCenterConstant].
 */
object TaskCenterHelper {

    private val signInfoLiveData = MutableLiveData<TaskCenterSignInfo>()
    private val taskListLiveData = MutableLiveData<List<TaskCenterItemInfo>>()
    private val boxLiveData = MutableLiveData<TaskCenterBoxInfo>()
    private val signDialogLiveData = MutableLiveData<TaskCenterSignDialogData>()
    private var cachedSignInfo: TaskCenterSignInfo? = null
    private var cachedTaskList: List<TaskCenterItemInfo>? = null
    private var cachedTaskInfo: TaskCenterTaskInfo? = null
    private var signHandled = false
    private var popupShowing = false

    /** Set while a sign reward is claimed here, whose own dialog stands for the sign popups. */
    var skipSignPopups = false

    /** How many newcomer tasks show before the list folds. */
    fun getTaskFoldCount() = 2

    fun getSignInfoLiveData() = signInfoLiveData
    fun getTaskListLiveData() = taskListLiveData
    fun getBoxLiveData() = boxLiveData
    fun getSignDialogLiveData() = signDialogLiveData
    fun getSignDialogData() = signDialogLiveData

    fun getCachedSignInfo() = cachedSignInfo
    fun getCachedTaskList() = cachedTaskList

    /** The new task center's header (balances, reward bubbles, withdrawers) from the last task list. */
    fun getHeaderData() = cachedTaskInfo

    /** The header's reward bubbles, which the page's guides wait for. */
    fun getGuideTasks() = cachedTaskInfo?.bubbleList

    /** The sign info to show: the loaded one, else the built-in one. */
    fun getDisplaySignInfo(): TaskCenterSignInfo =
        cachedSignInfo ?: Gson().fromJson(TaskCenterConstant.TASK_CENTER_SIGN_DATA, TaskCenterSignInfo::class.java)

    fun getDisplayTaskList(): List<TaskCenterItemInfo> = cachedTaskList ?: getInitialTaskList()

    /**
     * The loaded task list, else the built-in one: its head tasks as one grid (item_type 2), then
     * its daily (4) and advanced (5) tasks.
     */
    fun getInitialTaskList(): List<TaskCenterItemInfo> {
        cachedTaskList?.let { return it }
        val data = Gson().fromJson(TaskCenterConstant.TASK_CENTER_DATA, JsonObject::class.java)
        fun tasks(key: String, type: Int) = data.getAsJsonArray(key)
            .map { Gson().fromJson(it, TaskCenterItemInfo::class.java).also { task -> task.item_type = type } }
        val grid = TaskCenterItemInfo().apply {
            item_type = 2
            item_data = ArrayList(tasks("heard", 2))
        }
        return listOf(grid) + tasks("daily", 4) + tasks("advance", 5)
    }

    /** Drops the loaded data, so the next load fetches it again. */
    fun resetData() {
        cachedSignInfo = null
        cachedTaskList = null
        cachedTaskInfo = null
    }

    fun loadSignData(onSuccess: () -> Unit, onError: (Throwable) -> Unit): Disposable =
        ApiService.getInstance().getSignInfo().compose(RxSchedulers.io_main()).subscribe({ response ->
            val info = response.items
            if (response.success && info != null) {
                cachedSignInfo = info
                signInfoLiveData.value = info
                onSuccess()
            } else {
                onError(IllegalStateException(response.message))
            }
        }, { onError(it) })

    fun loadTaskList(onLoadingDone: () -> Unit, onLoadingError: (Throwable) -> Unit): Disposable =
        ApiService.getInstance().getTaskList().compose(RxSchedulers.io_main()).subscribe({ response ->
            val list = response.items?.list
            if (response.success && list != null) {
                cachedTaskInfo = response.items
                cachedTaskList = list
                taskListLiveData.value = list
                onLoadingDone()
            } else {
                onLoadingError(IllegalStateException(response.message))
            }
        }, { onLoadingError(it) })

    /** Loads the treasure box of a logged-in user. */
    fun loadExtraData() {
        if (!MyApp.isLogin()) return
        ApiService.getInstance().getTaskBox().compose(RxSchedulers.io_main())
            .subscribe({ response -> response.items?.let { boxLiveData.value = it } }, {})
    }

    /** Reloads what the app config may have changed: the treasure box. */
    fun refreshData(context: Context) {
        loadExtraData()
    }

    /** Today's sign reward: the task of today's day. */
    fun getSignRewardInfo(): TaskCenterItemInfo? = todaySign()?.alert?.task

    /** Today's day while its red packet is still to open. */
    fun getRedPackSign(): Sign? = todaySign()?.takeUnless { it.isSigned() }

    private fun todaySign(): Sign? = cachedSignInfo?.sign?.firstOrNull { it.isToday() }

    /**
     * Opens today's sign red packet: claims it, then shows the sign success dialog with the coins
     * won, and runs [onDone].
     */
    fun openSignRedPack(context: Context, sign: Sign, onDone: () -> Unit) {
        skipSignPopups = true
        ZqModel.loadRewardRequestModel().requestTaskCenterReward(
            context.findActivity(), "sign_reward_action", "user_sign", "${sign.day}", null,
            { info ->
                skipSignPopups = false
                signDialogLiveData.value = TaskCenterSignDialogData(true, info.score)
                onDone()
            }
        ) { error ->
            skipSignPopups = false
            ToastUtils.showToast(error.message)
        }
    }

    /** A signed day asked again: its task (the double reward) is opened. */
    fun showSignRewardDialog(context: Context, sign: Sign) {
        sign.alert?.task?.let { NavHelper.navigate(context.findActivity(), it) }
    }

    /** Marks the sign as handled once today's day is signed. */
    fun bindSignState(context: Context) {
        if (todaySign()?.isSigned() == true) signHandled = true
    }

    fun setSignHandled(handled: Boolean) {
        signHandled = handled
    }

    fun shouldHideTaskHead() = signHandled

    /**
     * The sign guide over [anchor], shown to a logged-in user once; null when it is not due.
     */
    fun createSignGuide(activity: Activity, anchor: View, onDismiss: () -> Unit): GuideView? {
        if (!MyApp.isLogin() || signHandled || YouthSpUtils.taskCenterGuideCount.get() > 0) return null
        YouthSpUtils.taskCenterGuideCount.set(1)
        return GuideView(activity, anchor, onDismiss)
    }

    /** A newcomer's withdraw is opened through the sign red packet while its money waits there. */
    fun shouldOpenWithdraw() = isWithdrawReady()

    fun openWithdraw(activity: Activity?) {
        activity?.let { prepareWithdraw(it) }
    }

    /** Whether the balance holds a newcomer's first withdraw. */
    fun isWithdrawReady(): Boolean {
        val user = cachedSignInfo?.user ?: return false
        return user.isFirstExtract() && user.red_packet > 0
    }

    /** Opens the withdraw page for the first withdraw of the red packet balance. */
    fun prepareWithdraw(context: Context) {
        NavHelper.openWithdrawPage(context.findActivity())
    }

    /**
     * A task under the sign strip: a done task claims its reward; a share task with a reading goal
     * first tells how far it is; any other task opens where it leads.
     */
    fun handleTaskClick(activity: Activity, item: TaskCenterItemInfo) {
        when {
            item.status == 1 -> ZqModel.loadRewardRequestModel().requestTaskCenterReward(
                activity, "task_reward_action", item.reward_action, "", null,
                { EventBus.getInstance().post(TaskCenterRefreshSignEvent()) },
                { ToastUtils.showToast(it.message) })
            !item.diff_num.isNullOrEmpty() && !item.title_total.isNullOrEmpty() ->
                TaskCenterRewardDialog(activity, false, item) { NavHelper.navigate(activity, item) }.show()
            else -> NavHelper.navigate(activity, item)
        }
    }

    /**
     * The task center popup of the app config: the hot-share prompt, shown once over the task
     * center when configured, for the hot-share task of the list.
     */
    fun prepareTaskCenter(activity: Activity) {
        val popup = SplashHelper.getConfig().getTask_center_popup()
        if (popup == null || popup.is_show() != 1 || popupShowing) return
        val task = (cachedTaskList ?: return).flatMap { listOf(it) + (it.item_data ?: emptyList()) }
            .firstOrNull { it.action == popup.action } ?: return
        popupShowing = true
        TaskShareRewardDialog(activity, task).show()
    }

    fun isPopupShowing() = popupShowing

    /** With no popup to show, a waiting box reward is loaded again so the box shows it. */
    fun checkReward(activity: Activity) {
        loadExtraData()
    }

    /** Back on the home page: the treasure box is loaded again, its wait may have run out meanwhile. */
    fun onHomeResume(activity: Activity) = loadExtraData()

    /** Another user (or none): the old user's data is dropped and the box loaded for the new one. */
    fun onUserRefresh() {
        resetData()
        loadExtraData()
    }

    private val shortVideoBoxLiveData = MutableLiveData<ShortVideoBox>()

    /** The short-video page's box, which the page keeps in its view model. */
    fun getShortVideoBoxData() = shortVideoBoxLiveData

    fun refreshShortVideoBox() = loadExtraData()
}
