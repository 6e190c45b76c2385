/*
 * List adapter for the folder picker that fills each row from a PhotoFolder with its photo count,
 * name and cover image. Each row's position is stored as a tag, so the click listener attached to
 * the row can later tell which folder was picked.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import android.content.Context;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

import java.util.List;

class FolderAdapter extends SingleLayoutListAdapter<PhotoSelectedGridActivity.PhotoFolder> {

        final PhotoSelectedGridActivity activity;

        FolderAdapter(PhotoSelectedGridActivity activity, Context context, int itemLayoutId, List<PhotoSelectedGridActivity.PhotoFolder> dataList) {
            super(context, itemLayoutId, dataList);
            this.activity = activity;
        }

        @Override
        protected void convert(ViewHolder holder, PhotoSelectedGridActivity.PhotoFolder item) {
            // FolderItemClickListener reads this folder_index tag back. It can do so because the
            // listener is attached to this same view.
            holder.getView(R.id.rl_pop_album_item).setTag(R.id.folder_index, holder.getPosition());
            holder.setText(R.id.tv_pop_number, item.photoCount + "张");
            holder.setText(R.id.tv_pop_album, item.folderName);
            holder.setImage(R.id.imgView_pop_album, item.coverPath);
            holder.getConvertView().setTag(R.id.folder_index, holder.getPosition());
            holder.setOnClickListener(R.id.rl_pop_album_item, new FolderItemClickListener(this));
        }
    }
