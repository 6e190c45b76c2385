/*
 * Reuses list rows: get either takes the holder stored in a convertView's tag or inflates a fresh
 * row. The chained setters look child views up by id through a cache, so findViewById runs once
 * per id per row. The cache belongs to one row view, so it stays valid when that row is reused for
 * another position.
 */
package com.qualatec.cloudcampus.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;

/**
 * Holds one list row of a {@link SingleLayoutListAdapter}: the inflated row view, its child views looked
 * up once by id, and the position the row is bound to. It is kept as the row view's tag, so a
 * recycled row brings its holder along.
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<View>();
    private final Context context;
    private final View convertView;
    private int layoutId;
    private int position;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        this.context = context;
        // Inflated against parent to get layout params, but not attached; the list attaches the
        // row itself.
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.layoutId = layoutId;
        // Storing the holder as the tag is what lets get find it when the row comes back as
        // convertView.
        this.convertView.setTag(this);
    }

    /**
     * Returns the holder of a recycled row, or inflates a new row from layoutId when there is
     * none (or when the recycled row came from another layout).
     */
    static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolder holder = null;
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) convertView.getTag();
            // With several layouts in one list, a recycled row of another layout cannot be reused.
            // For example, a header row offered for an item position is dropped and a new item row
            // is inflated.
            if (holder.layoutId != layoutId) {
                holder = null;
            }
        }
        if (holder == null) {
            holder = new ViewHolder(context, parent, layoutId);
        }
        // Updated on every bind, since a reused holder may have last shown another position.
        holder.position = position;
        return holder;
    }

    /** The child view with this id, looked up in the row once and then kept. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // An id that is not found stores null, which SparseArray.get returns the same as
            // absent, so that id is searched again on each call.
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (V) view;
    }

    /** The row view itself. */
    public View getConvertView() {
        return convertView;
    }

    /** The adapter position this row is bound to now. */
    public int getPosition() {
        return position;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /** Sets the text color from a color resource id. */
    public ViewHolder setTextColor(int viewId, int colorRes) {
        TextView view = getView(viewId);
        // colorRes must be a resource id, not a color value; passing a raw color makes the
        // resource lookup fail.
        view.setTextColor(context.getResources().getColor(colorRes));
        return this;
    }

    /** Sets the background color from a color resource id. */
    public ViewHolder setBackgroundColor(int viewId, int colorRes) {
        getView(viewId).setBackgroundColor(context.getResources().getColor(colorRes));
        return this;
    }

    public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int drawableRes) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableRes);
        return this;
    }

    /**
     * Loads an image into the ImageView through the image loader. A plain file path is read as a
     * local file; a URL is loaded as it is.
     */
    public ViewHolder setImage(int viewId, String pathOrUrl) {
        String uri = pathOrUrl;
        if (uri != null && uri.startsWith("/")) {
            uri = "file://" + uri;
        }
        ImageView view = getView(viewId);
        ImageLoader.getInstance().displayImage(uri, view, ImageLoaderHelper.defaultOptions());
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        // Hidden views use GONE, so they take no space in the row.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
        return this;
    }
}
