package com.qualatec.cloudcampus.jsbridge;

public interface Callback2 {

    void onResponse(String responseData);
}
