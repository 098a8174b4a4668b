/*
 * Holds the success flag that the service responses share; subclasses add their own payload.
 */
package com.alderen.cleaner.web.model;

public class BaseResponse {
    public boolean success;
}
