/*
 * Maps one task to a greenDAO table: a key, item, title, body, an end time, a boolean flag and a
 * time, with plain accessors and no check between the two times.
 */
package com.lornevik.record.sql.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** 任务 */
@Entity
public class Task {
    @Id
    private Long id;
    private String item;
    private String title;
    private String text;
    /**
     * Stored as text like time, so comparing it with time needs parsing; nothing here ensures it
     * comes after time.
     */
    private String stopTime;
    /**
     * Its getter and setter are named getIsAs and setIsAs, keeping the field name as it stands
     * rather than the usual isX form.
     */
    private boolean isAs;
    private String time;

    public Task(Long id, String item, String title, String text, String stopTime, boolean isAs, String time) {
        this.id = id;
        this.item = item;
        this.title = title;
        this.text = text;
        this.stopTime = stopTime;
        this.isAs = isAs;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public boolean getIsAs() {
        return isAs;
    }

    public void setIsAs(boolean isAs) {
        this.isAs = isAs;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
