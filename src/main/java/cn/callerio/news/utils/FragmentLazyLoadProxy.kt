package cn.callerio.news.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Runs a fragment's [IFragmentLazyLoad.lazyLoad] once, the first time the fragment is resumed (shown). */
class FragmentLazyLoadProxy {

    interface IFragmentLazyLoad {
        fun lazyLoad()
    }

    private var loaded = false

    fun <T> with(fragment: T) where T : Fragment, T : IFragmentLazyLoad {
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && !loaded) {
                loaded = true
                fragment.lazyLoad()
            }
        })
    }
}
