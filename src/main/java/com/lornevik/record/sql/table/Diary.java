/*
 * Maps one diary entry to a greenDAO table with a key and five text columns (title, body, weather,
 * image path and time), all set together by the constructor and exposed through getters and
 * setters.
 */
package com.lornevik.record.sql.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** 日记 */
@Entity
public class Diary {
    @Id
    private Long id;
    private String title;
    private String text;
    private String weather;
    /**
     * Holds a path as plain text; nothing here checks that a file exists there.
     */
    private String imagePath;
    /**
     * Time is kept as a string, so ordering or range checks need parsing with a known pattern, as
     * the DateUtil helpers do.
     */
    private String time;

    public Diary(Long id, String title, String text, String weather, String imagePath, String time) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.weather = weather;
        this.imagePath = imagePath;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
