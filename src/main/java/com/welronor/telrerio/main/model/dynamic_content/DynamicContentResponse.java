package com.welronor.telrerio.main.model.dynamic_content;

import com.google.gson.annotations.SerializedName;
import com.welronor.telrerio.utils.Response;

/**
 * Gson model of order/dynamic_order: result, error_reason and the switches in data.
 */
public class DynamicContentResponse extends Response {

    @SerializedName("data")
    private DynamicContent data;

    public DynamicContent getData() {
        return data;
    }
}
