package com.telnonia.sport.modle;

/**
 * One 2-minute slot of a day's steps: its index, start minute of the day, label (HH:mm), steps,
 * and its segment kind ("valid", "strength" or "time"), which colours its bar.
 */
public class SportDetail {
    private int index;
    private int steps;
    private int time;
    private String label;
    private String color;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
