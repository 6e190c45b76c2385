/*
 * Request body for registering with an account name. It carries timestamp, nonce, hashed password,
 * nickname, the stored validate session and the code the user entered for that session.
 */
package com.qualatec.twlogin.net.model.business;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.twlogin.net.model.base.TWLoginReqBase;

public class RegisterReq extends TWLoginReqBase {

        public long timestamp;

        public String nonce;

        public String accountName;
        /**
         * Set to the MD5 digest of the password.
         */
        public String pwd;
        public String nickName;
        public String validateSession;
        public String validateCode;

        public RegisterReq() {
            // references the Nuwa hotfix hack class
            Class<Hack> c = Hack.class;
        }
}
