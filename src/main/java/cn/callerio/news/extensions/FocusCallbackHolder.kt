/*
 * Holds at most one focus callback and one lifecycle-state callback; each doOn call replaces the
 * previous one, and callers invoke them only when non-null.
 */
package cn.callerio.news.extensions

class FocusCallbackHolder {

    var focusCallback: ((hasWindowFocus: Boolean, isResumed: Boolean) -> Unit)? = null
        private set
    var stateCallback: ((hasWindowFocus: Boolean, isResumed: Boolean) -> Unit)? = null
        private set

    fun doOnWindowFocusChanged(action: (hasWindowFocus: Boolean, isResumed: Boolean) -> Unit) {
        focusCallback = action
    }

    fun doOnStateChanged(action: (hasWindowFocus: Boolean, isResumed: Boolean) -> Unit) {
        stateCallback = action
    }

}
