/*
 * Shows one top-level comment with its replies and lets the user reply to, like or delete them.
 * onViewCreated reads the article, the comment and a from-type from the arguments, then builds a
 * CommentHelper whose listener callbacks update the header, the CommentDetailAdapter rows and the
 * status view, and wires the click handlers. Loading waits for lazyLoad through
 * FragmentLazyLoadProxy: it either shows the empty state and opens the reply box, or asks the
 * helper to fetch replies. lazyLoad reads commentHelper and articleComment, which are only set in
 * onViewCreated. Changes are broadcast as EventBus events and mirrored into commentListFragment
 * when it is set.
 */
package cn.callerio.news.ui.homearticle.articledetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.basic.event.ActivityResumeEvent
import cn.callerio.news.basic.event.ConfigRefreshEvent
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.basic.imageload.ImageLoader
import cn.callerio.news.basic.network.exception.YouthResponseException
import cn.callerio.news.basic.utils.ResUtils
import cn.callerio.news.databinding.FragmentCommentDetailBinding
import cn.callerio.news.extensions.setVisible
import cn.callerio.news.helper.CommentHelper
import cn.callerio.news.listener.CommentActionListener
import cn.callerio.news.model.Article
import cn.callerio.news.model.ArticleComment
import cn.callerio.news.model.event.ArticleCommentDeleteEvent
import cn.callerio.news.model.event.ArticleCommentInsertEvent
import cn.callerio.news.model.event.ArticleCommentUpdateEvent
import cn.callerio.news.ui.homearticle.adapter.CommentDetailAdapter
import cn.callerio.news.utils.FragmentLazyLoadProxy
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.old.YouthDateUtils
import cn.callerio.news.window.FloatWindowManager
import com.component.common.base.BaseFragment
import kotlin.properties.Delegates

/**
 * 类描述：评论详情
 */
class CommentDetailFragment : BaseFragment(),
    FragmentLazyLoadProxy.IFragmentLazyLoad {

    companion object {

        /**
         * Opens this fragment inside a MoreActivity, packing the values under the same keys
         * onViewCreated reads back, so the key strings must match on both sides.
         */
        fun startActivity(context: Context, article: Article, articleComment: ArticleComment, fromType: Int = 0) {
            val extras = Bundle().apply {
                putParcelable("article", article)
                putParcelable("articleComment", articleComment)
                putInt("article_from_type", fromType)
            }
            MoreActivity.startFragment(context, CommentDetailFragment::class.java, extras)
        }
    }

    /**
     * These notNull delegates throw if read before onViewCreated assigns them, including after it
     * returns early through finish because an argument is missing.
     */
    private var article: Article by Delegates.notNull()
    private var articleComment: ArticleComment by Delegates.notNull()
    private lateinit var commentHelper: CommentHelper
    /**
     * The force-unwrap before setFromType holds: if arguments were null, the article lookup has
     * already returned through finish, so getInt yields the stored value or the default 0.
     */
    private var articleFromType: Int? = null
    /**
     * When set, edits made here are also pushed into it, and finish goes back through
     * onBackPressed instead of closing the host.
     */
    private var commentListFragment: CommentListFragment? = null
    private var binding : FragmentCommentDetailBinding? = null
    private val adapter: CommentDetailAdapter by lazy {
        CommentDetailAdapter() }
    private val lazyLoad: FragmentLazyLoadProxy by lazy { FragmentLazyLoadProxy() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCommentDetailBinding.inflate(inflater,container,false)
        return binding?.root
    }

    //更新状态栏
    override fun initStatusBar() {
        // The base status bar setup runs only when the host is a MoreActivity; under any other
        // host it is left alone.
        if (this.activity is MoreActivity) {
            super.initStatusBar()
        }
    }

    /**
     * Config refreshes and activity resumes both re-read isSupport into the header like button and
     * redraw the reply rows, so a like made elsewhere shows up here. The subscriptions are tied to
     * the lifecycle.
     */
    override fun onRegisterEvent() {
        EventBus.getInstance().subscribe(lifecycle,ConfigRefreshEvent::class.java) {
            refreshPraiseState()
        }
        EventBus.getInstance().subscribe(lifecycle,ActivityResumeEvent::class.java) {
            refreshPraiseState()
        }
    }

    private fun refreshPraiseState() {
        binding?.praiseView?.setSelected(this.articleComment.isSupport)
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lazyLoad.with(this)
        FloatWindowManager.getInstance().register(this)
        // A missing argument closes the screen and returns, so none of the setup below runs.
        this.article = arguments?.getParcelable<Article>("article") ?: return finish()
        this.articleComment = arguments?.getParcelable<ArticleComment>("articleComment") ?: return finish()
        this.articleFromType = arguments?.getInt("article_from_type", 0)
        commentHelper = CommentHelper(this.article, requireActivity(), this.compositeDisposable, object : CommentActionListener {
            override fun onLoadSuccess(list: ArrayList<ArticleComment>) {
                // An empty result shows the empty state. Otherwise the rows are appended, followed
                // by a footer that reads "all replies shown".
                if (list.isEmpty()) {
                    binding?.statusView?.showEmpty()
                } else {
                    adapter.addData(list)
                    val footer = LayoutInflater.from(context).inflate(R.layout.comment_more_item, null)
                    footer.findViewById<TextView>(R.id.title_tv).text = "已显示全部回复"
                    adapter.addFooterView(footer)
                    binding?.statusView?.showContent()
                }
            }

            override fun onLoadError(e: Throwable) {
                (e as? YouthResponseException)?.let {
                    // A YouthResponseException with code 200008 shows its message and closes the
                    // screen. Every other failure shows the error view, and tapping that view
                    // retries the load.
                    if (it.errorCode == 200008){
                        ToastUtils.showToast(it.message)
                        finish()
                        return
                    }
                }
                binding?.statusView?.showError()
            }

            override fun onCommentLiked(comment: ArticleComment) {

            }

            override fun onReplyAdded(parentCommentId: String, comment: ArticleComment) {
                // Adds one to the count, gives the reply its subid as its id, puts it at the top
                // of the list and announces it with the parent. For example, a reply_count of 3
                // becomes 4 and the header reads "4条回复".
                articleComment.reply_count = articleComment.reply_count + 1
                comment.id = comment.subid
                articleComment.article = article
                binding?.replyCountText?.text = String.format("%s条回复", articleComment.reply_count)
                adapter.addData(0, comment)
                EventBus.getInstance().post(ArticleCommentInsertEvent(articleComment, comment))
                commentListFragment?.addReply(parentCommentId, comment, false)
                binding?.statusView?.showContent()
            }

            override fun onCommentDeleted(parentComment: ArticleComment, comment: ArticleComment?) {
                parentComment.article = article
                // A non-null comment means one reply was removed: the count drops, the header
                // shows "暂无回复" at zero, and the empty state appears once no rows remain. A null
                // comment means the parent itself was deleted, so the deletion is announced and
                // the screen closes, unless the activity is already finishing.
                if (comment != null) {
                    parentComment.reply_count--
                    binding?.replyCountText?.text = if (parentComment.reply_count == 0) "暂无回复" else String.format("%s条回复", parentComment.reply_count)
                    adapter.remove(comment)
                    EventBus.getInstance().post(ArticleCommentDeleteEvent(parentComment, comment))
                    commentListFragment?.removeReply(parentComment, comment, false)
                    if (adapter.data.isEmpty()) {
                        binding?.statusView?.showEmpty()
                    }
                } else if (!isActFinish) {
                    EventBus.getInstance().post(ArticleCommentDeleteEvent(parentComment))
                    commentListFragment?.removeReply(parentComment, comment, false)
                    finish()
                }
            }

            override fun onCommentUpdated(comment: ArticleComment) {

            }

        })
        commentHelper.setFromType(this.articleFromType!!)
        binding?.backImage?.setOnClickListener { finish() }

        // The header text follows the same zero-or-count rule the delete callback uses.
        if (articleComment.reply_count == 0) {
            binding?.replyCountText?.text = "暂无回复"
        } else {
            binding?.replyCountText?.text = String.format("%s条回复", articleComment.reply_count)
        }

        ImageLoader.getInstance().load(binding?.avatarImage, articleComment.avatar, false)
        binding?.nicknameText?.text = articleComment.nickname
        binding?.praiseView?.bind(articleComment)
        binding?.praiseView?.setOnClickListener {
            this.doParentCommentPrise()
        }

        // The more button is shown only when oper is 1.
        binding?.moreImage.setVisible(articleComment.oper == 1)
        binding?.moreImage?.setOnClickListener { v ->
            commentHelper.showMoreMenu(v, articleComment)
        }

        binding?.contentText?.text = articleComment.content

        // 评论时间日期
        val addTime = if (0L == articleComment.add_time) "刚刚" else YouthDateUtils.getTimeSummary(articleComment.add_time)
        binding?.timeText?.text = ResUtils.getString(R.string.comment_info_tag, addTime)

        binding?.replyButton?.setOnClickListener {
            commentHelper.replyTo(articleComment, null)
        }

        binding?.statusView?.setOnErrorClickListener {
            // Retrying reloads with the same article id, source type and comment id as the first
            // load.
            this.commentHelper.loadComments(this.article.id, this.article.source_type, this.articleComment.id)
        }

        adapter.setOnReplyClick {
            commentHelper.replyTo(articleComment, it)
        }

        // A long press on a reply opens the helper's menu with a delete prompt for that reply.
        adapter.setOnReplyLongClick { view, replay ->
            commentHelper.showMoreMenu(view, articleComment, replay, "删除该回复？")
        }

        adapter.setOnPraiseClick { replay, _ ->
            commentHelper.praise(articleComment, replay) { }
        }

        binding?.recyclerView?.adapter = adapter
    }

    override fun lazyLoad() {
        // With no replies, nothing is requested. Unless ban_comment is 1, the reply button is
        // clicked inside post, after the view is laid out, so the reply box opens at once.
        if (this.articleComment.reply_count == 0) {
            binding?.statusView?.showEmpty()
            if (articleComment.ban_comment != 1) {
                binding?.replyButton?.post { this.performReplyClick() }
            }
        } else {
            // Shows the loading state until a listener callback replaces it with content, empty or
            // error.
            binding?.statusView?.showLoading()
            this.commentHelper.loadComments(this.article.id, this.article.source_type, this.articleComment.id)
        }
    }

    private fun performReplyClick() {
        binding?.replyButton?.callOnClick()
    }

    private fun doParentCommentPrise() {
        // The header and the event are updated right away, without waiting for the praise result,
        // because the callback passed to praise is empty.
        this.commentHelper.praise(articleComment, null) { }
        binding?.praiseView?.refresh(articleComment)
        EventBus.getInstance().post(ArticleCommentUpdateEvent(articleComment))
        commentListFragment?.updatePraise(articleComment, false)
    }



    override fun onPause() {
        // Unregisters early only when the activity is finishing; onDestroyView unregisters in
        // every case.
        if (isActFinish) {
            FloatWindowManager.getInstance().unregister(this)
        }
        super.onPause()
    }

    override fun onDestroyView() {
        FloatWindowManager.getInstance().unregister(this)
        super.onDestroyView()
    }

    override fun finish() {
        // When a list fragment is attached, closing goes through back navigation instead of
        // finishing the host.
        if (commentListFragment != null) {
            activity?.onBackPressed()
        } else {
            super.finish()
        }
    }
}
