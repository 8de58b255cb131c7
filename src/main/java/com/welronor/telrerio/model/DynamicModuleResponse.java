/*
 * Gson reply model that adds a data object to the shared Response fields; Data reuses
 * DynamicContent's fields and adds an accessor with a different spelling for the lab-test flag.
 */
package com.welronor.telrerio.model;

import com.google.gson.annotations.SerializedName;
import com.welronor.telrerio.main.model.dynamic_content.DynamicContent;
import com.welronor.telrerio.utils.Response;

/**
 * The order/dynamic_order reply as HomeFragment reads it; data has DynamicContent's keys.
 */
public class DynamicModuleResponse extends Response {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data extends DynamicContent {

        /**
         * The no-argument constructor lets Gson create Data with flags false and values null, then
         * fill in the fields present in the JSON.
         */
        Data() {
            super(false, false, null, null, null, false);
        }

        /**
         * Only forwards to isBookLabTextActive, under the Labtest spelling.
         */
        public boolean isBookLabtestActive() {
            return isBookLabTextActive();
        }
    }
}
