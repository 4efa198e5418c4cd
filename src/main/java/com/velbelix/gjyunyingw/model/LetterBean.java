package com.velbelix.gjyunyingw.model;

import java.util.List;

/**
 * A page of a user's messages (type 9 = binding request).
 */
public class LetterBean {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private List<LetterListBean> letterList;

        public List<LetterListBean> getLetterList() {
            return letterList;
        }

        public static class LetterListBean {
            private long id;
            private long brid;
            private int type;
            private String content;
            private String updateTime;
            private String showname;

            public long getId() {
                return id;
            }

            public long getBrid() {
                return brid;
            }

            public int getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getShowname() {
                return showname;
            }
        }
    }
}
