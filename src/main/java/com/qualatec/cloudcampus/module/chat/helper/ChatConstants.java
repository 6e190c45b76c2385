/*
 * String keys for chat list items, call types and the account-removed case; each value is its
 * constant's name in lower case.
 */
package com.qualatec.cloudcampus.module.chat.helper;

public class ChatConstants {

	// 自己的常量
	// 新朋友
	public static final String ITEM_NEW_FRIENDS = "item_new_friends";
	// 群
	public static final String ITEM_GROUPS = "item_groups";
	// 语音聊天
	public static final String IS_VOICE_CALL = "is_voice_call";
	// 视频聊天
	public static final String IS_VIDEO_CALL = "is_video_call";
	// 解决冲突
	public static final String ACCOUNT_REMOVED = "account_removed";

}
