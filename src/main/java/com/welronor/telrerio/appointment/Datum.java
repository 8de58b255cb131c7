/*
 * Wraps a map from a string key to lists of Data entries; the map stays null until set.
 */
package com.welronor.telrerio.appointment;

import java.util.HashMap;
import java.util.List;

public class Datum {
    private HashMap<String,List<Data>> hashMap;

    public void setHashMap(HashMap<String,List<Data>> hashMap) {
        this.hashMap = hashMap;
    }

    public HashMap<String,List<Data>> getHashMap() {
        return hashMap;
    }
}
