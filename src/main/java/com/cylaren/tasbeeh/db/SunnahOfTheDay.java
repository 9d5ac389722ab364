/*
 * Entity for the SunnahOfTheDay table, whose rows carry only a nullable id mapped to the _id
 * column.
 */
package com.cylaren.tasbeeh.db;

/**
 * Entity mapped to table SunnahOfTheDay.
 */
public class SunnahOfTheDay {

    private Long id;

    public SunnahOfTheDay() {
    }

    public SunnahOfTheDay(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
