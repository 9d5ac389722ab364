/*
 * Holds the six values of one record: a Long id and five strings named tite, arabic,
 * pronunciation, translation and reference. Each has a getter and a setter, and every field may be
 * null.
 */
package com.cylaren.tasbeeh.db;

/**
 * Entity mapped to table DuaOfTheDay.
 */
public class DuaOfTheDay {

    private Long id;
    /**
     * Name kept as spelled; getTite and setTite use the same spelling.
     */
    private String tite;
    private String arabic;
    private String pronunciation;
    private String translation;
    private String reference;

    /**
     * The only constructor, with no no-argument form, so a caller must pass every field, nulls
     * included.
     */
    public DuaOfTheDay(Long id, String tite, String arabic, String pronunciation, String translation, String reference) {
        this.id = id;
        this.tite = tite;
        this.arabic = arabic;
        this.pronunciation = pronunciation;
        this.translation = translation;
        this.reference = reference;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTite() {
        return tite;
    }

    public void setTite(String tite) {
        this.tite = tite;
    }

    public String getArabic() {
        return arabic;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

}
