package com.fenroria.vpn.data.disk;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.fenroria.vpn.data.SubscriptionStatus;

@Database(entities = {SubscriptionStatus.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    abstract SubscriptionStatusDao subscriptionStatusDao();
}
