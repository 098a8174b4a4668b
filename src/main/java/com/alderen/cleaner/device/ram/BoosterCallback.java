/*
 * Empty interface that declares no methods for implementers to provide.
 */
package com.alderen.cleaner.device.ram;

public interface BoosterCallback {}
