package com.lemon.utils;

public class CallUtils {

    /**
     * The class name at this index of the current stack: 0 is Thread.getStackTrace, 1 is call
     * itself, 2 its caller, 3 the caller's caller.
     */
    public static String call(int index) {
        return Thread.currentThread().getStackTrace()[index].getClassName();
    }
}
