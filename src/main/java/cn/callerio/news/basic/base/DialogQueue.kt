/*
 * A LinkedList of dialog events with queue operations. All of them except obtainShowing first drop
 * every entry whose isValid is false. New entries go at the head, or just ahead of a given entry,
 * or at the tail. Lookups match entries by owner identity.
 */
package cn.callerio.news.basic.base

import java.util.LinkedList

class DialogQueue : LinkedList<DialogEvent>() {

    fun enqueueAtFront(dialog: DialogEvent) {
        expungeStaleNode()
        add(0, dialog)
    }

    fun enqueueAtFollow(dialog: DialogEvent, follow: DialogEvent?) {
        expungeStaleNode()
        if (follow == null) {
            add(dialog)
            return
        }
        val indexOf = indexOf(follow)
        if (indexOf == -1) {
            add(dialog)
        } else {
            // Inserting at follow's index places the dialog before follow and moves follow back by
            // one.
            add(indexOf, dialog)
        }
    }

    fun dequeue(dialog: DialogEvent) {
        expungeStaleNode()
        remove(dialog)
    }

    fun obtainNext(dialog: DialogEvent): DialogEvent? {
        expungeStaleNode()
        forEach {
            if (it.owner === dialog.owner) {
                // This returns the first queued entry with the same owner, which can be the given
                // dialog itself.
                return it
            }
        }
        return null
    }

    fun obtainShowing(dialog: DialogEvent): DialogEvent? {
        // Stale entries are not purged here, so an invalid entry can still be returned.
        forEach {
            if (it.owner === dialog.owner && it.isShowing()) {
                return it
            }
        }
        return null
    }

    fun expungeStaleNode() {
        removeAll { !it.isValid() }
    }
}
