package com.study.adulttest.base;

/**
 * Marker for the view side of every contract.
 */
public interface BaseMvpCallback {
}
