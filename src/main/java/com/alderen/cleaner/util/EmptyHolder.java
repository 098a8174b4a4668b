package com.alderen.cleaner.util;

/**
 * The IP-info reply that the VPN screen shows: the public address, its ISP and its country.
 */
public class EmptyHolder {
    public String query;
    public String isp;
    public String country;
}
