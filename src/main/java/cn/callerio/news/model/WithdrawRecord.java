package cn.callerio.news.model;

import java.util.ArrayList;

/** A page of the user's withdrawals with the balances over it. */
public class WithdrawRecord {
    public String rule;
    public String money;
    public String mini_money;
    public String total_money;
    public String total_withdraw;
    public ArrayList<Item> list;

    /** One withdrawal. */
    public static class Item {
        public String order_id;
        public String title;
        public String money;
        public String status;
        public String add_time;
    }
}
