/*
 * Declares an empty class with no fields or methods.
 */
package com.sytenia.design.forusall;

public class BeautyButtonTextView {
}
