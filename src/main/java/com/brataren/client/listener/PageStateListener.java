package com.brataren.client.listener;

/**
 * Page loading callbacks for start, end, the loading flag and errors by type.
 */
public interface PageStateListener {
    public void onLoadStart();

    public void onLoadEnd();

    public void setLoading(boolean isLoading);

    public void showError(int errorType);
}
