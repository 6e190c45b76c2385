/*
 * On a MediaPlayer error, stops the button's animation and resets the shared player; returning
 * true marks the error as handled, so the completion listener is not called.
 */
package com.qualatec.cloudcampus.manger;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

import com.qualatec.cloudcampus.view.VoiceButton;

class VoiceErrorListener implements MediaPlayer.OnErrorListener
{
	final VoicePlayer owner;
	final VoiceButton button;

	VoiceErrorListener(VoicePlayer owner, VoiceButton button)
	{
		this.owner = owner;
		this.button = button;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra)
	{
		((AnimationDrawable) button.getDrawable()).stop();
		owner.player.reset();
		return true;
	}

}
