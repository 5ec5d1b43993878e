/*
 * Callback pair for a request: onFinishCall receives the response text, and onError receives the
 * failure.
 */
package com.cocos.game;

public interface HttpCallBackListener {
    void onFinishCall(String response);
    void onError(Exception e);
}
