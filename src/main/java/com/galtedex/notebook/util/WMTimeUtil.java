/*
 * Both getTimeList methods return a new, empty list whatever time is given.
 */
package com.galtedex.notebook.util;

import java.util.ArrayList;
import java.util.List;

public class WMTimeUtil {

    public static List<String> getTimeList() {
        return getTimeList(System.currentTimeMillis());
    }

    public static List<String> getTimeList(long time) {
        List<String> list = new ArrayList<>();
        if (time == 0) {
            System.currentTimeMillis();
        }
        return list;
    }


}
