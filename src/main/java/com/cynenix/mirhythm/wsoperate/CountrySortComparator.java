package com.cynenix.mirhythm.wsoperate;

import com.cynenix.mirhythm.bean.model.CountrySortModel;

import java.util.Comparator;

public class CountrySortComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments are cast, so any element that is not a CountrySortModel throws
        // ClassCastException.
        return compareSortLetters((CountrySortModel) o1, (CountrySortModel) o2);
    }

    public int compareSortLetters(CountrySortModel o1, CountrySortModel o2) {
        // '@' sorts before every other letter and '#' after every other letter. The o1 checks come
        // first; two equal letters compare as equal.
        if (o1.getSortLetter().equals(o2.getSortLetter())) {
            return 0;
        } else if (o1.getSortLetter().equals("@") || o2.getSortLetter().equals("#")) {
            return -1;
        } else if (o1.getSortLetter().equals("#") || o2.getSortLetter().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetter().compareTo(o2.getSortLetter());

        }
    }

}
