package cn.callerio.news.ui.taskcenter.fragment

import androidx.fragment.app.Fragment

/** Placeholder for src/main/java/.../ui/taskcenter/fragment/TaskCenterFragment.kt while it is out of the build (pending/README.md): an empty tab. */
class TaskCenterFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() = TaskCenterFragment()
    }
}
