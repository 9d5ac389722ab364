/*
 * Holds one row of the QuranRefrence table: its key, its text and the key of the PrayerAndIbadah
 * row it belongs to, all read and written by QuranRefrenceDao through these getters and setters.
 */
package com.cylaren.tasbeeh.db;

/**
 * Entity mapped to table QuranRefrence.
 */
public class QuranRefrence {

    private Long id;
    private String text;
    private Long prayerAndIbadahId;

    public QuranRefrence(Long id, String text, Long prayerAndIbadahId) {
        this.id = id;
        this.text = text;
        this.prayerAndIbadahId = prayerAndIbadahId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Long getPrayerAndIbadahId() {
        return prayerAndIbadahId;
    }

    public void setPrayerAndIbadahId(Long prayerAndIbadahId) {
        this.prayerAndIbadahId = prayerAndIbadahId;
    }

}
