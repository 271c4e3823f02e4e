package cn.callerio.news.config

/**
 * Names of the extras that pages hand each other, and fixed app values.
 */
object ConfigKeys {
    const val APP_VERSION = "1.5.9"
    const val UMENG_PUSH_SECRET = "YOUR_UMENG_PUSH_SECRET"
    const val TITLE = "title"
    const val FROM_TYPE = "from_type"
    const val TASK_ACTION = "task_action"
    const val TASK_MODE = "task_mode"
    const val TASK_TYPE = "task_type"
    const val DEFAULT_SELECT_NEWCOMER_ITEM = "default_select_newcomer_item"
    const val BAIDU_APP_ID = "baidu_app_id"
    const val BANNER_ID = "banner_id"
    const val NEED_BAIDU_AD = "need_baidu_ad"
    const val NEED_PARAM = "need_param"
    const val NEED_SLIDE = "need_slide"
    const val IS_GAME_STYLE = "is_game_style"
    const val IS_SHOW_TIME_RECORD = "is_show_time_record"
    const val LOAD_JS = "load_js"
    const val NAV_PARAM = "nav_param"
    const val PARAMS = "params"
    const val RECORD_TIME = "record_time"
    const val REWARD_ACTION = "reward_action"
    const val REWARD_BACK_CHECK = "reward_back_check"
    const val REWARD_STATE = "reward_state"
    const val TIME_SEC = "time_sec"
    const val USER_AGENT = "user_agent"
}
