/*
 * Maps a single-flag record to its own greenDAO table, holding only a key and a boolean set at
 * construction.
 */
package com.lornevik.record.sql.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** 首次启动标记（存在即已写入初始数据） */
@Entity
public class AppOne {
    @Id
    private Long id;
    /**
     * Plain boolean column; nothing here reads or sets it except the accessors.
     */
    private boolean seeded;

    public AppOne(Long id, boolean seeded) {
        this.id = id;
        this.seeded = seeded;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getSeeded() {
        return seeded;
    }

    public void setSeeded(boolean seeded) {
        this.seeded = seeded;
    }
}
