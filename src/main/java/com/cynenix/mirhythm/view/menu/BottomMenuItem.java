package com.cynenix.mirhythm.view.menu;

/**
 * One entry of {@code bottom_menu_array} ("name,type"): a custody choice, stored as JSON when selected.
 */
public class BottomMenuItem {
    public enum State {NORMAL, SELECTED}

    private String name;
    private String type;
    private State state = State.NORMAL;

    public BottomMenuItem(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setState(State state) {
        this.state = state;
    }
}
