/*
 * Derives a symmetric key for a recipient's EC public key. generateKey makes a fresh ephemeral key
 * pair on the recipient's curve, agrees a shared secret by ECDH, encodes the ephemeral public
 * point, and feeds the point followed by the secret into hkdf. The returned KemKey pairs that
 * encoded point with the derived key, since the recipient needs the point to repeat the agreement.
 * Each call uses a new ephemeral pair, so two calls for the same recipient give different keys.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The sender's side of ECIES key encapsulation: an ephemeral key pair on the recipient's curve,
 * ECDH with the recipient's public key, and HKDF (RFC 5869) over the ephemeral public point
 * followed by the shared secret.
 */
public final class SenderKem {
    private final ECPublicKey recipientPublicKey;

    public SenderKem(ECPublicKey recipientPublicKey) {
        this.recipientPublicKey = recipientPublicKey;
    }

    public KemKey generateKey(String hmacAlgorithm, byte[] salt, byte[] info, int keySizeInBytes, PointFormat pointFormat)
            throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        // Uses the recipient key's own curve parameters, because ECDH needs both keys on the same
        // curve.
        generator.initialize(recipientPublicKey.getParams());
        KeyPair ephemeral = generator.generateKeyPair();
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(ephemeral.getPrivate());
        agreement.doPhase(recipientPublicKey, true);
        byte[] sharedSecret = agreement.generateSecret();
        // The point is encoded in the caller's chosen format, and these exact bytes are both
        // returned and hashed.
        byte[] kemBytes = pointFormat.encode(recipientPublicKey.getParams().getCurve(),
                ((ECPublicKey) ephemeral.getPublic()).getW());
        // The input key material is the encoded point followed by the shared secret; for example,
        // a 65-byte point and a 32-byte secret give 97 bytes.
        byte[] inputKeyMaterial = new byte[kemBytes.length + sharedSecret.length];
        System.arraycopy(kemBytes, 0, inputKeyMaterial, 0, kemBytes.length);
        System.arraycopy(sharedSecret, 0, inputKeyMaterial, kemBytes.length, sharedSecret.length);
        return new KemKey(kemBytes, hkdf(hmacAlgorithm, inputKeyMaterial, salt, info, keySizeInBytes));
    }

    private static byte[] hkdf(String hmacAlgorithm, byte[] inputKeyMaterial, byte[] salt, byte[] info, int size)
            throws GeneralSecurityException {
        Mac mac = Mac.getInstance(hmacAlgorithm);
        // HKDF can expand to at most 255 blocks; with a 32-byte HMAC such as HmacSHA256, that
        // limit is 8160 bytes.
        if (size > 255 * mac.getMacLength()) {
            throw new GeneralSecurityException("size too large");
        }
        // An empty salt stands for a string of zero bytes as long as the hash.
        mac.init(new SecretKeySpec(salt == null || salt.length == 0 ? new byte[mac.getMacLength()] : salt, hmacAlgorithm));
        // Extract step: the pseudorandom key is the HMAC of the key material under the salt.
        byte[] prk = mac.doFinal(inputKeyMaterial);
        byte[] result = new byte[size];
        byte[] block = new byte[0];
        mac.init(new SecretKeySpec(prk, hmacAlgorithm));
        // Expand step: each block is the HMAC, under the pseudorandom key, of the previous block,
        // info and a counter starting at 1. For example, size 40 with a 32-byte MAC copies all 32
        // bytes of block 1 and then 8 bytes of block 2.
        for (int counter = 1, pos = 0; pos < size; counter++) {
            mac.update(block);
            mac.update(info);
            mac.update((byte) counter);
            block = mac.doFinal();
            int copy = Math.min(block.length, size - pos);
            System.arraycopy(block, 0, result, pos, copy);
            pos += copy;
        }
        return result;
    }
}
