package com.qualatec.twlogin.net.encyption;

/**
 * A symmetric cipher for the login service's bodies: the default key is the app key, the keyed
 * form takes a key of its own (the login password hash).
 */
public interface IEncryption {

    byte[] encryption(String key, byte[] text);

    byte[] encryption(byte[] text);

    byte[] decryption(byte[] text);
}
