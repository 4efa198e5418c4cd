/*
 * Bundles a date string with a list of DaySportStatistics and one SportStatistics summary. None of
 * the fields has a default, so the list and the summary stay null until they are set.
 */
package com.telnonia.sport.modle;

import java.util.List;

public class TodaySportCache {
    private String date;
    private List<DaySportStatistics> liststatistic;
    private SportStatistics sportStatistics;

    public String getDate() {
        return date;
    }

    public List<DaySportStatistics> getListstatistic() {
        return liststatistic;
    }

    public SportStatistics getSportStatistics() {
        return sportStatistics;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setListstatistic(List<DaySportStatistics> liststatistic) {
        this.liststatistic = liststatistic;
    }

    public void setSportStatistics(SportStatistics sportStatistics) {
        this.sportStatistics = sportStatistics;
    }
}
