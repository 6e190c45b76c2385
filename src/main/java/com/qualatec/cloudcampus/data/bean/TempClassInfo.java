/*
 * Carries a class's name and id between screens; being Serializable with a fixed serialVersionUID
 * lets it travel as an intent extra.
 */
package com.qualatec.cloudcampus.data.bean;

import java.io.Serializable;

/**
 * A class's name and id, handed to the feedback screens as an intent extra.
 */
public class TempClassInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String className;
    public long classId;

    public TempClassInfo(String className, long classId) {
        this.className = className;
        this.classId = classId;
    }
}
