package cn.callerio.news.model.taskcenter;

import java.util.ArrayList;

/** The new task center: the balances and withdraw banner over its bubbles and task list. */
public class TaskCenterTaskInfo {
    public String cash_balance;
    public String score_balance;
    public String withdraw_header_title;
    public String withdraw_header_desc;
    public ArrayList<String> withdraw_detail_avatar_list;
    public ArrayList<TaskCenterItemInfo> bubbleList;
    public ArrayList<TaskCenterItemInfo> list;
}
