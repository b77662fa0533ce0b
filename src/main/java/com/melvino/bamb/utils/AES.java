/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a key and IV fixed
 * when the object is built, and carries ciphertext as Base64 text. getInstance hands out one
 * lazily built shared object. encrypt and decrypt each build a fresh Cipher per call, so the key
 * and IV fields are the only state they share. When a cipher step fails, each method prints the
 * stack trace and returns an empty string instead of throwing.
 */
package com.melvino.bamb.utils;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES {

    private final String CIPHERMODEPADDING = "AES/CBC/PKCS5Padding";
    private static String sKey;
    private static String ivParameter;
    private SecretKeySpec skforAES = null;
    private IvParameterSpec IV;
    private static String algorithm;
    private static volatile AES instance = null;

    public AES() {
        algorithm = "AES";
        ivParameter = "021596305012anb2";
        sKey = "YOUR_AES_KEY_16B";
        byte[] sksAES = null;
        try {
            // SecretKeySpec takes these bytes as they are, and Cipher.init later rejects a key
            // that is not 16, 24 or 32 bytes long. If this line throws, skforAES stays null and
            // every later cipher call fails inside its try.
            sksAES = sKey.getBytes("ASCII");
            skforAES = new SecretKeySpec(sksAES, algorithm);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // CBC needs a 16-byte IV, otherwise Cipher.init throws. These bytes come from the platform
        // default charset.
        IV = new IvParameterSpec(ivParameter.getBytes());
    }

    public static AES getInstance() {
        // Double-checked locking: the volatile field makes a fully built object visible to other
        // threads, and the second check stops two threads that both saw null from each building
        // one.
        if (instance == null) {
            synchronized (AES.class) {
                if (instance == null) {
                    instance = new AES();
                }
            }
        }
        return instance;
    }

    public String encrypt(String text) {
        String encrypted = "";
        try {
            byte[] bToEncrypt = text.getBytes("UTF8");

            // A new Cipher per call, because Cipher objects hold per-operation state and are not
            // thread-safe, while the shared instance may be used from several threads.
            Cipher cipher = Cipher.getInstance(CIPHERMODEPADDING);
            cipher.init(Cipher.ENCRYPT_MODE, skforAES, IV);

            byte[] bEncrypted = cipher.doFinal(bToEncrypt);
            encrypted = Base64Encoder.encode(bEncrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypted;
    }

    public String decrypt(String text) {
        String decrypted = "";
        // Only the cipher steps below are inside the try.
        byte[] encryptedText = Base64Decoder.decodeToBytes(text);
        try {
            Cipher cipher = Cipher.getInstance(CIPHERMODEPADDING);
            cipher.init(Cipher.DECRYPT_MODE,
                    skforAES, IV);
            byte[] clearText = cipher.doFinal(encryptedText);

            decrypted = new String(clearText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decrypted;
    }
}
