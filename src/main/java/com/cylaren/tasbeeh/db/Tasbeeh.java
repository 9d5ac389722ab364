/*
 * Holds one row of the Tasbeeh table, an id and a dua text; TasbeehDao fills it from the cursor,
 * and TasbeehCount points at it through tasbeehId.
 */
package com.cylaren.tasbeeh.db;

/**
 * Entity mapped to table Tasbeeh.
 */
public class Tasbeeh {

    private Long id;
    private String dua;

    public Tasbeeh() {
    }

    public Tasbeeh(Long id, String dua) {
        this.id = id;
        this.dua = dua;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDua() {
        return dua;
    }

    public void setDua(String dua) {
        this.dua = dua;
    }

}
