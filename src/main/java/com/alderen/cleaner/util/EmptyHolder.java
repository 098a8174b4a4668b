package com.alderen.cleaner.util;

/**
 * Declares no fields or methods, so instances carry no state.
 */
public class EmptyHolder {

}
