/*
 * Declares TaskCenterMarker, an interface with no members to implement.
 */
package cn.callerio.news.ui.taskcenter.dialog

interface TaskCenterMarker
