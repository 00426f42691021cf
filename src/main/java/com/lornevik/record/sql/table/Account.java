/*
 * Maps one bill entry to a greenDAO table: a key, an expense flag, a title, a signed amount, a
 * remark and an item label, read and written only through plain getters and setters.
 */
package com.lornevik.record.sql.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** 账单 */
@Entity
public class Account {
    @Id
    private Long id;
    /**
     * True marks an expense; the account screen stores such entries with a negative amount and
     * income with a positive one.
     */
    private boolean budget;
    private String title;
    /**
     * Kept signed, for example -12.5 for an expense of 12.5.
     */
    private float howMuch;
    private String text;
    private String item;

    public Account(Long id, boolean budget, String title, float howMuch, String text, String item) {
        this.id = id;
        this.budget = budget;
        this.title = title;
        this.howMuch = howMuch;
        this.text = text;
        this.item = item;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getBudget() {
        return budget;
    }

    public void setBudget(boolean budget) {
        this.budget = budget;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getHowMuch() {
        return howMuch;
    }

    public void setHowMuch(float howMuch) {
        this.howMuch = howMuch;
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
