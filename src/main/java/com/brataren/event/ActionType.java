package com.brataren.event;

/**
 * 长按菜单的操作: 复制、举报、保存
 */
public enum ActionType {
    copy, report, save
}
