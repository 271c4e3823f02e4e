package cn.callerio.news.window

import android.app.Activity

/** Told by [FloatWindowManager] each time an activity resumes, to attach the floats that it wants there. */
abstract class ResumeInterceptor {
    abstract fun onResumedIntercept(manager: FloatWindowManager, activity: Activity)
}
