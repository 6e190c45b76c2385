/*
 * A persisted feed post that is waiting to be uploaded, keyed by fakeId. It holds local picture
 * paths, the uploaded URLs collected so far, and the text body. Iterating a task yields the work
 * that is still left. Example: with three picPaths and one entry in urls, the iterator starts at
 * index 1 and returns picPaths[1], then picPaths[2], then linkText. hasNext then turns false at
 * index 4. Because of this, restarting a partly uploaded task skips pictures already uploaded.
 */
package com.qualatec.cloudcampus.module.feed.task;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.thrift.cloudcampus.LinkText;

import java.util.ArrayList;
import java.util.Iterator;

@DatabaseTable(tableName = "FeedTask")
public class FeedTask implements Iterable<Object> {
    /**
     * Primary key, and also the key FeedTaskManager uses for its subscriber and posting maps.
     */
    @DatabaseField(id = true, columnName = "fakeId")
    public long fakeId;

    @DatabaseField(columnName = "amusementId")
    public long amusementId;

    @DatabaseField(columnName = "picPaths", dataType = DataType.SERIALIZABLE)
    public ArrayList<String> picPaths = new ArrayList<>();

    @DatabaseField(columnName = "linkText", dataType = DataType.SERIALIZABLE)
    public LinkText linkText;

    /**
     * Filled by FeedTaskSubscriber as each picture finishes uploading. Its size is the resume
     * point for the iterator, so entries must stay in the same order as picPaths.
     */
    @DatabaseField(columnName = "urls", dataType = DataType.SERIALIZABLE)
    public ArrayList<String> urls = new ArrayList<>();

    public static final int STATE_PENDING = 1;
    public static final int STATE_SENDING = 2;
    public static final int STATE_FINISHED = 3;

    @Override
    public Iterator<Object> iterator() {
        return new FeedTaskIterator();
    }

    // 从尚未上传的图片开始，依次返回图片路径，最后返回正文
    private class FeedTaskIterator implements Iterator<Object> {

        /**
         * Read once when the iterator is created, so each new iteration reflects the uploads
         * recorded up to that point.
         */
        private int index = urls.size();
        @Override
        public boolean hasNext() {
            // The +1 makes room for linkText as the last element after all the picture paths.
            return index < picPaths.size() + 1;
        }

        @Override
        public Object next() {
            int i = index++;
            return (i < picPaths.size()) ? picPaths.get(i) : linkText;
        }

        @Override
        public void remove() {

        }
    }

    @Override
    public String toString() {
        return "[fakeId:" + fakeId + " amusementId:" + amusementId + " picPaths:" + picPaths + " linkText:" + linkText + " urls:" + urls + "]";
    }
}
