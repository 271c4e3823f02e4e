/*
 * Shares an article pointed at the local backend from ShareDialog in grid mode by clicking its
 * WEIXIN item, and returns what the share callback recorded. With WechatApp installed, a user who
 * is not signed in gets one error. After backend.login, the same share reports success through the
 * wechat_friend way.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.os.Looper
import android.widget.GridView
import androidx.appcompat.app.AppCompatActivity
import cn.callerio.news.R
import cn.callerio.news.model.Article
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.NavDialogInfo
import cn.callerio.news.model.share.IShareCallBack
import cn.callerio.news.service.share.ShareInfo
import cn.callerio.news.service.share.impl.WechatApp
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.view.adapter.ShareAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareDialogTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.stop()

    private fun share(activity: AppCompatActivity): List<String> {
        val results = mutableListOf<String>()
        val article = Article().apply { id = "1001"; title = "好文"; url = "${backend.server.url}article/detail?id=1001" }
        val info = ShareInfo(article, "article", 0, 2, "", object : IShareCallBack {
            override fun onSharePreOk() {}
            override fun onShareOk(shareInfo: ShareInfo, it: BaseResponseModel<NavDialogInfo>) { results += "ok " + shareInfo.shareWayName }
            override fun onShareErr() { results += "error" }
        })
        val dialog = ShareDialog(activity).setShareInfo(info).setArticle(article)
        dialog.setLayoutMode(ShareDialog.MODE_GRID).setupAndShow()
        val grid = dialog.findViewById<GridView>(R.id.share_grid)
        val adapter = grid.adapter as ShareAdapter
        // The item is found by enumName rather than a fixed position, and first throws if WEIXIN
        // is not offered.
        val wechat = (0 until adapter.count).first { adapter.getItem(it).enumName == "WEIXIN" }
        // A null view and id 0 are enough, because the grid's item-click listener gets the
        // position.
        grid.performItemClick(null, wechat, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // Both outcomes close the dialog after the click.
        assertFalse(dialog.isShowing)
        return results
    }

    @Test
    fun aWechatShareRunsTheShareTaskWhichTheBackendTakesFromASignedInUser() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        WechatApp.install(activity)
        // Exactly one entry, so the callback fires once per share.
        assertEquals(listOf("error"), share(activity))

        backend.login("13600004444")
        assertEquals(listOf("ok wechat_friend"), share(activity))
    }
}
