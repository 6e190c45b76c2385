/*
 * Settings the chat helper reads when it configures the SDK. It has abstract members for
 * notification sound and vibration, speaker use, name and nickname validation and the current
 * identity. Invitations, roster, read and delivery acks, sandbox and debug mode get overridable
 * defaults. ChatHelper.init compares getAppProcessName with the running process name before any
 * SDK setup.
 */
package com.qualatec.cloudcampus.module.chat.helper;

/**
 * 配置信息
 * 
 * 用于存储用户信息和HX PUSH的配置信息
 * 
 *
 */
public abstract class ChatConfig {
	
	public boolean isAcceptInvitationAlways() { return false; }
	public boolean isUseRoster() { return false; }
    public abstract void setNotifyBySoundAndVibrate(boolean on);
    public abstract boolean isNotifyBySoundAndVibrate();
    public abstract boolean isValidUsername(String username);
    public abstract void setNoticeBySound(boolean on);
    public abstract boolean isNoticeBySound();
    public abstract boolean isValidNickname(String nickname);
    
    public boolean isRequireAck() { return true;}
    
    public boolean isRequireDeliveryAck() { return false;}
    
    public abstract void setNoticedByVibrate(boolean on);
    public abstract boolean isNoticedByVibrate();
    public abstract void setUseSpeaker(boolean on);
    public abstract boolean isUseSpeaker();
    public boolean isSandboxMode() { return false;}
    public boolean isDebugMode(){ return false;}
    public abstract String getUsername();
    public abstract String getNickname();
    
    /**
     * Must equal the main process name, or init returns false.
     */
    public abstract String getAppProcessName();
}
