// Stand-in for Appsee (session recording, not rebuilt).
package com.appsee;

public final class Appsee {
    public static void start() {
    }
}
