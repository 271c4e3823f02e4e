/*
 * Supplies the short-video screen with box data and user info. The box LiveData and its refresh
 * are delegated to TaskCenterHelper. requestUserInfo fetches the user, zeroes the wx and phone
 * status fields, stores the user in the login model and then publishes it.
 */
package cn.callerio.news.ui.shortvideo2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.callerio.news.MyApp
import cn.callerio.news.model.ShortVideoBox
import cn.callerio.news.model.UserInfo
import cn.callerio.news.model.ZqModel
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper

class ShortVideoViewModel : ViewModel() {
    /**
     * Only this class writes the mutable holder. Observers get the read-only userInfo view.
     */
    private val userInfoData = MutableLiveData<UserInfo>()
    val userInfo: LiveData<UserInfo> = userInfoData

    fun getShortVideoBox(): MutableLiveData<ShortVideoBox> = TaskCenterHelper.getShortVideoBoxData()

    fun refreshTasks() {
        TaskCenterHelper.refreshShortVideoBox()
    }

    fun requestUserInfo() {
        // Passes null when logged in and "1" otherwise as getUserInfo's argument.
        ApiService.getInstance().getUserInfo(if (MyApp.isLogin()) null else "1").subscribeResponse(
            onSuccess = {
                val items = it.items
                if (items != null) {
                    items.wx_status = 0
                    items.phone_status = 0
                    ZqModel.getLoginModel().updateUser(it.items!!)
                    // postValue hands the value to the main thread, so this callback may run on
                    // any thread. A response whose items is null posts nothing.
                    userInfoData.postValue(items)
                }
            }
        )
    }


}
