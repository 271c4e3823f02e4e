package cn.callerio.news.basic.event


/** Posted when an activity of the app resumes. */
class ActivityResumeEvent
