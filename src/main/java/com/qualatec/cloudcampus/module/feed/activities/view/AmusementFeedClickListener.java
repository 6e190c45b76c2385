/*
 * Dispatches clicks on one feed item's controls to the owning AmusementFeedView, choosing the
 * action by the clicked view's id. The view stored at construction, not the clicked v, is what
 * gets cast and forwarded, so each instance must be built with the control it listens on. When the
 * feed view is read-only, comment, collection and like show a toast instead. Like and collection
 * also disable the control's clicks before forwarding.
 */
package com.qualatec.cloudcampus.module.feed.activities.view;

import android.view.View;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.view.RichTextView;
import com.qualatec.thrift.cloudcampus.Comment;

class AmusementFeedClickListener implements View.OnClickListener{

    final View view;
    final AmusementFeedView feedView;

    AmusementFeedClickListener(AmusementFeedView amusementFeedFragmentView, View view){
        this.feedView = amusementFeedFragmentView;
        this.view = view;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v){
        // Ids not listed fall through to an empty default and do nothing.
        switch(v.getId()){
            //评论
            case R.id.amusement_feed_fragment_reply:
            { // comment
                AppLogger.debug(AmusementFeedView.TAG, "comment");
                if(!feedView.readOnly){
                    feedView.onInputClicked((TextView) view);
                }else{
                    ToastUtil.showToast(R.string.no_authority_to_join_amusement);
                }
                break;
            }
            //收藏
            case R.id.amusement_feed_fragment_collection:
                AppLogger.debug(AmusementFeedView.TAG, "collection");
                if(!feedView.readOnly){
                    // Disabled before forwarding so repeated taps are ignored until something else
                    // re-enables the control; this listener never does.
                    view.setClickable(false);
                    feedView.onOtherOperate((TextView) view);
                }else{
                    ToastUtil.showToast(R.string.no_authority_to_join_amusement);
                }
                break;
            //点赞
            case R.id.amusement_feed_fragment_like:
                { // like
                    AppLogger.debug(AmusementFeedView.TAG, "like");
                    if(!feedView.readOnly){
                        view.setClickable(false);
                        feedView.onOperateClicked((TextView) view);
                    }else{
                        ToastUtil.showToast(R.string.no_authority_to_join_amusement);
                    }
                    break;
                }
            case R.id.amusement_feed_fragment_delete_btn:
                { // delete
                    AppLogger.debug(AmusementFeedView.TAG, "ic_delete feed");
                    // Delete is not checked against readOnly, unlike comment, collection and like.
                    feedView.notifyOperate();
                    break;
                }

            //重试
            case R.id.amusement_feed_retry:
            { // retry send comment
                feedView.onReplyClicked((TextView) view);
                break;
            }
            //显示全部评论
            case R.id.amusement_feed_fragment_show_more:  { // 查看全部评论
                // The flag is set first so it is already true when showAllComments runs.
                feedView.feedBean.flagged = true;
                feedView.showAllComments((TextView) view);
                break;
            }
            //中间评论文字
            case R.id.fragment_class_group_item_itv:
            { // comment
                Comment comment = (Comment) view.getTag();
                // A comment whose author userId equals the current user's opens the comment menu.
                // Any other comment, or a view with no Comment tag, starts a reply unless the feed
                // is read-only, in which case nothing happens and no toast appears.
                if((comment != null) && (comment.user.userId == AccountManager.getInstance().getUserInfo().userId)){
                    feedView.showCommentMenu((RichTextView) view);
                }else{
                    if(!feedView.readOnly){
                        feedView.onCommentClicked((TextView)view);
                    }
                }
                break;
            }
            default: {

            }
        }
    }
}
