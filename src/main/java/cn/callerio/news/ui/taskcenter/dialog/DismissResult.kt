package cn.callerio.news.ui.taskcenter.dialog

/**
 * How the common reward dialog was closed: by its button, or by the close mark.
 */
enum class DismissResult {
    BUTTON,
    CLOSE
}
