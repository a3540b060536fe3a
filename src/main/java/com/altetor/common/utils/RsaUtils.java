/*
 * Turns base64 PKCS#8 text into an RSA private key and uses that key to decrypt base64 ciphertext
 * into UTF-8 text, where the ciphertext is a run of RSA blocks that are each as long as the key's
 * modulus in bytes.
 */
package com.altetor.common.utils;

import org.apache.commons.codec.binary.Base64;

import javax.crypto.Cipher;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.interfaces.RSAKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA工具
 */
public class RsaUtils {

    /**
     * 由base64的PKCS#8文本得到私钥
     */
    public static PrivateKey getPrivateKey(String privateKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decodeBase64(privateKey)));
    }

    /**
     * 私钥分段解密,密文为base64(含URL安全字符),明文为UTF-8
     */
    public static String privateDecrypt(String data, PrivateKey privateKey) {
        // Commons-codec's decoder reads both the standard and the URL-safe alphabets, so either
        // form of ciphertext works; empty input skips the loop and returns an empty string.
        byte[] bytes = Base64.decodeBase64(data);
        // Ceiling of bits over eight: a 1024-bit modulus gives (1024+7)/8 = 128 bytes per
        // encrypted block.
        int blockSize = (((RSAKey) privateKey).getModulus().bitLength() + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            for (int offset = 0; offset < bytes.length; offset += blockSize) {
                // doFinal resets the cipher after each block, so the single init serves every
                // block; a short trailing remainder is passed as its own block.
                out.writeBytes(cipher.doFinal(bytes, offset, Math.min(blockSize, bytes.length - offset)));
            }
        } catch (GeneralSecurityException e) {
            // Bad padding or a mismatched key is rethrown unchecked, with the cause kept.
            throw new IllegalStateException("解密失败", e);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
