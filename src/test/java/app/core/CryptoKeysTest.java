package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** The AEAD, AES-CMAC and KMS key types, keyset to primitive, and message merging. */
public class CryptoKeysTest {
    static byte[] openChaCha(byte[] key, byte[] sealed, byte[] ad) throws Exception {
        Cipher cipher = Cipher.getInstance("ChaCha20-Poly1305");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "ChaCha20"), new IvParameterSpec(Arrays.copyOf(sealed, 12)));
        cipher.updateAAD(ad);
        return cipher.doFinal(sealed, 12, sealed.length - 12);
    }

    @Test
    public void aeadKeyTypeMakesThirtyTwoByteKeysAndItsAead() throws Exception {
        AeadKeyManager keyType = new AeadKeyManager();
        AeadKey key = (AeadKey) keyType.newKeyFactory().newKey(new AeadKeyFormat().toByteSequence());
        assertEquals(0, key.getVersion());
        assertEquals(32, key.getKeyValue().size());
        ChaCha20Poly1305 aead = new DefaultPrimitiveSet<>(keyType, ChaCha20Poly1305.class).getPrimitive(key.toByteSequence());
        byte[] sealed = aead.encrypt("secret".getBytes(), "ad".getBytes());
        assertArrayEquals("secret".getBytes(), openChaCha(key.getKeyValue().toByteArray(), sealed, "ad".getBytes()));

        AeadKey shortKey = AeadKey.newBuilder().setKeyValue(ByteSequence.copyFrom(new byte[16])).build();
        assertThrows(GeneralSecurityException.class, () -> keyType.validateKey(shortKey));
        assertThrows(InvalidKeyException.class, () -> keyType.getPrimitive(shortKey, ChaCha20Poly1305.class));
    }

    @Test
    public void cmacKeyTypeChecksTagAndKeySize() throws Exception {
        KeyProtoAdapter factory = new KeyProtoAdapter(null, KeyFormat.class);
        KeyFormat format = KeyFormat.newBuilder().setKeySize(32).setParams(new AesCtrParams(0, 16)).build();
        GeneratedKey key = (GeneratedKey) factory.newKey(format.toByteSequence());
        assertEquals(0, key.getVersion());
        assertEquals(32, key.getKeyValue().size());
        assertEquals(16, key.getParams().getTagSize());
        assertThrows(GeneralSecurityException.class, () -> factory.newKey(
                KeyFormat.newBuilder().setKeySize(32).setParams(new AesCtrParams(0, 9)).build().toByteSequence()));
        assertThrows(GeneralSecurityException.class, () -> factory.newKey(
                KeyFormat.newBuilder().setKeySize(16).setParams(new AesCtrParams(0, 16)).build().toByteSequence()));
    }

    @Test
    public void kmsKeyTypeKeepsItsFormat() throws Exception {
        ProtoKeyManager keyType = new ProtoKeyManager();
        KeyFormat format = KeyFormat.newBuilder().setKeySize(32).build();
        ProtoKey key = (ProtoKey) keyType.newKeyFactory().newKey(format.toByteSequence());
        ProtoKey parsed = (ProtoKey) keyType.parseKey(key.toByteSequence());
        keyType.validateKey(parsed);
        assertEquals(0, parsed.getVersion());
        assertEquals(32, parsed.getFormat().getKeySize());
    }

    static final class Tagged implements WrappedPrimitive {
        final ByteSequence key;

        Tagged(ByteSequence key) {
            this.key = key;
        }
    }

    @Test
    public void keysetGivesThePrimaryKeysPrimitive() throws Exception {
        Primitive<WrappedPrimitive> callerManager = new Primitive<WrappedPrimitive>() {
            @Override
            public WrappedPrimitive getPrimitive(ByteSequence serializedKey) {
                return new Tagged(serializedKey);
            }

            @Override
            public boolean doesSupport(String typeUrl) {
                return "test-type".equals(typeUrl);
            }
        };
        ByteSequence k1 = ByteSequence.copyFrom(new byte[] {1});
        ByteSequence k2 = ByteSequence.copyFrom(new byte[] {2});
        KeysetHandle keyset = new KeysetHandle(2, Arrays.asList(new KeyInfo("test-type", k1, 1, true),
                new KeyInfo("test-type", k2, 2, true), new KeyInfo("test-type", k2, 3, false)));
        PrimitiveWrapperFactory.PrimitiveWrapper wrapped =
                (PrimitiveWrapperFactory.PrimitiveWrapper) PrimitiveHelper.getPrimitive(keyset, callerManager);
        assertEquals(2, wrapped.primitives.getAll().size());
        assertSame(k2, ((Tagged) wrapped.primitives.getPrimary().getValue()).key);
        assertArrayEquals(new byte[] {1, 0, 0, 0, 2}, wrapped.primitives.getPrimary().getBytes());

        KeysetHandle unknown = new KeysetHandle(1, Arrays.asList(new KeyInfo("unregistered-type", k1, 1, true)));
        assertThrows(GeneralSecurityException.class, () -> PrimitiveHelper.getPrimitive(unknown, callerManager));
    }

    @Test
    public void builderMergesOnlyItsOwnMessageType() {
        AesCtrParams params = new AesCtrParams(16, 0);
        KeyFormat.Builder builder = KeyFormat.newBuilder().setVersion(1).setKeySize(16);
        builder.mergeFrom(KeyFormat.newBuilder().setKeySize(32).setParams(params).build());
        KeyFormat merged = builder.build();
        assertEquals(1, merged.getVersion());
        assertEquals(32, merged.getKeySize());
        assertSame(params, merged.getParams());
        assertThrows(IllegalArgumentException.class, () -> builder.mergeFrom(new AeadKeyFormat()));
    }
}
