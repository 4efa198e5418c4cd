/*
 * Holds what is shown for one day: the baby's change as bb_desc and the mother's focus as content.
 * All three classes are Serializable, so a day can be passed whole to another screen.
 */
package com.velbelix.gjyunyingw.model;

import java.io.Serializable;

/** The baby's change and the mother's focus on one day of pregnancy. */
public class ChangeBean implements Serializable {
    private BabyBean baby;
    private FocusBean focus;

    public BabyBean getBaby() {
        return baby;
    }

    public FocusBean getFocus() {
        return focus;
    }

    public static class BabyBean implements Serializable {
        private String bb_desc;

        public String getBb_desc() {
            return bb_desc;
        }
    }

    public static class FocusBean implements Serializable {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
