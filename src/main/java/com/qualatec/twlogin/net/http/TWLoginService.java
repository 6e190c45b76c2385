/*
 * Declares the login server's endpoints for Retrofit 1. Each method serializes a Req as the
 * request body, sends it with HTTP PUT to its path under /Login, and delivers the parsed Rsp or an
 * error to the callback asynchronously. Every endpoint shares the same envelope, so the operation
 * is chosen only by the path and by the encrypted body inside Req.
 */
package com.qualatec.twlogin.net.http;

import com.qualatec.twlogin.net.model.base.Req;
import com.qualatec.twlogin.net.model.base.Rsp;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.PUT;

public interface TWLoginService {

    @PUT("/Login/register")
    void register(@Body Req req , Callback<Rsp> callback);

    @PUT("/Login/registerByPhone")
    void registerByPhone(@Body Req req , Callback<Rsp> callback);

    @PUT("/Login/resetPwd")
    void resetPwd(@Body Req req , Callback<Rsp> callback);

    @PUT("/Login/changePwd")
    void changePwd(@Body Req req , Callback<Rsp> callback);

    @PUT("/Login/verifyOnceToken")
    void verifyOnceToken(@Body Req req , Callback<Rsp> callback);

    @PUT("/Login/login")
    void login(@Body Req req , Callback<Rsp> callback);

    @PUT("/Login/logout")
    void logout(@Body Req req , Callback<Rsp> callback);

    @PUT("/Login/refreshValidate")
    void refreshValidate(@Body Req req , Callback<Rsp> callback);

    @PUT("/Login/refreshToken")
    void refreshToken(@Body Req req , Callback<Rsp> callback);

    @PUT("/Login/getAuthorizedUrl")
    void getAuthorizedUrl(@Body Req req , Callback<Rsp> callback);

    @PUT("/Login/report")
    void report(@Body Req req , Callback<Rsp> callback);

    @PUT("/Login/getSMSValidateCode")
    void getSMSValidateCode(@Body Req req , Callback<Rsp> callback);

    @PUT("/Login/getAccountId")
    void getAccountId(@Body Req req , Callback<Rsp> callback);

    /**
     * Used by PingRsp, whose Req carries an empty body.
     */
    @PUT("/Login/ping")
    void ping(@Body Req req , Callback<Rsp> callback);
}
