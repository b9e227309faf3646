/*
 * Holds one catalogue item; the constructor sets every field and the getters read them back. Items
 * travel as Gson JSON, in fragment arguments and in the intent that opens an item, so the field
 * names are also the JSON keys. The four drawable fields hold drawable resource ids for
 * setImageResource, and drawable1 is the one the list shows as the icon.
 */
package com.example.mpemaps.w_new;

/**
 * One shader or texture pack: id is its number within its category, path the base URL of its
 * files, drawable1..4 its pictures.
 */
public class ShEntity {
    private int id;
    private int category;
    private String name;
    private String path;
    private String desc;
    private int drawable1;
    private int drawable2;
    private int drawable3;
    private int drawable4;

    public ShEntity(int id, int category, String name, String path, String desc, int drawable1, int drawable2, int drawable3, int drawable4) {
        this.id = id;
        this.category = category;
        this.name = name;
        this.path = path;
        this.desc = desc;
        this.drawable1 = drawable1;
        this.drawable2 = drawable2;
        this.drawable3 = drawable3;
        this.drawable4 = drawable4;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getDesc() {
        return desc;
    }

    public int getDrawable1() {
        return drawable1;
    }

    public int getDrawable2() {
        return drawable2;
    }

    public int getDrawable3() {
        return drawable3;
    }

    public int getDrawable4() {
        return drawable4;
    }
}
