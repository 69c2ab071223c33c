/*
 * Single-method callback that reports whether a purchase succeeded, as a boolean.
 */
package com.sytenia.design.forusall.inApp;

public interface PurchaseSuccessCallBack {
    void isPurchaseSuccess(boolean success);
}
