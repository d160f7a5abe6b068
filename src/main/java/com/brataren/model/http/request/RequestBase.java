/*
 * Holds the device, app and channel fields that request classes such as RequestEmpty inherit.
 * mobileUuid copies MMIAApp.deviceInfo when each instance is built, so a later change to that
 * static value does not reach requests already created. appVersion, appSystemVersion,
 * appSystemName and clientType start from fixed defaults. buildVersion, apiVersion and
 * channelNumber stay null until set.
 */
package com.brataren.model.http.request;

import com.brataren.client.MMIAApp;

public class RequestBase {

    /**
     * 手机UUID
     */
    private String mobileUuid = MMIAApp.deviceInfo;
    /**
     * 版本号
     */
    private String appVersion = "2.1.1";
    /**
     * 构建版本号
     */
    private String  buildVersion;
    /**
     * 操作系统版本
     */
    private String  appSystemVersion="4.0";
    /**
     * 操作系统名称
     */
    private String appSystemName = "android";
    /**
     * API接口编号
     */
    private String apiVersion;
    /**
     * 渠道号
     */
    private String channelNumber;

    /**
     * 平台类型
     */
    private String clientType = "phone";

    /**
     * Replaces the value copied from MMIAApp.deviceInfo at construction.
     */
    public void setMobileUuid(String mobileUuid) {
        this.mobileUuid = mobileUuid;
    }

    public String getMobileUuid() {
        return mobileUuid;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public void setBuildVersion(String buildVersion) {
        this.buildVersion = buildVersion;
    }


    public String getAppSystemVersion() {
        return appSystemVersion;
    }

    /**
     * The field is not read from the running system; it keeps "4.0" unless this is called.
     */
    public void setAppSystemVersion(String appSystemVersion) {
        this.appSystemVersion = appSystemVersion;
    }

    public String getAppSystemName() {
        return appSystemName;
    }

    public void setAppSystemName(String appSystemName) {
        this.appSystemName = appSystemName;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    /**
     * There is no default, so apiVersion stays null until this is called.
     */
    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
