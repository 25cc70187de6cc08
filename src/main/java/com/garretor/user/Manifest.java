/*
 * Exposes one permission name as a nested compile-time string constant.
 */
package com.garretor.user;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "cn.bluedigits.user.permission.JPUSH_MESSAGE";
    }
}
