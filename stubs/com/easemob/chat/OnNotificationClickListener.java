package com.easemob.chat;

import android.content.Intent;

/**
 * Stand-in for Easemob IM 2.x's {@code OnNotificationClickListener}: gives the intent that a click
 * on a message notification starts.
 */
public interface OnNotificationClickListener {
    Intent onNotificationClick(EMMessage message);
}
