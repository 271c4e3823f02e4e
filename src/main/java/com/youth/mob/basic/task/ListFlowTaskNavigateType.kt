/*
 * Defines the string values of the navigation_action extra that MobListFlowTask compares against;
 * only NAVIGATE has an effect there.
 */
package com.youth.mob.basic.task

import androidx.annotation.StringDef

@StringDef(
    ListFlowTaskNavigateType.NAVIGATE,
    ListFlowTaskNavigateType.RETURN,
)
@Retention(AnnotationRetention.SOURCE)
annotation class ListFlowTaskNavigateType {

    companion object {
        const val NAVIGATE = "NAVIGATE"
        const val RETURN = "RETURN"
    }
}
