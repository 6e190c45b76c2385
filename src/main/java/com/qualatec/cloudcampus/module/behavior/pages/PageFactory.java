/*
 * Creates pages lazily by reflection from a list of page classes and caches each by position,
 * passing the position as the page's type.
 */
package com.qualatec.cloudcampus.module.behavior.pages;

import android.content.Context;
import android.util.SparseArray;

import com.bugtags.library.Bugtags;
import com.qualatec.appframework.util.StringUtils;

import java.lang.reflect.Constructor;
import java.util.List;

public class PageFactory<T extends BasePage> {
    private Context context;

    private SparseArray<T> cache;//保存获取的页面
    private List<Class> pageClasses;

    public PageFactory(Context context, List<Class> pageClasses) {
        this.context = context;
        cache = new SparseArray<T>();
        this.pageClasses = pageClasses;
    }

    /**
     * 根据位置返回对应的页面
     */
    public T getPage(int position) {
        T page = cache.get(position);
        // A failed creation caches null, so the next call for that position tries again.
        if (StringUtils.isEmpty(page)) {
            page = createPage(position);
            cache.put(position, page);
        }
        return page;
    }

    public T createPage(int position) {
        T page = null;
        try {
            // Each page class needs a public (Context, int) constructor, since getConstructor
            // finds only public ones; any failure is reported to Bugtags and yields null.
            Constructor<T> constructor = pageClasses.get(position).getConstructor(Context.class, int.class);
            page = constructor.newInstance(context, position);
        } catch (Exception e) {
            e.printStackTrace();
            Bugtags.sendException(e);
        }
        return page;
    }

    public int getCount() {
        // Counts only pages created so far, not the number of page classes.
        return cache.size();
    }
}
