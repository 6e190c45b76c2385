/*
 * Encrypts and decrypts byte arrays with Triple DES in ECB mode with PKCS5 padding. A key string
 * becomes a 24-byte key by copying its UTF-8 bytes. Keys come from two sources: the key string
 * passed to encryption(String, byte[]), whose specs are cached in keySpecMap, and
 * NetConfig.appKey, built once into defaultKey for the one-argument encryption and for decryption.
 * Every public method creates a fresh Cipher per call, and any failure is printed and returned as
 * null.
 */
package com.qualatec.twlogin.net.encyption;

import com.qualatec.twlogin.net.NetConfig;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DES3 implements IEncryption{

    private final static String Algorithm = "DESede/ECB/PKCS5Padding";

    /**
     * Cache of key specs by key string; entries are never removed, so each distinct key string
     * stays for the life of this instance.
     */
    private Map<String, SecretKeySpec> keySpecMap;

    private SecretKeySpec defaultKey = null;
    public DES3() {
        keySpecMap = new HashMap<String, SecretKeySpec>();
    }


    /**
     * Encrypts with a key derived from the given string instead of the default key; the shown
     * callers pass a password hash here.
     */
    @Override
    public byte[] encryption(String key, byte[] text) {
        try {
            Cipher cipher = Cipher.getInstance(Algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, getKey(key));
            return cipher.doFinal(text);
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    private SecretKeySpec getKey(String key) throws UnsupportedEncodingException {
        if(!keySpecMap.containsKey(key)) {
            final SecretKeySpec keySpec = new SecretKeySpec(build3DesKey(key), "DESede/ECB/PKCS5Padding");
            keySpecMap.put(key, keySpec);
        }
        return keySpecMap.get(key);
    }

    @Override
    public byte[] encryption(byte[] text) {
        try {
            Cipher cipher = Cipher.getInstance(Algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, getDefaultKey());
            return cipher.doFinal(text);
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public byte[] decryption(byte[] text) {
        try {
            Cipher cipher = Cipher.getInstance(Algorithm);
            cipher.init(Cipher.DECRYPT_MODE, getDefaultKey());
            return cipher.doFinal(text);
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Built lazily on first use, so later changes to NetConfig.appKey are not picked up.
     */
    private SecretKeySpec getDefaultKey() throws UnsupportedEncodingException {
        if(defaultKey==null){
            defaultKey = new SecretKeySpec(build3DesKey(NetConfig.appKey), Algorithm);
        }
        return defaultKey;
    }

    // Pads or truncates the UTF-8 bytes of the string to a 24-byte 3DES key
    private static byte[] build3DesKey(String s) throws java.io.UnsupportedEncodingException  {
        // Bytes past the source length stay zero, so "abc" gives 3 key bytes followed by 21 zeros,
        // and a 30-byte source keeps only its first 24.
        byte[] key = new byte[24];
        byte[] temp = s.getBytes("UTF-8");
        if (key.length > temp.length) {
            System.arraycopy(temp, 0, key, 0, temp.length);
        } else {
            System.arraycopy(temp, 0, key, 0, key.length);
        }
        return key;
    }
}
