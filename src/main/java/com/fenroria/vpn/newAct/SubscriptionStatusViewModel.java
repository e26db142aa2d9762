/*
 * Gives the main screen a live list of stored subscription statuses, taken once from the app's
 * shared database when the view model is built.
 */
package com.fenroria.vpn.newAct;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.fenroria.vpn.data.SubscriptionStatus;
import com.fenroria.vpn.data.disk.AppDatabase;

import java.util.List;

/** Exposes the subscription statuses stored in the app's database. */
public class SubscriptionStatusViewModel extends AndroidViewModel {
    private final LiveData<List<SubscriptionStatus>> subscriptions;

    public SubscriptionStatusViewModel(@NonNull Application application) {
        super(application);
        // getSubscriptions hands back this one object, and Room refreshes its value when the table
        // changes.
        subscriptions = AppDatabase.getInstance(application).getSubscriptions();
    }

    public LiveData<List<SubscriptionStatus>> getSubscriptions() {
        return subscriptions;
    }
}
