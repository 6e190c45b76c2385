/*
 * Renders a chat conversation as list rows, each showing a received message on the left or a sent
 * message on the right, as text or image, with an optional time header. getView inflates one row
 * layout, caches its child views in a ViewHolder, then sets visibility and content for each
 * message. Because rows are recycled, each bind resets visibility, spinner, retry button and image
 * size. Sender names and avatars come from AddressBookManager for received messages and from
 * AccountManager for the user's own. Taps, long presses and retries go through small listener
 * objects that call back into the MessageActionListener held here.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.config.type.AddressBookManager;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.util.SpanUtils;
import com.qualatec.cloudcampus.view.CircleUrlImageView;
import com.qualatec.cloudcampus.view.RichTextView;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {

    private static final String TAG = ChatMessageAdapter.class.getSimpleName();
    private static final int MARGIN_SMALL = 10;
    /**
     * Longest side, in pixels, of a scaled chat image; see resizeImageParams.
     */
    private static final int MAX_IMAGE_SIZE = 432;
    /**
     * Action code given to MessageLongClickListener, which only reacts when it receives 20, the
     * value of this constant.
     */
    private static final int TEXT_CLICK_ACTION = 20;

    private LayoutInflater inflater;
    private List<EMMessage> messages;
    /**
     * Package-visible so the click listener classes can call back to the host through
     * adapter.listener.
     */
    MessageActionListener listener;

    /**
     * Scratch value: every bind of a non-first row reloads it from the previous message before
     * use, so nothing depends on it between getView calls.
     */
    private long lastMessageTime = 0l;

    /**
     * Distinct image URLs of received images, added in the order their rows are first bound rather
     * than in message order.
     */
    List<String> imageUrls = new ArrayList<>();

    public ChatMessageAdapter(Context context, List<EMMessage> msgs, MessageActionListener listener) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        messages = msgs;
        this.listener = listener;
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return messages == null ? 0 : messages.size();
    }

    /**
     * Returns null for a null or empty list; otherwise an out-of-range position throws from
     * List.get.
     */
    public EMMessage getMessage(int position) {
        if (messages == null || messages.size() == 0) {
            return null;
        }
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // No recycled row: inflate once and look up every child view a single time, storing them
        // in the tag so later binds skip findViewById.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_chat_main, parent, false);
            holder = new ViewHolder();
            holder.itemLayout = ((LinearLayout) findChildView(convertView, R.id.item_chat_main_ll));
            holder.leftLayout = ((RelativeLayout) findChildView(convertView, R.id.chat_left_layout));
            holder.rightLayout = ((RelativeLayout) findChildView(convertView, R.id.chat_right_layout));
            holder.timeLayout = ((LinearLayout) findChildView(convertView, R.id.chat_time_layout));
            holder.leftContent = ((RichTextView) findChildView(convertView, R.id.chat_content));
            holder.leftAvatar = (CircleUrlImageView) findChildView(convertView, R.id.ico_avatar);
            holder.leftNickName = ((TextView) findChildView(convertView, R.id.chat_nick_name));
            holder.leftImage = (ImageView) findChildView(convertView, R.id.chat_content_img);
            holder.timeText = (TextView) findChildView(convertView, R.id.item_chat_time_tv);
            holder.leftImageForce = (ImageView) findChildView(convertView, R.id.chat_content_img_left_force);
            holder.rightNickName = ((TextView) findChildView(convertView, R.id.chat_nick_name_me));
            holder.rightAvatar = (CircleUrlImageView) findChildView(convertView, R.id.ico_avatar_me);
            holder.rightContent = ((RichTextView) findChildView(convertView, R.id.chat_content_me));
            holder.rightImage = (ImageView) findChildView(convertView, R.id.chat_content_img_me);
            holder.rightImageForce = (ImageView) findChildView(convertView, R.id.chat_content_img_me_force);
            holder.retryButton = (ImageView) findChildView(convertView, R.id.chat_content_retry_right);
            holder.sendProgress = (ProgressBar) findChildView(convertView, R.id.chat_content_send_progress);
            holder.rightContentContainer = (RelativeLayout) findChildView(convertView, R.id.chat_content_container_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Content is extracted first and the row is filled in below; text and image URL stay empty
        // for types other than TXT and IMAGE.
        final EMMessage message = messages.get(position);
        String contentText = "";
        String contentImageUrl = "";
        if (null != message) {
            if (message.getType() == EMMessage.Type.TXT) {
                TextMessageBody txtBody = (TextMessageBody) message.getBody();
                contentText = txtBody.getMessage();
            } else if (message.getType() == EMMessage.Type.IMAGE) {
                ImageMessageBody imgMessage = (ImageMessageBody) message.getBody();
                // Received images use the server thumbnail and the dimensions stored in the
                // message body; the same params go to both image views so they overlap exactly.
                if (message.direct == EMMessage.Direct.RECEIVE) {// receive a message
                    RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) holder.leftImage.getLayoutParams();
                    contentImageUrl = imgMessage.getThumbnailUrl();
                    resizeImageParams(imgParams, imgMessage.getWidth(), imgMessage.getHeight());
                    holder.leftImage.setLayoutParams(imgParams);
                    holder.leftImageForce.setLayoutParams(imgParams);
                } else if (message.direct == EMMessage.Direct.SEND) {// send a message
                    RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) holder.rightImage.getLayoutParams();
                    // Sent images prefer the local file, wrapped as a file-scheme URI so
                    // ImageLoader reads it from disk, and fall back to the thumbnail URL.
                    if (StringUtils.isNotEmpty(imgMessage.getLocalUrl())) {
                        contentImageUrl = ImageDownloader.Scheme.FILE.wrap(((ImageMessageBody) message.getBody()).getLocalUrl());
                    } else {
                        contentImageUrl = imgMessage.getThumbnailUrl();
                    }
                    int[] sizes = new int[2];
                    // For sent images the size comes from decoding only the bounds of the local
                    // file, not from the message body.
                    readImageSize(((ImageMessageBody) message.getBody()).getLocalUrl(), sizes);
                    resizeImageParams(imgParams, sizes[0], sizes[1]);
                    holder.rightImage.setLayoutParams(imgParams);
                    holder.rightImageForce.setLayoutParams(imgParams);
                }
            }

            long currentMessageTime = message.getMsgTime();
            String nickName = AddressBookManager.getInstance().getPersonName(message.getFrom());
            String avatarUrl = AddressBookManager.getInstance().getPersonAvatarUrl(message.getFrom());

            // The time header appears only when the gap to the previous message exceeds the
            // AppUserConfig threshold; the first row never has one.
            if (position != 0) {
                lastMessageTime = getMessage(position - 1).getMsgTime();
                if (AppUserConfig.isTimeGapExceeded(lastMessageTime, currentMessageTime)) {
                    holder.timeLayout.setVisibility(View.VISIBLE);
                    lastMessageTime = currentMessageTime;
                    holder.timeText.setText(AppUserConfig.formatTime(currentMessageTime));
                } else {
                    holder.timeLayout.setVisibility(View.GONE);
                }
            } else {
                holder.timeLayout.setVisibility(View.GONE);
                lastMessageTime = currentMessageTime;
            }

            // Reset because a recycled row may still show these from an earlier failed or pending
            // message.
            holder.retryButton.setVisibility(View.GONE);
            holder.sendProgress.setVisibility(View.GONE);

            // 收
            if ((message.direct == EMMessage.Direct.RECEIVE)) {
                holder.rightLayout.setVisibility(View.GONE);
                holder.leftLayout.setVisibility(View.VISIBLE);
                if (StringUtils.isNotEmpty(avatarUrl)) {
                    ImageLoader.getInstance().displayImage(
                            avatarUrl, holder.leftAvatar, ImageLoaderHelper.avatarOptions()
                    );
                } else {
                    // A null URL is still passed so the view is rebound through ImageLoader
                    // instead of keeping a recycled row's avatar.
                    ImageLoader.getInstance().displayImage(
                            null, holder.leftAvatar, ImageLoaderHelper.avatarOptions()
                    );
                }
                holder.leftNickName.setText(nickName.toString());
                if (message.getType() == EMMessage.Type.TXT) {
                    holder.leftImage.setVisibility(View.GONE);
                    holder.leftImageForce.setVisibility(View.GONE);
                    holder.leftContent.setVisibility(View.VISIBLE);
                    holder.leftContent.setText(contentText);
                    holder.leftContent.setLinkTextColor(MainApplication.getApplication().getResources().getColor(
                            R.color.classGroup_tv_cyan));
                    // A long press on received text reports this row's position to the listener.
                    setLongClickListener(holder.leftContent, position, TEXT_CLICK_ACTION);
                } else if (message.getType() == EMMessage.Type.IMAGE) {
                    holder.leftContent.setVisibility(View.GONE);
                    holder.leftImage.setVisibility(View.VISIBLE);
                    holder.leftImageForce.setVisibility(View.VISIBLE);
                    // Only received images are collected, each URL once.
                    if (!imageUrls.contains(contentImageUrl)) {
                        imageUrls.add(contentImageUrl);
                    }
                    ImageLoader.getInstance().displayImage(contentImageUrl, holder.leftImage,
                            ImageLoaderHelper.grayExifOptions());
                    setImageClickListener(holder.leftImage, message);
                }
                SpanUtils.linkify(holder.leftContent);
                // Avatar taps on received messages report the sender's id.
                setAvatarClickListener(holder.leftAvatar, message.getFrom());

            } else if (message.direct == EMMessage.Direct.SEND) {    //发
                holder.leftLayout.setVisibility(View.GONE);
                holder.rightLayout.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(
                        AccountManager.getInstance().getAvatarUrl(), holder.rightAvatar, ImageLoaderHelper.avatarOptions()
                );
                holder.rightNickName.setText(AccountManager.getInstance().getNickName());

                if (message.getType() == EMMessage.Type.TXT) {
                    holder.rightImage.setVisibility(View.GONE);
                    holder.rightImageForce.setVisibility(View.GONE);
                    holder.rightContent.setVisibility(View.VISIBLE);
                    holder.rightContent.setText(contentText);
                    holder.rightContent.setLinkTextColor(MainApplication.getApplication().getResources().getColor(
                            R.color.white));
                    // Failed text shows the retry button and gets no long-press handler; any other
                    // sent text can be long-pressed.
                    if (message.status == EMMessage.Status.FAIL) {
                        holder.retryButton.setVisibility(View.VISIBLE);
                        setRetryClickListener(holder.retryButton, position);
                    } else {
                        setLongClickListener(holder.rightContent, position, TEXT_CLICK_ACTION);
                    }

                } else if (message.getType() == EMMessage.Type.IMAGE) {
                    holder.rightContent.setVisibility(View.GONE);
                    holder.rightImage.setVisibility(View.VISIBLE);
                    holder.rightImageForce.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(contentImageUrl, holder.rightImage, ImageLoaderHelper.grayExifOptions());
                    // Clears any long-press handler on the sent image view.
                    holder.rightImage.setOnLongClickListener(null);

                    if (message.status == EMMessage.Status.FAIL) {
                        holder.retryButton.setVisibility(View.VISIBLE);
                        setRetryClickListener(holder.retryButton, position);
                    }

                    setImageClickListener(holder.rightImage, message);
                }

                // The spinner shows while the message is being created or sent; FAIL and other
                // statuses leave it hidden by the reset above.
                if (message.status == EMMessage.Status.INPROGRESS || message.status == EMMessage.Status.CREATE) {
                    holder.sendProgress.setVisibility(View.VISIBLE);
                }
                SpanUtils.linkify(holder.rightContent, R.color.white);
                // For own messages the avatar tap reports the current user's id as a string.
                setAvatarClickListener(holder.rightAvatar, String.valueOf(AccountManager.getInstance().getUserId()));
            }
        } else {
            // A null entry hides the row's whole content layout.
            holder.itemLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * The position captured here is what onRetryClick later receives, so it must be the row being
     * bound.
     */
    private void setRetryClickListener(View retryButton, int position) {
        if (null != retryButton) {
            retryButton.setOnClickListener(new RetryClickListener(this, position));
        }
    }

    /**
     * Fits an image into the row. If both sides are at least 200 px, the longer side becomes 432
     * and the other is scaled with integer math, keeping the aspect ratio. Otherwise a fixed
     * 200x200 box is used. So 800x600 gives 432x324 (600*432/800), 300x900 gives 144x432, 300x300
     * is enlarged to 432x432, and 150x1000 gives 200x200 because one side is under 200.
     */
    private void resizeImageParams(RelativeLayout.LayoutParams imgParams, int width, int height) {
        if (width >= 200 && height >= 200) {

            if (width > height) {
                imgParams.width = MAX_IMAGE_SIZE;
                imgParams.height = height * MAX_IMAGE_SIZE / width;
            } else if (width < height) {
                imgParams.height = MAX_IMAGE_SIZE;
                imgParams.width = width * MAX_IMAGE_SIZE / height;
            } else if (width == height) {
                imgParams.height = MAX_IMAGE_SIZE;
                imgParams.width = MAX_IMAGE_SIZE;
            }

        } else {
            imgParams.height = 200;
            imgParams.width = 200;
        }
    }

    /**
     * Reads pixel dimensions without loading the bitmap: with inJustDecodeBounds set, decodeFile
     * only fills outWidth and outHeight. A failed decode reports -1 for both, which
     * resizeImageParams turns into the 200x200 box.
     */
    private void readImageSize(String path, int[] sizes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        sizes[0] = options.outWidth;
        sizes[1] = options.outHeight;
    }

    private void setAvatarClickListener(View avatarView, String fromId) {
        avatarView.setOnClickListener(new AvatarClickListener(this, fromId));
    }

    private void setImageClickListener(ImageView imageView, EMMessage message) {
        imageView.setOnClickListener(new MessageImageClickListener(this, message));
    }

    /**
     * The action code is passed on to MessageLongClickListener, which fires only for
     * TEXT_CLICK_ACTION.
     */
    private void setLongClickListener(View view, final int position, int txtContentAction) {
        view.setOnLongClickListener(new MessageLongClickListener(this, txtContentAction, position));
    }

    private View findChildView(View view, int res) {
        return view.findViewById(res);
    }

    /**
     * Holds the child views of one inflated row; stored as the row's tag so recycled rows reuse
     * the lookups.
     */
    private class ViewHolder {
        public LinearLayout itemLayout;
        public RelativeLayout leftLayout;
        public RelativeLayout rightLayout;
        public LinearLayout timeLayout;
        public RichTextView leftContent;
        public CircleUrlImageView leftAvatar;
        public TextView leftNickName;
        public ImageView leftImage;
        public ImageView leftImageForce;
        public TextView timeText;
        public RichTextView rightContent;
        public TextView rightNickName;
        public CircleUrlImageView rightAvatar;
        public ImageView rightImage;
        public ImageView rightImageForce;
        public ImageView retryButton;
        public ProgressBar sendProgress;
        public RelativeLayout rightContentContainer;
    }

}
