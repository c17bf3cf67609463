package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.internal.StringPair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ParcelWriterTest {
    private final Parcel parcel = Parcel.obtain();

    private Parcel written(int start) {
        ParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void statusCreatorReadsShortCodeAndMessage() {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeShort(parcel, 1, (short) 16);
        ParcelWriter.writeString(parcel, 2, "canceled", false);
        Status status = (Status) new StatusCreator().createFromParcel(written(start));
        assertEquals(16, status.getStatusCode());
        assertEquals("canceled", status.getStatusMessage());
    }

    @Test
    public void bitmapTeleporterCreatorReadsDescriptor() throws Exception {
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(File.createTempFile("bitmap", ".bin"), ParcelFileDescriptor.MODE_READ_ONLY);
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, 1);
        ParcelWriter.writeParcelable(parcel, 2, descriptor, 0, false);
        ParcelWriter.writeInt(parcel, 3, 4);
        BitmapTeleporter teleporter = (BitmapTeleporter) new BitmapTeleporterCreator().createFromParcel(written(start));
        assertEquals(1, teleporter.version);
        assertNotNull(teleporter.fileDescriptor);
        assertEquals(4, teleporter.contentsFlags);
    }

    @Test
    public void wakeLockEventCreatorReadsFields() {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeLong(parcel, 2, 1000L);
        ParcelWriter.writeString(parcel, 4, "sync", false);
        ParcelWriter.writeStringList(parcel, 6, Arrays.asList("a.b", "c.d"), false);
        ParcelWriter.writeInt(parcel, 11, 7);
        ParcelWriter.writeFloat(parcel, 15, 0.5f);
        WakeLockEvent event = (WakeLockEvent) new WakeLockEventCreator().createFromParcel(written(start));
        assertEquals(1000L, event.timeMillis);
        assertEquals("sync", event.wakeLockName);
        assertEquals(Arrays.asList("a.b", "c.d"), event.callingPackages);
        assertEquals(7, event.eventType);
        assertEquals(0.5f, event.beginPowerPercentage, 0f);
    }

    @Test
    public void googleSignInOptionsCreatorReadsScopesAccountAndFlags() {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, 3);
        ParcelWriter.writeTypedList(parcel, 2, Collections.singletonList(new Scope("email")), false);
        ParcelWriter.writeParcelable(parcel, 3, new Account("a@b.c", "com.example"), 0, false);
        ParcelWriter.writeBoolean(parcel, 4, true);
        ParcelWriter.writeString(parcel, 7, "client", false);
        GoogleSignInOptions options = (GoogleSignInOptions) new GoogleSignInOptionsCreator().createFromParcel(written(start));
        assertEquals(3, options.versionCode);
        assertEquals("email", options.scopes.get(0).getScopeUri());
        assertEquals("a@b.c", options.account.name);
        assertTrue(options.idTokenRequested);
        assertEquals("client", options.serverClientId);
    }

    @Test
    public void stringPairCreatorReadsPairAndNestedParcel() {
        new StringPair("first", "second").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        StringPair pair = (StringPair) new StringPairCreator().createFromParcel(parcel);
        assertEquals("first", pair.first);
        assertEquals("second", pair.second);

        Parcel inner = Parcel.obtain();
        inner.writeString("inner");
        Parcel outer = Parcel.obtain();
        int start = ParcelWriter.beginObjectHeader(outer);
        ParcelWriter.writeParcel(outer, 1, inner, false);
        ParcelWriter.finishObjectHeader(outer, start);
        outer.setDataPosition(0);
        assertEquals("inner", ((StringPair) new StringPairCreator().createFromParcel(outer)).first);
    }

    @Test
    public void oneoffTaskCreatorHandsParcelToTask() {
        parcel.writeString("service");
        parcel.writeString("upload");
        parcel.writeInt(1);
        parcel.writeInt(0);
        parcel.writeLong(30L);
        parcel.writeLong(60L);
        parcel.setDataPosition(0);
        OneoffTask task = (OneoffTask) new OneoffTaskCreator().createFromParcel(parcel);
        assertEquals("upload", task.tag);
        assertEquals(60L, task.windowEnd);
    }
}
