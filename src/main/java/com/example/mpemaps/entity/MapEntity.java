package com.example.mpemaps.entity;

/**
 * One map row: rt is the base URL of its pictures, nm its name, fv whether it is a favourite.
 */
public class MapEntity {
    private String rt;
    private String nm;
    private boolean fv;

    public String getRt() {
        return rt;
    }

    public String getNm() {
        return nm;
    }

    public boolean isFv() {
        return fv;
    }
}
