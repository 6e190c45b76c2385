/*
 * Base that makes every model's toString return its Gson JSON, built from the runtime object's
 * fields.
 */
package com.qualatec.twlogin.net.model.base;

import com.google.gson.Gson;

public class JsonString {

    public String toJsonString(){
        Gson gson = new Gson();
        return  gson.toJson(this);
    }
    @Override
    public String toString() {
        return toJsonString();
    }
}
