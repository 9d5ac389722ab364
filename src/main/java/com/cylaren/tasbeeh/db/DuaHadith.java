/*
 * Nullable Long id is the only state. DuaHadithDao maps it to and from the _id column.
 */
package com.cylaren.tasbeeh.db;

/**
 * Entity mapped to table DuaHadith.
 */
public class DuaHadith {

    private Long id;

    public DuaHadith() {
    }

    public DuaHadith(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
