/*
 * Map record read from JSON by Gson, which fills both fields by reflection.
 */
package com.example.mpemaps.entity;

/**
 * One map row: rt is the base URL of its pictures, nm its name.
 */
public class MapEntity {
    private String rt;
    private String nm;

    public String getRt() {
        return rt;
    }

    public String getNm() {
        return nm;
    }
}
