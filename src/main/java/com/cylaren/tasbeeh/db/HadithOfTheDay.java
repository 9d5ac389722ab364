/*
 * Minimal entity holding a nullable Long id, the one column HadithOfTheDayDao reads and writes.
 */
package com.cylaren.tasbeeh.db;

/**
 * Entity mapped to table HadithOfTheDay.
 */
public class HadithOfTheDay {

    private Long id;

    public HadithOfTheDay() {
    }

    public HadithOfTheDay(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
