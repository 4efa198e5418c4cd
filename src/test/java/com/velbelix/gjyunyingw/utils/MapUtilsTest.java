/*
 * Checks that MapUtils.keeperMap builds the keeper query from an HFilterBean with three fields
 * set: type, paging and the set filters go in, and unset filters stay out.
 */
package com.velbelix.gjyunyingw.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.velbelix.gjyunyingw.model.HFilterBean;

import org.junit.Test;

import java.util.Map;

/** The keeper search sends paging and type always, and each filter only once it is set. */
public class MapUtilsTest {

    @Test
    public void sendsOnlyTheFiltersThatAreSet() {
        HFilterBean filter = new HFilterBean();
        filter.setType("2");
        filter.setSalaryStart("8000");
        filter.setOrderByPrice("asc");
        Map<String, String> map = MapUtils.keeperMap(filter);

        assertEquals("2", map.get("type"));
        assertEquals("1", map.get("currentPage"));
        assertEquals("10", map.get("pageSize"));
        assertEquals("8000", map.get("salaryStart"));
        assertEquals("asc", map.get("orderByPrice"));
        assertFalse(map.containsKey("workAgeStart"));
        assertFalse(map.containsKey("education"));
        // Five keys: type, currentPage 1, pageSize 10 and the two filters that were set.
        assertEquals(5, map.size());
    }
}
