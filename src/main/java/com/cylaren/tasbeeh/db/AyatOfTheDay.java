/*
 * Plain holder for one nullable Long id, the only column that AyatOfTheDayDao reads and writes.
 */
package com.cylaren.tasbeeh.db;

/**
 * Entity mapped to table AyatOfTheDay.
 */
public class AyatOfTheDay {

    private Long id;

    public AyatOfTheDay() {
    }

    public AyatOfTheDay(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
