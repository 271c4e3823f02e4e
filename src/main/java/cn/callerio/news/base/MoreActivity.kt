package cn.callerio.news.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.callerio.news.basic.base.BaseActivity
import cn.callerio.news.ui.newtask.fragment.WithdrawNewFragment

/**
 * A page that hosts one fragment, given by class (created with the bundle as its arguments) or as
 * an instance.
 */
class MoreActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val fragment = pending.remove(intent.getIntExtra(EXTRA_INSTANCE, -1))
            ?: (intent.getSerializableExtra(EXTRA_CLASS) as? Class<*>)?.let { cls ->
                (cls.getDeclaredConstructor().newInstance() as Fragment).apply { arguments = intent.getBundleExtra(EXTRA_ARGS) }
            }
        if (fragment == null) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    companion object {
        private const val EXTRA_CLASS = "more_fragment_class"
        private const val EXTRA_ARGS = "more_fragment_args"
        private const val EXTRA_INSTANCE = "more_fragment_instance"
        /** Fragment instances waiting for their page, by the id that its intent carries. */
        private val pending = HashMap<Int, Fragment>()
        private var nextId = 0

        /** Opens the page with [args] and no fragment given. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, args: Bundle? = null) {
            context ?: return
            open(context, Intent(context, MoreActivity::class.java).putExtra(EXTRA_ARGS, args))
        }

        @JvmStatic
        @JvmOverloads
        fun startFragment(context: Context?, cls: Class<out Fragment>, args: Bundle? = null) {
            context ?: return
            open(context, Intent(context, MoreActivity::class.java).putExtra(EXTRA_CLASS, cls).putExtra(EXTRA_ARGS, args))
        }

        /** Opens the native withdraw page; [args] may select the newcomer amount and tell where the user came from. */
        @JvmStatic
        fun startWithdraw(context: Context?, args: Bundle?) = startFragment(context, WithdrawNewFragment::class.java, args)

        @JvmStatic
        fun startFragment(context: Context?, fragment: Fragment) {
            context ?: return
            val id = nextId++
            pending[id] = fragment
            open(context, Intent(context, MoreActivity::class.java).putExtra(EXTRA_INSTANCE, id))
        }

        private fun open(context: Context, intent: Intent) {
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
