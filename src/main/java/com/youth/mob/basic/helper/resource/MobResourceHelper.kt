/*
 * Parses three ARGB colour strings once into colour ints for the SDK's pages.
 */
package com.youth.mob.basic.helper.resource

import android.graphics.Color

/** Colours of the SDK's pages. */
object MobResourceHelper {
    val colorFFCE4000 = Color.parseColor("#FFCE4000")
    val colorFFFE2B54 = Color.parseColor("#FFFE2B54")
    val colorFFFFFFFF = Color.parseColor("#FFFFFFFF")
}
