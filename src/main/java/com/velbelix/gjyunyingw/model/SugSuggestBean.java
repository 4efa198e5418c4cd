/*
 * Holds one question read-only: title, summary, browse and reply counts, update time, and the
 * asker's avatar and nickname in a nested block; both classes are Serializable, so the question
 * can be written out whole.
 */
package com.velbelix.gjyunyingw.model;

import java.io.Serializable;

/** A question of the Q&A. */
public class SugSuggestBean implements Serializable {
    private long id;
    private String title;
    private String summary;
    /**
     * Counts read 0 when absent; nothing in this class updates them.
     */
    private int browseNum;
    private int replycount;
    private String updatetime;
    /**
     * Null when the answer has no asker data.
     */
    private QueryCustomerBean queryCustomer;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public int getReplycount() {
        return replycount;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public QueryCustomerBean getQueryCustomer() {
        return queryCustomer;
    }

    public static class QueryCustomerBean implements Serializable {
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
