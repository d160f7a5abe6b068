/*
 * Adds no members, so it carries only what ResponseBase holds.
 */
package com.brataren.model.http.response;

public class ResponseEmpty extends ResponseBase {

}
