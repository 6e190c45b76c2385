/*
 * Plain holder pairing a count with an enabled flag, with public fields and no behavior.
 */
package com.qualatec.cloudcampus.module.notice;

import cn.jiajixin.nuwa.Hack;

public class NoticeFlags {
    public int count;
    public boolean enabled;

    public NoticeFlags() {
        Class<Hack> hackClass = Hack.class;
    }
}
