package com.easemob.chat;

/**
 * Stand-in for Easemob IM 2.x's {@code MessageBody}: the content of an {@code EMMessage}.
 */
public abstract class MessageBody {
}
