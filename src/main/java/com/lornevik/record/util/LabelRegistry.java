/*
 * Holds one process-wide, public, mutable list of name and colour-code pairs that screens fill and
 * read directly, with no locking or size limit.
 */
package com.lornevik.record.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 心情标签表：名称与颜色，按心情 id 索引（MainActivity / MoodActivity 填充）。
 */
public class LabelRegistry {

    public static List<LabelEntry> entries = new ArrayList<>();

    public static class LabelEntry {
        public String label;
        public int code;

        public LabelEntry(String label, int code) {
            this.label = label;
            this.code = code;
        }
    }
}
