package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** ECIES: the recipient opens HybridEncrypt's output with the JDK's ECDH, HKDF and AEAD. */
public class CryptoHybridTest {
    @Test
    public void recipientOpensEciesCiphertext() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair recipient = generator.generateKeyPair();
        ECPublicKey publicKey = (ECPublicKey) recipient.getPublic();
        byte[] salt = "salt".getBytes();
        byte[] info = "context".getBytes();
        // HybridEncrypt takes the MAC name as "HmacSha256"; the JDK lookups below use
        // "HmacSHA256".
        byte[] sealed = new HybridEncrypt(publicKey, salt, "HmacSha256", PointFormat.UNCOMPRESSED, new DemHelper())
                .encrypt("hello".getBytes(), info);

        // KEM: 0x04 || x || y of the ephemeral key, 32 bytes each on P-256
        ECParameterSpec params = publicKey.getParams();
        // Byte 0 is the 0x04 prefix, x is bytes 1..32 and y is bytes 33..64. Signum 1 reads each
        // as unsigned.
        ECPoint point = new ECPoint(new BigInteger(1, Arrays.copyOfRange(sealed, 1, 33)),
                new BigInteger(1, Arrays.copyOfRange(sealed, 33, 65)));
        PublicKey ephemeral = KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(point, params));
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(recipient.getPrivate());
        agreement.doPhase(ephemeral, true);
        byte[] shared = agreement.generateSecret();

        // HKDF-SHA256 (RFC 5869) over KEM bytes || shared secret; one block gives the 32-byte key
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(salt, "HmacSHA256"));
        // HKDF extract: PRK = HMAC(salt, KEM bytes || shared secret).
        mac.update(Arrays.copyOf(sealed, 65));
        byte[] prk = mac.doFinal(shared);
        mac.init(new SecretKeySpec(prk, "HmacSHA256"));
        mac.update(info);
        // HKDF expand, first block: T(1) = HMAC(PRK, info || 0x01), 32 bytes, which is the whole
        // key.
        byte[] key = mac.doFinal(new byte[] {1});

        // DEM: the AEAD output with empty associated data
        assertArrayEquals("hello".getBytes(), CryptoKeysTest.openChaCha(key, Arrays.copyOfRange(sealed, 65, sealed.length), new byte[0]));
    }

    @Test
    public void refusesARecipientPointOffTheCurve() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        ECPublicKey good = (ECPublicKey) generator.generateKeyPair().getPublic();
        // Adding 1 to y moves the point off the curve. The constructor must refuse it before any
        // encryption.
        ECPoint moved = new ECPoint(good.getW().getAffineX(), good.getW().getAffineY().add(BigInteger.ONE));
        ECPublicKey bad = new ECPublicKey() {
            @Override
            public ECPoint getW() {
                return moved;
            }

            @Override
            public ECParameterSpec getParams() {
                return good.getParams();
            }

            @Override
            public String getAlgorithm() {
                return "EC";
            }

            @Override
            public String getFormat() {
                // Only getW and getParams carry data; format and encoding are left null.
                return null;
            }

            @Override
            public byte[] getEncoded() {
                return null;
            }
        };
        assertThrows(GeneralSecurityException.class,
                () -> new HybridEncrypt(bad, new byte[0], "HmacSha256", PointFormat.UNCOMPRESSED, new DemHelper()));
    }
}
