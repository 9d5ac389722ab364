/*
 * Carries only a nullable Long id, matching the single _id column that BookmarkDao handles.
 */
package com.cylaren.tasbeeh.db;

/**
 * Entity mapped to table Bookmark.
 */
public class Bookmark {

    private Long id;

    public Bookmark() {
    }

    public Bookmark(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
