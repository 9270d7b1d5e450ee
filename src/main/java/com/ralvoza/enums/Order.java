/*
 * Sort direction; MapUtils sorts map entries by value with ASC or DESC.
 */
package com.ralvoza.enums;

/**
 * 排序
 */
public enum Order {
    ASC, DESC, NATURAL
}
