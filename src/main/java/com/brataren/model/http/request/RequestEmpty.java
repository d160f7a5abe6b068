/*
 * Adds no fields, so an instance holds only what RequestBase holds.
 */
package com.brataren.model.http.request;

public class RequestEmpty extends RequestBase {
}
