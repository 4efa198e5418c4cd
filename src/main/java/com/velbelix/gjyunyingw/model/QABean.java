package com.velbelix.gjyunyingw.model;

import java.util.List;

/**
 * A user's questions or answers.
 */
public class QABean {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private List<SugSuggestBean> sugSuggestList;

        public List<SugSuggestBean> getSugSuggestList() {
            return sugSuggestList;
        }
    }
}
