/*
 * Nests three levels of lists: the outer bean holds preventive injection groups, each group holds
 * injection entries, and each entry is six text fields. Lists are stored and returned by
 * reference. Reaching an entry means calling getPreventive_injections() and then getInjections(),
 * with a null check at each step, since every list starts null.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

public class InjectionBean {

    private List<PreventiveInjectionsBean> preventive_injections;

    public List<PreventiveInjectionsBean> getPreventive_injections() {
        return preventive_injections;
    }

    public void setPreventive_injections(List<PreventiveInjectionsBean> preventive_injections) {
        this.preventive_injections = preventive_injections;
    }

    /**
     * Static nested class, so groups exist without an outer InjectionBean.
     */
    public static class PreventiveInjectionsBean {
        /**
         * Holds the same reference a setter passed in; edits made to it through any holder are
         * visible to all.
         */
        private List<InjectionsBean> injections;

        public List<InjectionsBean> getInjections() {
            return injections;
        }

        public void setInjections(List<InjectionsBean> injections) {
            this.injections = injections;
        }

        /**
         * Referred to elsewhere as InjectionBean.PreventiveInjectionsBean.InjectionsBean unless
         * imported directly.
         */
        public static class InjectionsBean {
            /**
             * All six fields are free text with no checks; each is null until set.
             */
            private String name;
            private String prevent_diseases;
            private String inoculate_things;
            private String introduction;
            private String notices;
            private String inoculate_taboo;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrevent_diseases() {
                return prevent_diseases;
            }

            public void setPrevent_diseases(String prevent_diseases) {
                this.prevent_diseases = prevent_diseases;
            }

            public String getInoculate_things() {
                return inoculate_things;
            }

            public void setInoculate_things(String inoculate_things) {
                this.inoculate_things = inoculate_things;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getNotices() {
                return notices;
            }

            public void setNotices(String notices) {
                this.notices = notices;
            }

            public String getInoculate_taboo() {
                return inoculate_taboo;
            }

            public void setInoculate_taboo(String inoculate_taboo) {
                this.inoculate_taboo = inoculate_taboo;
            }
        }
    }
}
