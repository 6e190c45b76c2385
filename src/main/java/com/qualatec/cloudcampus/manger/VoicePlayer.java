/*
 * Single shared player for voice messages, each tied to a VoiceButton whose AnimationDrawable
 * shows playback. A play call for the URL already playing stops it. A play call for any other URL
 * stops the previous button's animation and resets the MediaPlayer. It then prepares either the
 * disk-cached copy or the remote URL, which is also downloaded into the cache through
 * AudioResponseListener. The prepared, completion and error listeners start or stop the animation
 * and reset the player.
 */
package com.qualatec.cloudcampus.manger;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.qualatec.appframework.util.FileUtil;
import com.qualatec.appframework.util.HashUtil;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.request.ByteArrayRequest;
import com.qualatec.cloudcampus.view.VoiceButton;

import java.io.IOException;

public class VoicePlayer
{
	private static final String TAG = VoicePlayer.class.getSimpleName();

	/**
	 * Package-visible so that the listeners can reset it; it is null until initPlayer runs and
	 * again after release.
	 */
	MediaPlayer player = null;

	private static VoicePlayer instance = null;

	private VoicePlayer()
	{
	}

	private String currentUrl;

	private VoiceButton currentButton;

	public static VoicePlayer getInstance()
	{
		if (instance == null)
		{
			instance = new VoicePlayer();
		}
		return instance;
	}

	public void initPlayer()
	{
		if (player == null)
		{
			player = new MediaPlayer();
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		}
	}

	/**
	 * Set by isCached as a side effect and read by resolvePath right after it, so it holds the
	 * file of the most recent cache hit.
	 */
	private String cachedPath;

	public void play(VoiceButton voiceButton, String url)
	{
		initPlayer();
		// 语音正在播放并且播放的内容相同，就停止
		if (url.equals(currentUrl) && player.isPlaying())
		{
			player.reset();
			currentUrl = "";
			((AnimationDrawable) voiceButton.getDrawable()).stop();
		}
		else
		{
			currentUrl = url;
			if (currentButton != null)
			{
				((AnimationDrawable) currentButton.getDrawable()).stop();
			}
			currentButton = voiceButton;
			player.reset();
			try
			{
				// 已缓存时播放本地文件，否则播放网络地址并同时下载缓存
				url = resolvePath(url);
				player.setDataSource(url);
				player.prepareAsync();
				player.setOnPreparedListener(new VoicePreparedListener(this, voiceButton));
				player.setOnCompletionListener(new VoiceCompletionListener(this, voiceButton));
				player.setOnErrorListener(new VoiceErrorListener(this, voiceButton));
			}
			catch (Exception e)
			{
				((AnimationDrawable) voiceButton.getDrawable()).stop();
				player.reset();
			}
		}
	}

	private String resolvePath(String url)
	{
		if (isCached(url))
		{
			url = cachedPath;
		}
		else
		{
			RequestManager.getInstance().addRequest(new ByteArrayRequest(url, new AudioResponseListener(this, url)));
		}
		return url;
	}

	private boolean isCached(String url)
	{
		String key = HashUtil.md5(url).toLowerCase();
		boolean isCached = false;
		try
		{
			if (FileUtil.getDiskCache().get(key) != null)
			{
				isCached = true;
				// DiskLruCache keeps value index 0 of an entry in a file named key + ".0", which
				// is the value AudioResponseListener writes.
				cachedPath = FileUtil.getDiskCache().getDirectory().getAbsolutePath() + "/" + key + ".0";
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return isCached;
	}

	public String getCurrentUrl()
	{
		return this.currentUrl;
	}

	public void release()
	{
		player.stop();
		player.release();
		player = null;
		currentUrl = "";
		currentButton = null;
	}
}
