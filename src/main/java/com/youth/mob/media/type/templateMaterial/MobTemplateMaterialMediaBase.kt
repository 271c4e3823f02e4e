/*
 * Typed access for template-material positions to the base's shared ad, and showing it inside a
 * caller's view group.
 */
package com.youth.mob.media.type.templateMaterial

import android.view.ViewGroup
import com.youth.mob.basic.media.templateMaterial.ITemplateMaterialMedia
import com.youth.mob.media.type.MobMediaBase

/** The template-material position's listeners and loaded ad. */
internal abstract class MobTemplateMaterialMediaBase(positionId: String) : MobMediaBase(positionId) {

    var templateMaterialMedia: ITemplateMaterialMedia?
        get() = media as ITemplateMaterialMedia?
        set(value) {
            media = value
        }

    /**
     * With no ad loaded, nothing is shown and no error is raised.
     */
    fun show(viewGroup: ViewGroup) {
        templateMaterialMedia?.show(viewGroup)
    }
}
