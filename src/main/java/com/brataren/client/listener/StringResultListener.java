/*
 * Single callback that delivers one String result to the implementer.
 */
package com.brataren.client.listener;

public interface StringResultListener {
    public void onResult(String result);
}
