/*
 * Holds a locally composed post (author, link text, image strings and creation time) before any
 * server feed exists. It is Serializable so the bean classes can store it in a serialized column,
 * and those beans use its time as their primary key.
 */
package com.qualatec.cloudcampus.module.feed.bean;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.thrift.cloudcampus.LinkText;
import com.qualatec.thrift.cloudcampus.UserInfo;

import java.io.Serializable;
import java.util.List;

public class FakeFeed implements Serializable {

    private static final long serialVersionUID = 6279706563359658504L;
    
    public UserInfo user; 
    public LinkText linkText;
    public List<String> images;
    public long time;
    public long amusementId;
    public boolean flagged = false;
    
    public FakeFeed(UserInfo user, LinkText linkText, List<String> images, long time){
        this.user = user;
        this.linkText = linkText;
        this.images = images;
        this.time = time;
        Class<Hack> hackClass = Hack.class;
    }
    
    /**
     * Returns this so the call can be chained after the constructor, for example new
     * FakeFeed(...).setAmusementId(id).
     */
    public FakeFeed setAmusementId(long amusementId) {
        this.amusementId = amusementId;
        return this;
    }
}
