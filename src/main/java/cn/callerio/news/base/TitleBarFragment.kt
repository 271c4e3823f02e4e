package cn.callerio.news.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.component.common.base.BaseFragment

/**
 * A fragment under a title bar: the bar becomes its activity's action bar with an up button,
 * which reaches [onOptionsItemSelected] as android.R.id.home.
 */
abstract class TitleBarFragment : BaseFragment() {
    private var toolbar: Toolbar? = null

    /** The page's content, shown under the title bar. */
    abstract fun onCreateContentView(context: Context?, inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val bar = Toolbar(inflater.context).also { toolbar = it }
        root.addView(bar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        root.addView(onCreateContentView(context, inflater, root, savedInstanceState),
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.let {
            it.setSupportActionBar(toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            setHasOptionsMenu(true)
        }
    }

    fun setTitleText(title: String) {
        toolbar?.title = title
        // Through the action bar too, which would otherwise put the activity's title back over it.
        (activity as? AppCompatActivity)?.supportActionBar?.title = title
    }
}
