/*
 * Hands out the Triple DES encryptor: one shared instance by default, or a new instance when the
 * type "DES3" is asked for; any other type, "TEA" included, gets the shared instance.
 */
package com.qualatec.twlogin.net.encyption;

public class EncryptionManager {

    public final static String ENCYPTION_TYPE_TEA = "TEA";
    public final static String ENCYPTION_TYPE_DES3 = "DES3";

    private static IEncryption mInstance = new DES3();


    public static IEncryption getEncyption() {
        return mInstance;
    }

    public static IEncryption getEncyption(String encryptionType){
        if(ENCYPTION_TYPE_DES3.equals(encryptionType)){
            return new DES3();
        }
        return mInstance;
    }
}
