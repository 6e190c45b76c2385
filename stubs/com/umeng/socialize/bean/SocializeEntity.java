package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng social's {@code SocializeEntity}: the share service a post went through,
 * named by its descriptor.
 */
public class SocializeEntity {
    private final String descriptor;

    public SocializeEntity(String descriptor) {
        this.descriptor = descriptor;
    }
}
