package cn.callerio.news.ui.newtask

import androidx.fragment.app.Fragment

/** Placeholder for src/main/java/.../ui/newtask/TaskCenterNewFragment.kt while it is out of the build (pending/README.md): an empty tab. */
class TaskCenterNewFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() = TaskCenterNewFragment()
    }
}
