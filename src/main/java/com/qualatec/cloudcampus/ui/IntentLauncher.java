/*
 * Builds and starts intents for the app's screens. Each static method puts the extras its target
 * reads under the shared key constants. The four main-screen entry points all go through
 * startMain, which adds only the extras whose values apply. openPlugin also clears a plugin's
 * pending push count after opening it, and enterLogin starts login through an intent action.
 */
package com.qualatec.cloudcampus.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.cloudcampus.module.chat.ui.BaseChatActivity;
import com.qualatec.cloudcampus.module.chat.ui.ChatListActivity;
import com.qualatec.cloudcampus.module.chat.ui.GroupChatActivity;
import com.qualatec.cloudcampus.module.chat.ui.GroupChatInfoActivity;
import com.qualatec.cloudcampus.module.chat.ui.PrivateChatActivity;
import com.qualatec.cloudcampus.module.feed.activities.AmusementDetailActivity;
import com.qualatec.cloudcampus.module.feed.classfeed.FeedDetailActivity;
import com.qualatec.cloudcampus.module.feed.classfeed.GrowRecordActivity;
import com.qualatec.cloudcampus.module.notice.NoticeActivity;
import com.qualatec.cloudcampus.module.profile.UserProfileActivity;
import com.qualatec.cloudcampus.module.push.PushCountHelper;
import com.qualatec.cloudcampus.ui.base.BaseActivity;
import com.qualatec.cloudcampus.ui.me.AddressListActivity;
import com.qualatec.cloudcampus.ui.me.BindingPhoneNumberActivity;
import com.qualatec.cloudcampus.ui.me.UserClassListActivity;
import com.qualatec.thrift.plugin.Plugin;

public class IntentLauncher {

	/**
	 * Public extra keys used by the launches below; a receiver must read each extra under exactly
	 * the same string, so changing a constant breaks the reader that matches it.
	 */
	public static final String userId = "UserId";

	public static final String userAvator = "UserAvator";

	public static final String userNikeName = "UserNikeName";

	public static final String feedId = "feedId";

	public static final String conversationId = "conversationId";

	public static final String fromChatListActivity = "fromChatListActivity";

	public static final String classes = "classes";

	public static final String groupName = "groupName";

	public static final String userTag = "UserTag";

	public static final String hasBackBtn = "hasBackBtn";

	public static final String hasRightBtn = "hasRightBtn";

	public static final String toActivityClazz = "toActivityClazz";

	private static final String TAG = IntentLauncher.class.getSimpleName();

	/**
	 * The id goes in as a long extra and the avatar, nickname and tag as strings, so
	 * GrowRecordActivity must read UserId as a long.
	 */
	public static void enterGrowRecord(Context context, long userId, String avator, String nickName, String tag) {
		AppLogger.debug(TAG, "enterGrowRecord:" + userId);
		Intent i = new Intent(context, GrowRecordActivity.class);
		i.putExtra(IntentLauncher.userId, userId);
		i.putExtra(IntentLauncher.userAvator, avator);
		i.putExtra(IntentLauncher.userNikeName, nickName);
		i.putExtra(IntentLauncher.userTag, tag);
		context.startActivity(i);
	}

	public static void enterFeedDetail(Context context, long feedId) {
		AppLogger.debug(TAG, "enterFeedDetail:" + feedId);
		Intent i = new Intent(context, FeedDetailActivity.class);
		i.putExtra(IntentLauncher.userId, feedId);
		context.startActivity(i);
	}

	public static void openMainTab(Context context, int indexTab) {
		openMainTabWithPush(context, indexTab, "");
	}

	public static void openMainPush(Context context, String pushType) {
		// -1 is below zero, so startMain leaves out the index extra and MainActivity gets only the
		// push type.
		openMainTabWithPush(context, -1, pushType);
	}

	/**
	 * openMainTab, openMainPush and this method all pass 0 as the notify id, so none of them adds
	 * notify_intent_id; only openMainWithNotify can.
	 */
	public static void openMainTabWithPush(Context context, int indexTab, String pushType) {
		startMain(context, indexTab, pushType, 0);
	}

	public static void openMainWithNotify(Context context, String pushType, int intent_id) {
		startMain(context, -1, pushType, intent_id);
	}

	/**
	 * Each extra is optional: index is added when indexTab >= 0, pushType when
	 * StringUtils.isNotEmpty accepts it, and notify_intent_id when the id is positive. Example:
	 * openMainWithNotify(ctx, t, 7) adds no index, adds pushType t if it is not empty, and adds
	 * notify id 7.
	 */
	private static void startMain(Context context, int indexTab, String pushType, int intent_id) {
		Intent intent = new Intent(context, MainActivity.class);
		if (indexTab >= 0) {
			intent.putExtra("index", indexTab);
		}
		if (StringUtils.isNotEmpty(pushType)) {
			intent.putExtra("pushType", pushType);
		}
		if (intent_id > 0) {
			intent.putExtra("notify_intent_id", intent_id);
		}

		context.startActivity(intent);
	}

	/**
	 * Uses a literal key outside the shared constants, so the detail screen must read
	 * amusementDetailID as a long.
	 */
	public static void enterAmusementDetail(Context context, long id) {
		Intent intent = new Intent(context, AmusementDetailActivity.class);
		intent.putExtra("amusementDetailID", id);
		context.startActivity(intent);
	}

  public static void enterGroupChat(Context context, String conversationId) {
    Intent intent = new Intent(context, GroupChatActivity.class);
    intent.putExtra(IntentLauncher.conversationId, conversationId);
    context.startActivity(intent);
  }

  /**
   * The parameter is a BaseChatActivity rather than any Context, so this launch can only start
   * from a chat screen.
   */
  public static void enterGroupChatInfo(BaseChatActivity activity, String conversationId) {
    Intent intent = new Intent(activity, GroupChatInfoActivity.class);
    intent.putExtra(IntentLauncher.conversationId, conversationId);
    activity.startActivity(intent);
  }

  /**
   * The boolean goes under the fromChatListActivity key, so the private chat screen can tell which
   * screen opened it.
   */
  public static void enterPrivateChat(Context context, String conversationId,
                                      boolean fromChatListActivity) {
    Intent intent = new Intent(context, PrivateChatActivity.class);
    intent.putExtra(IntentLauncher.conversationId, conversationId);
    intent.putExtra(IntentLauncher.fromChatListActivity, fromChatListActivity);
    context.startActivity(intent);
  }

  public static void enterChatList(Context context) {
    context.startActivity(new Intent(context, ChatListActivity.class));
  }

  public static void enterUserClassList(Context context, String[] classes) {
    Intent intent = new Intent(context, UserClassListActivity.class);
    intent.putExtra(IntentLauncher.classes, classes);
    context.startActivity(intent);
  }

  /**
   * The key personal_user_id is a literal, and the user id is a String here, unlike the long
   * UserId extra set by enterGrowRecord.
   */
  public static void enterUserProfile(Context context, String userId) {
    Intent intent = new Intent(context, UserProfileActivity.class);
    intent.putExtra("personal_user_id", userId);
    context.startActivity(intent);
  }

  public static void enterAddressList(Context context, String groupName) {
    Intent intent = new Intent(context, AddressListActivity.class);
    intent.putExtra(IntentLauncher.groupName, groupName);
    context.startActivity(intent);
  }

  public static void enterNotice(Context context) {
    Intent intent = new Intent(context, NoticeActivity.class);
    context.startActivity(intent);
  }

  /**
   * Class implements Serializable, so toActivityClazz is stored as a Serializable extra, and the
   * receiver must cast it back to a Class.
   */
  public static void enterBindingPhone(Context context, boolean hasBackBtn, boolean hasRightBtn,  Class<? extends BaseActivity> toActivityClazz){
    Intent intent = new Intent(context, BindingPhoneNumberActivity.class);
    intent.putExtra(IntentLauncher.hasBackBtn, hasBackBtn);
    intent.putExtra(IntentLauncher.hasRightBtn, hasRightBtn);
    intent.putExtra(IntentLauncher.toActivityClazz, toActivityClazz);
    context.startActivity(intent);
  }

  /**
   * Both branches open WebActivity, so a plugin with no jump URL still opens it with an empty
   * address; plugin must be non-null because its getters are called directly.
   */
  public static void openPlugin(Context context, Plugin plugin) {
    if (StringUtils.isNotEmpty(plugin.getJumpUrl())) {
      WebActivity.start(context, plugin.getJumpUrl());
    } else {
      WebActivity.start(context, "");
    }
    // The count is cleared only when hasNewCount reports one for this key, and only after the web
    // page has been started.
    if (PushCountHelper.hasNewCount(plugin.getKey())) {
      PushCountHelper.clearCount(plugin.getKey());
    }
  }

  public static void enterLogin(Activity activity) {
    Intent login = new Intent();

    if ("com.qualatec.szyxy".equals("com.qualatec.szyxy")) {
      // The login screen is found from this intent action, so whichever activity declares the
      // action receives the launch.
      login.setAction("com.qualatec.szyxy.action.login");
    } else {
      login.setClass(activity, LoginActivity.class);
    }
    activity.startActivity(login);

  }

}
