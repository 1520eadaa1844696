/*
 * Callback run when a total changes, passing a count string and an Integer-to-Integer map.
 */
package com.prisazo.stxaviers.listener;

import java.util.HashMap;

public interface TotalListener {
    void onTotalChanged(String standardCount, HashMap<Integer, Integer> mapOfColors);
}
