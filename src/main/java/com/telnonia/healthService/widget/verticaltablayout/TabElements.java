/*
 * Holds the three value objects a TabAdapter hands out per tab (Title, Badge and Icon), each
 * filled only through its nested Builder. Each builder's setters write straight into one instance,
 * and build() returns that instance, so setters called after build() still change the built
 * object. Getters choose between the selected and normal variant from a boolean, so TabView asks
 * Title.getColor(checked) again on every selection change instead of storing colours itself.
 */
package com.telnonia.healthService.widget.verticaltablayout;

import android.graphics.Color;

/**
 * What a tab shows: its title, the badge with a count, and an optional icon.
 */
public class TabElements {

    public static class Title {
        /**
         * Empty rather than null, so TabView can pass it to setText without a check; the builder's
         * setter also turns null into empty, so it is never null.
         */
        private String content = "";
        private int textSize = 14;
        private int selectedColor = Color.BLACK;
        private int normalColor = Color.GRAY;
        /**
         * Order is left, top, right, bottom, the order TextView.setPadding takes, which TabView
         * calls with these four entries as pixels.
         */
        private int[] padding = {0, 0, 0, 0};

        public String getContent() {
            return content;
        }

        public int getTextSize() {
            return textSize;
        }

        public int getColor(boolean selected) {
            return selected ? selectedColor : normalColor;
        }

        public int[] getPadding() {
            return padding;
        }

        public static class Builder {
            private final Title title = new Title();

            public Builder setContent(String content) {
                title.content = content == null ? "" : content;
                return this;
            }

            /**
             * Taken as sp: TabView applies it with COMPLEX_UNIT_SP, so 14 stays 14sp at any screen
             * density.
             */
            public Builder setTextSize(int sp) {
                title.textSize = sp;
                return this;
            }

            public Builder setTextColor(int selectedColor, int normalColor) {
                title.selectedColor = selectedColor;
                title.normalColor = normalColor;
                return this;
            }

            public Builder setPadding(int left, int top, int right, int bottom) {
                title.padding = new int[]{left, top, right, bottom};
                return this;
            }

            public Title build() {
                return title;
            }
        }
    }

    public static class Badge {
        private int badgeNumber;
        /**
         * Opaque red in ARGB; BadgeView paints its rounded background with it when the adapter
         * supplies a badge.
         */
        private int backgroundColor = 0xFFFF0000;
        private boolean showShadow;

        public int getBadgeNumber() {
            return badgeNumber;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public static class Builder {
            private final Badge badge = new Badge();

            public Builder setBadgeNumber(int number) {
                badge.badgeNumber = number;
                return this;
            }

            public Builder setBackgroundColor(int color) {
                badge.backgroundColor = color;
                return this;
            }

            public Builder setShowShadow(boolean showShadow) {
                badge.showShadow = showShadow;
                return this;
            }

            public Badge build() {
                return badge;
            }
        }
    }

    public static class Icon {
        private int selectedIcon;
        private int normalIcon;

        public int getIcon(boolean selected) {
            return selected ? selectedIcon : normalIcon;
        }

        public static class Builder {
            private final Icon icon = new Icon();

            public Builder setIcon(int selectedIcon, int normalIcon) {
                icon.selectedIcon = selectedIcon;
                icon.normalIcon = normalIcon;
                return this;
            }

            public Icon build() {
                return icon;
            }
        }
    }
}
