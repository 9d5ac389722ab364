/*
 * Contains only a nullable Long id, stored by DuaQuranDao in the _id column.
 */
package com.cylaren.tasbeeh.db;

/**
 * Entity mapped to table DuaQuran.
 */
public class DuaQuran {

    private Long id;

    public DuaQuran() {
    }

    public DuaQuran(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
