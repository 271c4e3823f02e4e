package cn.callerio.news.ui.reward.impl

/** Placeholder for src/main/java/.../ui/reward/impl/RewardScene.kt while it is out of the build (pending/README.md). */
sealed class RewardScene {
    object DisabledScene : RewardScene()

    class NewUserScene private constructor(val page: String) : RewardScene() {
        companion object {
            val homePageScene = NewUserScene("home_page")
            val dramaVideoScene = NewUserScene("drama_video_page")
        }
    }
}
