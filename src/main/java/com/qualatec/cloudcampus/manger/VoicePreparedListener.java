/*
 * Once the player has prepared the source set by VoicePlayer.play, starts the button's animation
 * and playback together, so the animation begins with the audio.
 */
package com.qualatec.cloudcampus.manger;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

import com.qualatec.cloudcampus.view.VoiceButton;

class VoicePreparedListener implements MediaPlayer.OnPreparedListener
{
	final VoicePlayer owner;
	final VoiceButton button;

	VoicePreparedListener(VoicePlayer owner, VoiceButton button)
	{
		this.owner = owner;
		this.button = button;
	}

	@Override
	public void onPrepared(MediaPlayer mp)
	{
		((AnimationDrawable) button.getDrawable()).start();
		mp.start();
	}

}
