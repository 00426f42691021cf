package com.lornevik.record.common;

/**
 * An empty class with no members, holding no state.
 */
public class Placeholder {
}
