/*
 * Declares callbacks for a model request: two success forms, one failure.
 */
package com.welronor.telrerio.chat.video;

public interface ModelRequestCallBack {
    void onSuccess(String message, int code, String orderId);
    void onSuccess();
    void onFailure(String message);
}
