/*
 * Maps one mood record to a greenDAO table: a key, an int mood value, a remark and an item label,
 * all plain accessors with no checks.
 */
package com.lornevik.record.sql.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** 心情 */
@Entity
public class Mood {
    @Id
    private Long id;
    /**
     * Not range-checked here, so any int is stored; nothing in this class ties it to
     * LabelRegistry.entries.
     */
    private int mood;
    private String text;
    private String item;

    public Mood(Long id, int mood, String text, String item) {
        this.id = id;
        this.mood = mood;
        this.text = text;
        this.item = item;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMood() {
        return mood;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
