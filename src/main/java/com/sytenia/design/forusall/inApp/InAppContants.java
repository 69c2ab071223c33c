/*
 * Static sku identifiers and a shared success callback, used by both billing base classes when
 * launching, verifying and saving purchases.
 */
package com.sytenia.design.forusall.inApp;

public class InAppContants {

    /**
     * Shared static listener. Both base classes call it with the purchase result only when it is
     * non-null.
     */
    public static PurchaseSuccessCallBack purchaseSuccessCallBack;
    public static final String LICENCE_KEY = "YOUR_LICENCE_KEY";
    /**
     * Recognised by saveUserPlanData but not included in either skuList.
     */
    public static final String UPGRADEBOOKOFLINES = "bookOfLines";
    public static final String UPGRADE1 = "upgrade1";
    public static final String UPGRADE2 = "upgrade2";
    public static final String UPGRADE3 = "upgrade3";
    public static final String UPGRADE4 = "upgrade4";
    public static final String UPGRADEALL = "upgradeall";



}
