/*
 * Holds a group's name and its list of bars; the chart view draws a null name as empty text and
 * skips a null or empty list.
 */
package com.telnonia.baselib.widget.multigroupbar;

import java.util.List;

/** A named group of bars drawn side by side. */
public class HistogramGroup {
    private String groupName;
    /**
     * Stored by reference, not copied.
     */
    private List<HistogramEntry> entries;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<HistogramEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<HistogramEntry> entries) {
        this.entries = entries;
    }
}
