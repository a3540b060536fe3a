/*
 * Builds multi-block RSA ciphertext the way privateDecrypt expects and checks the round trip, the
 * failure with a wrong key, and a refusal from LicUtil.
 */
package com.altetor.common.utils;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;
import org.junit.Test;

import javax.crypto.Cipher;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.InvalidKeySpecException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class RsaUtilsTest {

    private static KeyPair newKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key makes 128-byte ciphertext blocks, the size privateDecrypt derives from
        // the modulus.
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    @Test
    public void decryptsLicenceOfSeveralBlocks() throws Exception {
        KeyPair keyPair = newKeyPair();
        String text = "许可证:" + StringUtils.repeat("abc", 100);
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyPair.getPublic());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Chunks of 100 bytes stay under PKCS#1 v1.5's limit of 128 - 11 = 117; the text is over
        // 300 bytes, so it makes four chunks and 512 bytes of ciphertext.
        for (int offset = 0; offset < plain.length; offset += 100) {
            out.writeBytes(cipher.doFinal(plain, offset, Math.min(100, plain.length - offset)));
        }
        // URL-safe encoding without padding checks that privateDecrypt's decoder accepts that
        // alphabet.
        String licence = Base64.encodeBase64URLSafeString(out.toByteArray());
        // getEncoded of an RSA private key gives PKCS#8 bytes, the form getPrivateKey parses.
        String key = Base64.encodeBase64String(keyPair.getPrivate().getEncoded());

        assertEquals(text, RsaUtils.privateDecrypt(licence, RsaUtils.getPrivateKey(key)));
        // A fresh, unrelated key cannot unpad the blocks, so the wrapped IllegalStateException is
        // expected.
        assertThrows(IllegalStateException.class, () -> RsaUtils.privateDecrypt(licence, newKeyPair().getPrivate()));
    }

    @Test
    public void placeholderKeyIsRefused() {
        assertThrows(InvalidKeySpecException.class, () -> LicUtil.decrypt("licence"));
    }
}
