package com.qualatec.cloudcampus.feed;

import android.widget.BaseAdapter;

import com.qualatec.cloudcampus.view.listview.XListView;

import java.util.List;

/**
 * Shows a list in pages of at most 20 taken from a local data source. It asks the source for more
 * data only after every local item is shown.
 */
public class PagingController<T>
{
   private static final String TAG = PagingController.class.getSimpleName();
   
   private static final int PAGE_SIZE = 20;
   
   DataSource<T>             dataSource;
   
   XListView                 listView;
   
   BaseAdapter               adapter;
   
   List<T>                   items;
   
   /**
    * loadedCount is how many source items are already in items. totalCount is the source size
    * taken at reset or after a load.
    */
   int                       loadedCount = 0;
   
   int                       totalCount  = 0;
   
   boolean                   loading     = false;
   
   public PagingController(DataSource<T> dataSource, XListView listView, BaseAdapter adapter, List<T> items)
   {
      this.dataSource = dataSource;
      this.listView = listView;
      this.adapter = adapter;
      this.items = items;
      listView.setXListViewListener(new PagingListener(this));
      // The first page is built in the constructor, so the data source must already hold its data.
      reset();
   }
   
   public void reset()
   {
      this.loadedCount = 0;
      this.totalCount = this.dataSource.getTotalCount();
      items.clear();
      loadMore();
   }
   
   public void stopRefreshing()
   {
      listView.stopRefresh();
   }
   
   public void stopLoadMore()
   {
      listView.stopLoadMore();
   }
   
   public void setLoadEnabled(boolean enabled)
   {
      listView.setPullLoadEnable(enabled);
      listView.setAutoLoadEnable(enabled);
   }
   
   public final void refresh()
   {
      this.dataSource.loadPage(new RefreshCallback(this), true);
   }
   
   final void loadMore()
   {
      if (totalCount > 0)
      {
         if (loadedCount < totalCount)
         {
            // Example: totalCount 45 and loadedCount 40 give fetchCount 5.
            int fetchCount = Math.min(PAGE_SIZE, totalCount - loadedCount);
            List<T> appendFeeds = fetchPage(loadedCount, fetchCount);
            // A null page leaves loadedCount unchanged, so the same range is asked for again next
            // time.
            if (appendFeeds != null)
            {
               items.addAll(appendFeeds);
               loadedCount += fetchCount;
            }
            // Lists shorter than 6 items turn off pull and auto loading.
            if (totalCount < 6)
            {
               setLoadEnabled(false);
            }
            else
            {
               setLoadEnabled(true);
            }
            adapter.notifyDataSetChanged();
         }
         else
         {
            // all local items shown, ask the data source for the next page
            if (!loading)
            {
               // Blocks further requests until LoadMoreCallback clears the flag on success or
               // failure.
               loading = true;
               this.dataSource.loadPage(new LoadMoreCallback(this), false);
            }
            
         }
      }
      else
      {
         // An empty source still refreshes the adapter so cleared items disappear.
         adapter.notifyDataSetChanged();
         setLoadEnabled(false);
      }
   }
   
   private List<T> fetchPage(int start, int count)
   {
      return this.dataSource.getPage(start, count);
   }
   
   public interface DataSource<T>
   {
      void loadPage(PageCallback<T> callback, boolean replace);
      
      List<T> getPage(long offset, long size);
      
      void replaceData(List<T> data);
      
      void appendData(List<T> data);
      
      int getTotalCount();
   }
   
   public interface PageCallback<T>
   {
      public void onSuccess(List<T> data, boolean hasMore);
      
      public void onFailure();
   }
}
