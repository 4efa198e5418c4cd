/*
 * Plain holder pairing a SettingOptions value with a title and a list of choice labels. Nothing
 * checks the values, so any of them may be null.
 */
package com.telnonia.lsweight.lsdevices.data;

import java.util.List;

/**
 * One setting offered for a scale: its kind, title and the choices.
 */
public class SettingItem {
    private SettingOptions options;
    private String title;
    /**
     * The labels offered as choices. The setter stores the reference it is given rather than a
     * copy.
     */
    private List<String> choiceItems;

    public SettingOptions getOptions() {
        return options;
    }

    public void setOptions(SettingOptions options) {
        this.options = options;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getChoiceItems() {
        return choiceItems;
    }

    public void setChoiceItems(List<String> choiceItems) {
        this.choiceItems = choiceItems;
    }
}
