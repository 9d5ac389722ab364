/*
 * Holds a nullable Long id, the single value that CityDao stores and loads for each row.
 */
package com.cylaren.tasbeeh.db;

/**
 * Entity mapped to table City.
 */
public class City {

    private Long id;

    public City() {
    }

    public City(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
