package com.easemob.chat;

/**
 * Stand-in for Easemob IM 2.x's {@code EMChatConfig}: holds the environment the IM runs in.
 */
public class EMChatConfig {
    /** Sandbox or production; the in-process IM behaves the same in both. */
    public enum EMEnvMode {
        EMSandboxMode, EMProductMode
    }
}
