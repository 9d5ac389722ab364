/*
 * Simple entity with one nullable Long id, written and read by CountryDao as the _id column.
 */
package com.cylaren.tasbeeh.db;

/**
 * Entity mapped to table Country.
 */
public class Country {

    private Long id;

    public Country() {
    }

    public Country(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
