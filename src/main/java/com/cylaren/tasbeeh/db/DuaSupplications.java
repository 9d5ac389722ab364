/*
 * Bare entity whose only field is a nullable Long id, mapped to _id by DuaSupplicationsDao.
 */
package com.cylaren.tasbeeh.db;

/**
 * Entity mapped to table DuaSupplications.
 */
public class DuaSupplications {

    private Long id;

    public DuaSupplications() {
    }

    public DuaSupplications(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
