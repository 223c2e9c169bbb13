/*
 * Tests the binder plumbing without a real remote process. Each proxy is pointed at a local Binder
 * subclass whose onTransact enforces the expected interface token, records the transaction code
 * and writes a reply, so a test can check both what the proxy sent and how it decoded the answer.
 * The stub test goes the other way: it drives a stub through its own proxy and records which
 * override each code reached. The last test writes parcelable objects, rewinds the parcel and
 * reads them back through their creators, including a hand-built object with an extra field.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.RequestStateCreator;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.zzk;
import com.google.android.gms.internal.ads.zzdqs;
import com.google.android.gms.internal.ads.zzdqt;
import com.google.android.gms.internal.ads.zzdqv;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Binder proxies and stubs marshal each call; parcel creators read back what was written. */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesBinderTest {
    /** A local Binder standing in for the remote side: checks the token, records the code, answers. */
    abstract static class Remote extends Binder {
        /**
         * Interface token that every incoming call must carry; enforceInterface throws on a
         * different token, so a proxy writing the wrong descriptor fails the test.
         */
        final String descriptor;
        /**
         * Transaction codes in arrival order, so tests can check which methods the proxy invoked
         * and how many times.
         */
        final List<Integer> codes = new ArrayList<>();

        Remote(String descriptor) {
            this.descriptor = descriptor;
        }

        /**
         * Writes the method-specific payload after the no-exception header; the implementations
         * here write to reply without a null check.
         */
        abstract void answer(int code, Parcel data, Parcel reply);

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Must run first, because it consumes the token from data, leaving answer to read the
            // arguments from the first one on.
            data.enforceInterface(descriptor);
            codes.add(code);
            // A null reply means a one-way transaction; otherwise the no-exception marker comes
            // before the payload, matching the layout Parcel.readException consumes on the calling
            // side.
            if (reply != null) {
                reply.writeNoException();
            }
            answer(code, data, reply);
            // Every code is reported as handled, so an unexpected code still reaches answer rather
            // than failing the transact.
            return true;
        }
    }

    @Test
    public void proxiesWriteTokenAndArgumentsAndReadTheReply() throws Exception {
        // Used only as a binder identity: the assertSame checks prove the proxy hands back the
        // very binder written into the reply.
        ObjectWrapper.Stub drawable = new ObjectWrapper.Stub("drawable");
        Remote image = new Remote("com.google.android.gms.ads.internal.formats.client.INativeAdImage") {
            @Override
            void answer(int code, Parcel data, Parcel reply) {
                // Codes 1 to 3 get typed replies and every other code answers code * 100, so
                // getWidth (code 4) yields 400 and getHeight (code 5) yields 500.
                if (code == 1) {
                    reply.writeStrongBinder(drawable);
                } else if (code == 2) {
                    // Presence flag 1 before the Uri, the usual layout for a nullable parcelable.
                    reply.writeInt(1);
                    Uri.parse("https://example.com/a.png").writeToParcel(reply, 0);
                } else if (code == 3) {
                    reply.writeDouble(1.5);
                } else {
                    reply.writeInt(code * 100);
                }
            }
        };
        NativeAdImageProxy imageProxy = new NativeAdImageProxy(image);
        assertSame(drawable, imageProxy.getDrawable());
        assertEquals(Uri.parse("https://example.com/a.png"), imageProxy.getUri());
        assertEquals(1.5, imageProxy.getScale(), 0);
        assertEquals(400, imageProxy.getWidth());
        assertEquals(500, imageProxy.getHeight());
        // The order matches the five getter calls above, one transaction each.
        assertEquals(List.of(1, 2, 3, 4, 5), image.codes);

        Remote gass = new Remote("com.google.android.gms.gass.internal.IGassService") {
            @Override
            void answer(int code, Parcel data, Parcel reply) {
                if (code == 1) {
                    // Code 1 reads the request parcelable and echoes its package name bytes as the
                    // signals, so the assertion below gets com.example back as bytes.
                    String pkg = ParcelUtils.readParcelable(data, zzdqt.CREATOR).packageName;
                    ParcelUtils.writeParcelable(reply, new zzdqv(pkg.getBytes()));
                } else {
                    // Any other code expects the listener parcelable, read as a presence flag
                    // followed by its string.
                    assertEquals("listener", data.readInt() == 1 ? data.readString() : null);
                }
            }
        };
        GassServiceProxy gassProxy = new GassServiceProxy(gass);
        assertArrayEquals("com.example".getBytes(), gassProxy.requestSignals(new zzdqt("com.example")).signals);
        gassProxy.registerListener(new zzdqs("listener"));
        // requestSignals goes out as code 1 and registerListener as code 2.
        assertEquals(List.of(1, 2), gass.codes);

        Remote certificates = new Remote("com.google.android.gms.common.internal.IGoogleCertificatesApi") {
            @Override
            void answer(int code, Parcel data, Parcel reply) {
                // Answers 1 only when the caller is com.example and the binder argument is the
                // same drawable stub, so the second call with other yields false.
                String caller = data.readInt() == 1 ? data.readString() : null;
                IBinder wrapper = data.readStrongBinder();
                reply.writeInt("com.example".equals(caller) && wrapper == drawable ? 1 : 0);
            }
        };
        GoogleCertificatesApiProxy certificatesProxy = new GoogleCertificatesApiProxy(certificates);
        assertTrue(certificatesProxy.checkCallerAllowed(new zzk("com.example"), drawable));
        assertFalse(certificatesProxy.checkCallerAllowed(new zzk("other"), drawable));
        // Both checks use code 5, one transaction per call.
        assertEquals(List.of(5, 5), certificates.codes);
    }

    /** Records what the stub's dispatch hands it. */
    static final class RecordingDelegate extends NativeAdViewDelegateStub {
        /**
         * Call names in order, with their arguments folded into the string, so one equality check
         * covers the whole sequence.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Last view passed to any recording setter; getAssetView returns it, so a set followed by
         * a get round-trips the same binder.
         */
        ObjectWrapper lastView;
        VideoAdBridge lastMedia;

        private void record(String call, ObjectWrapper view) {
            calls.add(call);
            lastView = view;
        }

        @Override public void setAssetView(String assetName, ObjectWrapper view) { record("setAssetView " + assetName, view); }
        @Override public ObjectWrapper getAssetView(String assetName) { calls.add("getAssetView " + assetName); return lastView; }
        @Override public void setNativeAd(ObjectWrapper nativeAd) { record("setNativeAd", nativeAd); }
        @Override public void destroy() { calls.add("destroy"); }
        @Override public void registerView(ObjectWrapper view, int flags) { record("registerView " + flags, view); }
        @Override public void unregisterView(ObjectWrapper view) { record("unregisterView", view); }
        @Override public void setAdChoicesView(ObjectWrapper view) { record("setAdChoicesView", view); }
        @Override public void setMediaContent(VideoAdBridge mediaContent) { calls.add("setMediaContent"); lastMedia = mediaContent; }
        @Override public void setClickConfirmingView(ObjectWrapper view) { record("setClickConfirmingView", view); }
    }

    @Test
    public void stubDispatchesEachCodeToItsMethod() throws Exception {
        RecordingDelegate stub = new RecordingDelegate();
        // asInterface on a local stub returns the stub itself rather than a proxy around it.
        assertSame(stub, NativeAdViewDelegateStub.asInterface(stub));
        // The proxy writes real parcels into the stub's transact, so this covers both marshalling
        // and the stub's dispatch.
        NativeAdViewDelegate proxy = new NativeAdViewDelegateProxy(stub);
        ObjectWrapper.Stub view = new ObjectWrapper.Stub("view");
        proxy.setAssetView("headline", view);
        assertSame(view, proxy.getAssetView("headline"));
        proxy.registerView(view, 7);
        proxy.destroy();
        // The stub side receives a MediaContentProxy here, and the null argument below arrives as
        // null.
        proxy.setMediaContent(new MediaContentProxy(new Binder()));
        assertTrue(stub.lastMedia instanceof MediaContentProxy);
        proxy.setMediaContent(null);
        assertNull(stub.lastMedia);
        assertEquals(List.of("setAssetView headline", "getAssetView headline", "registerView 7", "destroy",
                "setMediaContent", "setMediaContent"), stub.calls);
        // lastView is still the view from registerView, because destroy and setMediaContent don't
        // call record.
        assertSame(view, stub.lastView);

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
        // Code 99 maps to no method, so transact returns false; the correct token is written first
        // so that only the unknown code is tested.
        assertFalse(stub.transact(99, data, Parcel.obtain(), 0));
    }

    @Test
    public void parcelCreatorsReadBackWhatWasWritten() {
        Account account = new Account("user@example.com", "com.google");
        Parcel parcel = Parcel.obtain();
        // Writes version 2, the account, session id 7 and a sign-in account, which are read back
        // after the position is rewound to 0.
        new ResolveAccountRequest(2, account, 7, new GoogleSignInAccount("id1", "user@example.com")).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResolveAccountRequest read = (ResolveAccountRequest) new ResolveAccountRequestCreator().createFromParcel(parcel);
        assertEquals(2, read.versionCode);
        assertEquals(account, read.account);
        assertEquals(7, read.sessionId);
        assertEquals("user@example.com", read.signInAccount.email);

        // An unknown field is skipped; absent fields stay 0 or null.
        parcel = Parcel.obtain();
        // The start position returned here is handed to endObject to close the object.
        int start = ParcelWriter.beginObject(parcel);
        // Field id 9 is one the creator doesn't read, and the test requires it to be skipped while
        // field 3 still lands in sessionId.
        ParcelWriter.writeInt(parcel, 9, 42);
        ParcelWriter.writeInt(parcel, 3, 5);
        ParcelWriter.endObject(parcel, start);
        parcel.setDataPosition(0);
        read = (ResolveAccountRequest) new ResolveAccountRequestCreator().createFromParcel(parcel);
        assertEquals(5, read.sessionId);
        // account was never written, so it keeps its default null.
        assertNull(read.account);

        DeviceAuthDialog.RequestState state = new DeviceAuthDialog.RequestState();
        state.userCode = "ABCD";
        state.requestCode = "req";
        state.interval = 5;
        state.lastPoll = 1234L;
        parcel = Parcel.obtain();
        // The creator must read the fields in the same order this writeToParcel writes them.
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DeviceAuthDialog.RequestState back = new RequestStateCreator().createFromParcel(parcel);
        assertEquals("ABCD", back.userCode);
        assertEquals("req", back.requestCode);
        assertEquals(5, back.interval);
        assertEquals(1234L, back.lastPoll);
    }
}
