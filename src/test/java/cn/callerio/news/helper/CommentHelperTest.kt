/*
 * Runs CommentHelper against a local BackendServer. A login with a WeChat code stores the user
 * first. A reply is then typed into the helper's dialog and sent, praised, and read back. Network
 * answers do not arrive within the call, so each step polls with settle while idling the main
 * looper. The final load must show the reply as supported, with an oper of 1, which requires the
 * praise to have reached the server before the load.
 */
package cn.callerio.news.helper

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import cn.callerio.news.backend.BackendServer
import cn.callerio.news.listener.CommentActionListener
import cn.callerio.news.model.Article
import cn.callerio.news.model.ArticleComment
import cn.callerio.news.network.ApiConfig
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.utils.UserUtil
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CommentHelperTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own started server, and
     * the After method stops it.
     */
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    /**
     * Polls until the condition holds or 5000 ms pass, idling the main looper each turn so results
     * posted there get delivered. On timeout it returns silently and leaves the next assertion to
     * fail.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first search that returns the first EditText in the view tree. A view that is neither
     * an EditText nor a group yields null, and so does a tree with no EditText.
     */
    private fun firstEdit(v: android.view.View): EditText? = v as? EditText
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstEdit(g.getChildAt(it)) } }

    @Test
    fun replyIsSentPraisedAndListedAsOwn() {
        // Points the API at this test's server before any request is made.
        ApiConfig.serverUrl = server.url
        var loggedIn = false
        // The login's items become the current user, so the reply and the praise below go out as
        // that user.
        ApiService.getInstance().wxLogin("wx-code").subscribe { UserUtil.setUserInfo(it.items); loggedIn = true }
        settle { loggedIn }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val added = mutableListOf<ArticleComment>()
        val loaded = mutableListOf<List<ArticleComment>>()
        val helper = CommentHelper(Article().apply { id = "1001" }, activity, CompositeDisposable(), object : CommentActionListener {
            override fun onLoadSuccess(list: ArrayList<ArticleComment>) { loaded += list }
            override fun onLoadError(e: Throwable) {}
            override fun onCommentLiked(comment: ArticleComment) {}
            override fun onReplyAdded(parentCommentId: String, comment: ArticleComment) { added += comment }
            override fun onCommentDeleted(parentComment: ArticleComment, comment: ArticleComment?) {}
            override fun onCommentUpdated(comment: ArticleComment) {}
        })
        val comment = ArticleComment().apply { id = "C1" }

        // Opens the reply dialog. The test then fills the dialog's first EditText and presses the
        // positive button, as a user would.
        helper.replyTo(comment, null)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        firstEdit(dialog.window!!.decorView)!!.setText("说得好")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { added.isNotEmpty() }
        assertEquals("说得好", added[0].content)

        var praised = false
        helper.praise(comment, added[0]) { praised = true }
        // Asserted before settling: the local support count must already be 1 when praise returns,
        // before the server's answer arrives.
        assertEquals(1, added[0].support_count)
        settle { praised }
        // Loads the replies under C1 for article 1001; the list must hold exactly one entry, the
        // reply posted above.
        helper.loadComments("1001", 0, "C1")
        settle { loaded.isNotEmpty() }
        val reply = loaded[0].single()
        assertTrue(reply.isSupport)
        assertEquals(1, reply.oper)
    }
}
