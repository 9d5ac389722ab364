/*
 * Wraps one nullable Long id, the sole column that DuaMedicalDao maps for this table.
 */
package com.cylaren.tasbeeh.db;

/**
 * Entity mapped to table DuaMedical.
 */
public class DuaMedical {

    private Long id;

    public DuaMedical() {
    }

    public DuaMedical(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
