/*
 * Stand-in backend: the key material of this stand-in world and the app's envelope, as the app
 * seals and opens it (app/util/AesCipher.kt, app/security/CryptoHelper.kt). NK, HK and the x-api-key
 * are the values stubs/native/keys.c hands the app; the RSA key pair and its self-signed
 * certificate are made when the server starts.
 */
package stub.backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

final class Keys {

    /** Base64-decoded getNK(): the decimal string the NK key and IV are derived from. */
    static final String NK = "4827391564";
    /** Base64-decoded getHK(): the value every GetKeyRequest carries. */
    static final String HK = "hk-standin-5d2e9a";
    /** The x-api-key the app derives from getZ(). */
    static final String API_KEY = "standin-api-key-01";

    private static final SecureRandom RANDOM = new SecureRandom();

    private final PrivateKey privateKey;
    /** Base64 of the DER certificate, as the app stores it (firszhak, ouszha). */
    final String certificate;

    Keys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048, RANDOM);
            KeyPair pair = generator.generateKeyPair();
            long now = System.currentTimeMillis();
            X500Name name = new X500Name("CN=backend stand-in");
            byte[] der = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), new Date(now - 86_400_000L),
                    new Date(now + 365L * 86_400_000L), name, pair.getPublic())
                    .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())).getEncoded();
            privateKey = pair.getPrivate();
            certificate = Base64.getEncoder().encodeToString(der);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES-128-CBC under the key and IV the app derives from NK (AesCipher.deriveKey/getIvSpec). */
    static Cipher nkCipher(int mode) throws Exception {
        long number = Long.parseLong(NK);
        char last = NK.charAt(NK.length() - 1);
        String product = String.valueOf(last == '0' ? number * 9 : number * (last - '0'));
        byte[] key = (product + product).substring(0, 16).getBytes(StandardCharsets.UTF_8);
        byte[] iv = (NK + NK).substring(0, 16).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    static String openNk(String data) throws Exception {
        return new String(nkCipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    static String sealNk(String json) throws Exception {
        return Base64.getEncoder().encodeToString(nkCipher(Cipher.ENCRYPT_MODE).doFinal(json.getBytes(StandardCharsets.UTF_8)));
    }

    /** The per-call key from the uuid header: RSA-OAEP (SHA-1, MGF1-SHA-1) under the certificate's key. */
    String openKey(String uuid) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        rsa.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(rsa.doFinal(Base64.getMimeDecoder().decode(uuid)), StandardCharsets.UTF_8);
    }

    /** CryptoHelper.encryptAes: AES-CBC, zero IV, 16 random bytes before the JSON. */
    static String openData(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(new byte[16]));
        byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(data));
        return new String(plain, 16, plain.length - 16, StandardCharsets.UTF_8);
    }

    /** What AesCipher.decryptPrefixedIv opens: a random IV, then AES-CBC under the per-call key. */
    static String sealData(String json, String key) throws Exception {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
        byte[] out = Arrays.copyOf(iv, 16 + sealed.length);
        System.arraycopy(sealed, 0, out, 16, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    static String randomDigits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) digits.append(RANDOM.nextInt(10));
        return digits.toString();
    }
}
