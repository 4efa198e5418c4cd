package com.mellaza.gjyyw.greenpath;

import java.util.List;
import java.util.Map;

/**
 * A page of green-channel companies (or products): each row is a map with logo, name and introduction.
 */
public class GreenCompanyResponse {
    public boolean success;
    public String message;
    public Entity entity;

    public static class Entity {
        public List<Map> greenCompanyList;
    }
}
