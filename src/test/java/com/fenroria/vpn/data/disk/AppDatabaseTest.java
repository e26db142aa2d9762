/*
 * Checks the Room database on Robolectric: the dao's insert, replace and delete, reopening a file
 * database, refusing a bad migration, and the main-thread rule of clearAllTables. Most tests run
 * queries on the calling thread and attach a permanent observer. They then idle the main looper
 * and read the LiveData's latest value.
 */
package com.fenroria.vpn.data.disk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fenroria.vpn.data.SubscriptionStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * All five Boolean flags get the same value, so passing null gives a row whose flags all read
     * back null; subAlreadyOwned is always true and isLocalPurchase stays false.
     */
    private static SubscriptionStatus status(int key, String sku, Boolean flag, Long until) {
        SubscriptionStatus status = new SubscriptionStatus();
        status.primaryKey = key;
        status.sku = sku;
        status.subAlreadyOwned = true;
        status.isEntitlementActive = flag;
        status.willRenew = flag;
        status.isFreeTrial = flag;
        status.isGracePeriod = flag;
        status.isAccountHold = flag;
        status.activeUntilMillisec = until;
        return status;
    }

    /** Queries run on the calling thread, so LiveData values arrive once the main looper runs. */
    private static AppDatabase onThisThread(RoomDatabase.Builder<AppDatabase> builder) {
        // Runnable::run makes the dao's background queries, including LiveData refreshes, run
        // inline; allowMainThreadQueries lifts Room's check, which would otherwise throw on the
        // test thread.
        return builder.allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
    }

    private static LiveData<List<SubscriptionStatus>> observe(AppDatabase db) {
        LiveData<List<SubscriptionStatus>> all = db.subscriptionStatusDao().getAll();
        // Room's LiveData runs its query only while it has an active observer, and this empty one
        // keeps it active for the whole test.
        all.observeForever(list -> { });
        return all;
    }

    private static <T> T latest(LiveData<T> liveData) {
        shadowOf(Looper.getMainLooper()).idle();
        return liveData.getValue();
    }

    @Test
    public void insertAllAddsNewKeysReplacesExistingOnesAndKeepsNulls() {
        AppDatabase db = onThisThread(Room.inMemoryDatabaseBuilder(context, AppDatabase.class));
        LiveData<List<SubscriptionStatus>> all = observe(db);
        assertTrue(latest(all).isEmpty());

        // Both statuses have key 0, so each gets a new generated key, and the two keys differ.
        db.subscriptionStatusDao().insertAll(Arrays.asList(status(0, "a", null, null), status(0, "b", true, 7L)));
        List<SubscriptionStatus> rows = latest(all);
        assertEquals(2, rows.size());
        assertNotEquals(rows.get(0).primaryKey, rows.get(1).primaryKey);
        // The first row was built with null flags and a null until value, and these read back as
        // null, not false or 0.
        assertNull(rows.get(0).isEntitlementActive);
        assertNull(rows.get(0).isAccountHold);
        assertNull(rows.get(0).activeUntilMillisec);
        assertTrue(rows.get(1).willRenew);
        assertEquals(Long.valueOf(7L), rows.get(1).activeUntilMillisec);
        assertTrue(rows.get(1).subAlreadyOwned);
        assertFalse(rows.get(1).isLocalPurchase);

        // Reusing the second row's generated key is expected to replace that row rather than add
        // one, so the count stays at 2.
        db.subscriptionStatusDao().insertAll(Arrays.asList(status(rows.get(1).primaryKey, "c", false, 0L)));
        rows = latest(all);
        assertEquals(2, rows.size());
        assertEquals("c", rows.get(1).sku);
        assertFalse(rows.get(1).isFreeTrial);
        assertFalse(rows.get(1).isGracePeriod);
        // 0L comes back as a real zero, unlike the first row's null.
        assertEquals(Long.valueOf(0L), rows.get(1).activeUntilMillisec);
    }

    @Test
    public void deleteAllLeavesAnEmptyList() {
        AppDatabase db = onThisThread(Room.inMemoryDatabaseBuilder(context, AppDatabase.class));
        LiveData<List<SubscriptionStatus>> all = observe(db);
        db.subscriptionStatusDao().insertAll(Arrays.asList(status(0, "a", true, 1L)));
        assertEquals(1, latest(all).size());
        // After deleteAll the observer sees an empty list, not null.
        db.subscriptionStatusDao().deleteAll();
        assertTrue(latest(all).isEmpty());
    }

    @Test
    public void fileDatabaseKeepsItsRowsWhenReopened() {
        // A named database lives as a file, so building again over kept.db after close must find
        // the inserted row.
        AppDatabase db = onThisThread(Room.databaseBuilder(context, AppDatabase.class, "kept.db"));
        db.subscriptionStatusDao().insertAll(Arrays.asList(status(0, "a", true, 1L)));
        db.close();
        db = onThisThread(Room.databaseBuilder(context, AppDatabase.class, "kept.db"));
        assertEquals("a", latest(observe(db)).get(0).sku);
    }

    @Test
    public void migrationThatLeavesADifferentTableIsRefused() {
        // Plain SQLite writes a version-2 file whose subscriptions table has only two columns, so
        // Room, which wants version 1, must migrate down.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db"), null);
        old.execSQL("CREATE TABLE subscriptions (primaryKey INTEGER PRIMARY KEY, sku TEXT)");
        old.setVersion(2);
        old.close();
        AppDatabase db = onThisThread(Room.databaseBuilder(context, AppDatabase.class, "old.db")
                .addMigrations(new Migration(2, 1) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                    }
                }));
        IllegalStateException refused =
                assertThrows(IllegalStateException.class, () -> db.getOpenHelper().getWritableDatabase());
        assertTrue(refused.getMessage().startsWith("Migration didn't properly handle subscriptions"));
    }

    @Test
    public void clearAllTablesRunsOnlyOffTheMainThread() throws InterruptedException {
        AppDatabase db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).build();
        // No allowMainThreadQueries here, and the test runs on the main thread, so clearAllTables
        // throws.
        assertThrows(IllegalStateException.class, db::clearAllTables);

        // -1 marks a count that was never set, so a worker that failed before its query cannot
        // pass as 0.
        AtomicInteger left = new AtomicInteger(-1);
        AtomicReference<RuntimeException> failure = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            try {
                db.subscriptionStatusDao().insertAll(Arrays.asList(status(0, "a", true, 1L)));
                db.clearAllTables();
                try (Cursor cursor = db.query("SELECT * FROM subscriptions", null)) {
                    left.set(cursor.getCount());
                }
            } catch (RuntimeException e) {
                // A failure on the worker thread is kept and checked after join, because it would
                // not fail the test by itself.
                failure.set(e);
            }
        });
        worker.start();
        worker.join();
        assertNull(failure.get());
        assertEquals(0, left.get());
    }
}
