/*
 * Opens the app's single Room database over the subscriptions table and hands out a live list of
 * its rows. getInstance builds it once, and the view model reads through getSubscriptions.
 */
package com.fenroria.vpn.data.disk;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fenroria.vpn.data.SubscriptionStatus;

import java.util.List;

@Database(entities = {SubscriptionStatus.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "subscriptions-db";

    // volatile, so a thread that sees a non-null value sees the fully built database; the second
    // null check inside the lock stops two threads that both saw null from building two.
    private static volatile AppDatabase sInstance;

    abstract SubscriptionStatusDao subscriptionStatusDao();

    /** The app's one database, built on the application context at first use. */
    public static AppDatabase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    // The application context is used, so the database keeps no activity alive.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
                            DATABASE_NAME).build();
                }
            }
        }
        return sInstance;
    }

    public LiveData<List<SubscriptionStatus>> getSubscriptions() {
        return subscriptionStatusDao().getAll();
    }
}
