/*
 * Callbacks the chat message list reports to its host: retry, image tap, text long press and
 * avatar tap.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import com.easemob.chat.EMMessage;

public interface MessageActionListener {
    void onRetryClick(int position);
    void onImageClick(EMMessage msg);
    void onMessageLongClick(int position);
    void onAvatarClick(String fromId);
}
