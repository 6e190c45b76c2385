/*
 * Base helper that sets up the EMChat SDK once per instance and keeps its settings. init takes a
 * ChatConfig from createConfig or falls back to PreferenceSettings, and returns false unless the
 * current process name matches config.getAppProcessName. It then initializes the SDK, applies chat
 * options from config and registers a ChatConnectionListener that calls the onConflict,
 * onNetworkError, onConnected and onDisconnected hooks. The constructor publishes each instance as
 * the static singleton, and the name accessors need config, so init must run first.
 */
package com.qualatec.cloudcampus.module.chat.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatConfig;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.chat.OnMessageNotifyListener;
import com.easemob.chat.OnNotificationClickListener;

import java.util.Iterator;
import java.util.List;

/**
 * HX sdk 帮助类
 * 
 */
public abstract class ChatHelper {
	private static final String TAG = "ChatHelper";

	/**
	 * Singleton instance
	 */
	private static ChatHelper instance = null;

	/**
	 * Application context
	 */
	protected Context context = null;
	
	/**
	 * 配置信息
	 */
	protected ChatConfig config = null;

	/**
	 * HX sdk连接监听器
	 */
    protected EMConnectionListener connectionListener = null;
    
    /**
     * 缓存的用户名和昵称，为空时从配置读取
     */
	protected String username = null;
	/**
	 * null means not yet read from config. logout passes null to setNickname, which clears this
	 * cache only if config.isValidNickname accepts null.
	 */
	protected String nickname = null;
	
	/**
	 * 标示是否已初始化
	 */
	private boolean initialized = false;
	
	/**
	 * Every construction overwrites the static instance, so getInstance returns the most recently
	 * created helper, or null before any subclass is constructed.
	 */
	public ChatHelper() {
		instance = this;
	}
	
	/**
	 * 获取实例
	 */
	public static ChatHelper getInstance() {
        return instance;
    }
	
	/**
	 * 初始化HX sdk
	 */
	public synchronized boolean init(Context context) {
		// A repeat call after success returns true and ignores the new context. After a failed
		// process check the flag is still false, so init runs in full again.
		if(initialized) {
			return true;
		}
		// Set before createConfig because DefaultChatHelper builds its PreferenceSettings from
		// this.context.
		this.context = context;
		
		config = createConfig();
		if(config == null) {
			// 默认使用基于preference的设置对象
			config = new PreferenceSettings(this.context);
		}
		
		int pid = android.os.Process.myPid();
        String processAppName = getProcessName(pid);
        Log.d(TAG, "process app name : " + processAppName);

        // 需要过滤多进程推送
        if (processAppName == null ||!processAppName.equalsIgnoreCase(config.getAppProcessName())) {
            // Reached when no name was found or the name differs, ignoring case, from the
            // configured one; init returns false before any SDK call.
            Log.e(TAG, "enter the service process!");
            return false;
        }
        
        // 禁用HX自动登录功能
        EMChat.getInstance().setAutoLogin(false);
        EMChat.getInstance().init(context);
        
        // 设置为沙盒模式
        if(config.isSandboxMode()) {
        	EMChat.getInstance().setEnv(EMChatConfig.EMEnvMode.EMSandboxMode);
        }
        
        // 设置调试模式
        if(config.isDebugMode()) {
        	EMChat.getInstance().setDebugMode(true);
        } 
        
        Log.d(TAG, "initialize EMChat SDK");
        
        // Runs after SDK init because initChatOptions reads every option from config and from the
        // SDK's chat manager.
        this.initChatOptions();
        this.initConnectionListener();
        
        // Set last, so an exception in any step above leaves the flag false and lets init be
        // retried.
        initialized = true;
        return true;
	}
	
	/**
	 * 获取配置
	 */
	public ChatConfig getConfig() {
		return config;
	}
	
	/**
	 * 获取当前用户名
	 */
	public String getUsername() {
		// Cached after the first read. config must be set by init first.
		if(username == null) {
			// If config returns null the cache stays null, and config is asked again on the next
			// call.
			username = config.getUsername();
		}
		
		return username;
	}
	
	/**
	 * 获取昵称
	 */
	public String getNickname() {
		if(nickname == null) {
			// Same lazy caching as getUsername; while config is still null before init, this
			// throws NullPointerException.
			nickname = config.getNickname();
		}
		
		return nickname;
	}
	
	/**
	 * 设置用户名
	 */
	public void setUsername(String username) {
		// A null or invalid name is ignored, keeping the cached or config value.
		if(username != null && config.isValidUsername(username)) {
			this.username = username;
		}
	}
	
	/**
	 * 设置昵称
	 */
	public void setNickname(String nickname) {
		// Unlike setUsername, null is passed on to config.isValidNickname, and only its answer
		// decides whether the cache is replaced.
		if(config.isValidNickname(nickname)) {
			this.nickname = nickname;
		}
	}
	
	/**
	 * 配置HX sdk
	 */
	protected void initChatOptions(){
		// Listeners come from the two create hooks, which return null in this base class; the
		// history load count is fixed at 1.
		Log.d(TAG, "init HuanXin Options");
		
		// 获取到EMChatOptions对象
		EMChatOptions options = EMChatManager.getInstance().getChatOptions();
		
		// 默认添加好友时，是不需要验证的，改成需要验证
		options.setAcceptInvitationAlways(config.isAcceptInvitationAlways());
		//设置我是否需要加我为好友时自动验证，false保证对方加自己时必须经过同意才能加为好友
		options.setUseRoster(config.isUseRoster());
		// 设置声音、振动提醒的模式
		options.setNotifyBySoundAndVibrate(config.isNotifyBySoundAndVibrate());
		// 设置消息提醒，声音
		options.setNoticeBySound(config.isNoticeBySound());
		// 设置消息提醒，振动
		options.setNoticedByVibrate(config.isNoticedByVibrate());
		// 扬声器
		options.setUseSpeaker(config.isUseSpeaker());
		//设置是否需要消息回执
		options.setRequireAck(config.isRequireAck());
		//设置是否需要进行消息送达回执
		options.setRequireDeliveryAck(config.isRequireDeliveryAck());
		//设置通知点击监听器
		options.setOnNotificationClickListener(createNotificationClickListener());
		//初始化消息提示
		options.setNotifyText(createMessageNotifyListener());
		//加载历史记录的数目
		options.setNumberOfMessagesLoaded(1);
	}
	
	/**
	 * 注销
	 */
	public void logout(EMCallBack callback){
        // 调用sdk logout方法
		this.setNickname(null);
		// The SDK's logout result reaches the caller's callback, which may be null, through
		// LogoutCallback.
		EMChatManager.getInstance().logout(new LogoutCallback(this, callback));
	}
    
	/**
	 * 检测是否已经登录
	 */
    public boolean isLoggedIn() {
        try {
            return EMChat.getInstance().isLoggedIn();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * 创建消息提示
     */
    protected OnMessageNotifyListener createMessageNotifyListener() {
    	// Whatever is returned goes straight to setNotifyText in initChatOptions.
    	return null;
    }
    
    /**
     * 创建通知点击监听器
     */
    protected OnNotificationClickListener createNotificationClickListener() {
    	return null;
    }
    
    /**
     * 初始化HX sdk连接监听器
     */
    protected void initConnectionListener() {
    	Log.d(TAG, "init listener");
        // Each call adds a fresh listener; init's flag limits this to one call per helper through
        // init.
        this.connectionListener = new ChatConnectionListener(this);
        EMChatManager.getInstance().addConnectionListener(this.connectionListener);
    }
    
    /**
     * 被踢
     */
    protected void onConflict() {
    }
    
    /**
     * 连接断开，错误码为-1023时回调
     */
    protected void onNetworkError() {
    }
    
    /**
     * 连接成功
     */
    protected void onConnected() {
    }
    
    /**
     * 断开连接
     * @param errorCode 错误码
     */
    protected void onDisconnected(int errorCode) {
    }
    
    /**
      * 获取当前进程名称
      * 
      * @param pid 进程号
      * @return 进程名称
      */
    private String getProcessName(int pid) {
        // Returns the name of the running process whose pid matches, or null when none matches.
        ActivityManager activityManager = 
        		(ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        
        List<ActivityManager.RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> processIterator = processList.iterator();
        PackageManager pm = this.context.getPackageManager();
        while(processIterator.hasNext()){
        	ActivityManager.RunningAppProcessInfo info = processIterator.next();
        	
        	try {
        		if(info.pid == pid) {
        			// For a process named like pkg:remote, getApplicationInfo throws, the catch
        			// skips that entry and the method returns null, so init returns false.
        			pm.getApplicationLabel(pm.getApplicationInfo(info.processName, PackageManager.GET_META_DATA));
            		return info.processName;
            	}
			} catch (Exception localException) {
			}
        }
        return null;
    }
    
    protected abstract ChatConfig createConfig();
}
