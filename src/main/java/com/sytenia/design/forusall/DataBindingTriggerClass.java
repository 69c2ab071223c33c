package com.sytenia.design.forusall;

/**
 * Dummy class to trigger Data Binding Component generation.
 */
public
class DataBindingTriggerClass {
}
