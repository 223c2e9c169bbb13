/*
 * Encrypts for an elliptic-curve public key in a hybrid scheme. A key encapsulation step derives a
 * fresh symmetric key for each message, and an AEAD from aeadFactory encrypts the data with that
 * key.
 */
package app.core;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.interfaces.ECPublicKey;

public final class HybridEncrypt implements HybridEncrypter {
    public static final byte[] EMPTY_ASSOCIATED_DATA = new byte[0];
    public final SenderKem recipientKeyAgreement;
    public final byte[] salt;
    public final String hashAlgorithm;
    public final PointFormat pointFormat;
    public final DemHelper aeadFactory;

    public HybridEncrypt(ECPublicKey recipientKey, byte[] salt, String hashAlgorithm, PointFormat pointFormat, DemHelper aeadFactory) throws GeneralSecurityException {
        // Rejects a recipient point that is not on its stated curve before any key agreement uses
        // it.
        CurveChecks.checkPointOnCurve(recipientKey.getW(), recipientKey.getParams().getCurve());
        recipientKeyAgreement = new SenderKem(recipientKey);
        this.salt = salt;
        this.hashAlgorithm = hashAlgorithm;
        this.pointFormat = pointFormat;
        this.aeadFactory = aeadFactory;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // associatedData feeds only the key derivation, together with the hash, the salt and the
        // key size the AEAD needs; the AEAD itself gets EMPTY_ASSOCIATED_DATA.
        KemKey result = recipientKeyAgreement.generateKey(hashAlgorithm, salt, associatedData, aeadFactory.getSymmetricKeySize(), pointFormat);
        byte[] ciphertext = aeadFactory.getAead(result.getSymmetricKey()).encrypt(plaintext, EMPTY_ASSOCIATED_DATA);
        // Example: 65 KEM bytes and 40 ciphertext bytes give a 105-byte result.
        byte[] ephemeralKey = result.getKemBytes();
        // Output: KEM bytes followed by the ciphertext
        return ByteBuffer.allocate(ephemeralKey.length + ciphertext.length).put(ephemeralKey).put(ciphertext).array();
    }
}
