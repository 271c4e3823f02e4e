/*
 * Lists the string codes allowed for a list-flow task action, so lint can check String values
 * annotated with ListFlowTaskActionType; NONE means the ad carries no task.
 */
package com.youth.mob.basic.task

import androidx.annotation.StringDef

@StringDef(
    ListFlowTaskActionType.NONE,
    ListFlowTaskActionType.DOWNLOAD,
    ListFlowTaskActionType.INSTALL,
    ListFlowTaskActionType.VIEW,
    ListFlowTaskActionType.DRAMA,
)
@Retention(AnnotationRetention.SOURCE)
annotation class ListFlowTaskActionType {

    companion object {
        const val NONE = "0"
        const val DOWNLOAD = "1"
        const val INSTALL = "2"
        const val VIEW = "3"
        const val DRAMA = "6"
    }
}
