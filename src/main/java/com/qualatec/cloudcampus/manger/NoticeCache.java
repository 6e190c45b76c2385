/*
 * Process-wide in-memory store of notice text and image URL lists, keyed by notice id. A static
 * map holds one inner map per id, created on first use by either setter, with "content" and
 * "imageUrls" entries. The getters fall back to "" or a new empty list when the id or the entry is
 * missing, and remove drops both entries at once.
 */
package com.qualatec.cloudcampus.manger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeCache
{

    private static NoticeCache instance = new NoticeCache();

    /**
     * The map is static and shared by the single instance, so entries last until remove is called
     * for their id.
     */
    private static Map<String, Map<String, Object>> contentCache = new HashMap<String, Map<String, Object>>();


    public static NoticeCache getInstance()
    {
        return instance;
    }


    private NoticeCache()
    {

    }


    public void setContent(String id, String content)
    {
        if (!contentCache.containsKey(id))
        {
            HashMap<String, Object> contentMap = new HashMap<String, Object>();
            contentCache.put(id, contentMap);
        }
        contentCache.get(id).put("content", content);
    }


    public void setImageUrls(String id, List<String> urls)
    {
        if (!contentCache.containsKey(id))
        {
            HashMap<String, Object> contentMap = new HashMap<String, Object>();
            contentCache.put(id, contentMap);
        }
        contentCache.get(id).put("imageUrls", urls);
    }


    public String getContent(String id)
    {
        if (contentCache.containsKey(id) && contentCache.get(id).containsKey("content"))
        {
            return (String) contentCache.get(id).get("content");
        }
        return "";
    }


    public ArrayList<String> getImageUrls(String id)
    {
        if (contentCache.containsKey(id) && contentCache.get(id).containsKey("imageUrls"))
        {
            // The stored list itself is returned, and the cast requires that the list given to
            // setImageUrls was an ArrayList.
            return (ArrayList<String>) contentCache.get(id).get("imageUrls");
        }
        return new ArrayList<String>();
    }


    public void remove(String id)
    {
        contentCache.remove(id);
    }
}
