/*
 * No fields or methods, so an instance holds no state of its own.
 */
package com.study.adulttest.bean;

public class BookChapterBean {
}
