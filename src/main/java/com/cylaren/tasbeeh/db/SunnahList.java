/*
 * Entity for the SunnahList table, which stores nothing but a nullable id mapped to the _id
 * column.
 */
package com.cylaren.tasbeeh.db;

/**
 * Entity mapped to table SunnahList.
 */
public class SunnahList {

    private Long id;

    public SunnahList() {
    }

    public SunnahList(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
