package com.lornevik.record.common;

/**
 * The data-changed event: the record screens post it after a change, and the home screen reloads
 * on it.
 */
public class RefreshEvent {
}
