/*
 * Entity for the SunnahContent table, which holds only a key: a nullable id that SunnahContentDao
 * maps to _id.
 */
package com.cylaren.tasbeeh.db;

/**
 * Entity mapped to table SunnahContent.
 */
public class SunnahContent {

    private Long id;

    public SunnahContent() {
    }

    public SunnahContent(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
