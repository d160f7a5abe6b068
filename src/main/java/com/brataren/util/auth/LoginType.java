/*
 * Selects which login provider the factory builds.
 */
package com.brataren.util.auth;

/**
 * 类型枚举，用于表示是哪种实现方式
 */
public enum LoginType {
    weibo, qq
}
