/*
 * Starts the real activity and checks that its content root holds a fully bound main screen with
 * both view models set. It then checks that the subscription view model reports a row written
 * straight into the shared database.
 */
package com.fenroria.vpn.newAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fenroria.vpn.data.SubscriptionStatus;
import com.fenroria.vpn.data.disk.AppDatabase;
import com.fenroria.vpn.databinding.NewMainActivityBinding;
import com.fenroria.vpn.databinding.NewMainActivityBindingTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {
    @Test
    public void startShowsTheBoundScreenWithStoredStatuses() throws Exception {
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The binding is read back from the root's tag, where the binding put itself.
        NewMainActivityBinding binding = (NewMainActivityBinding) content.getChildAt(0).getTag();
        NewMainActivityBindingTest.assertViewsBound(binding);
        assertTrue(binding.connectBtn.isShown());
        assertNotNull(binding.getBillingViewModel());

        // getInstance returns the same database that the activity's view model reads, so rows
        // written here reach its LiveData.
        SupportSQLiteDatabase db = AppDatabase.getInstance(activity).getOpenHelper().getWritableDatabase();
        // Clearing first makes the count exactly 1, whatever the table held before.
        db.execSQL("DELETE FROM subscriptions");
        db.execSQL("INSERT INTO subscriptions (sku, subAlreadyOwned, isLocalPurchase) VALUES (?, 1, 0)",
                new Object[] {"monthly"});
        LiveData<List<SubscriptionStatus>> subscriptions = binding.getSubscriptionViewModel().getSubscriptions();
        subscriptions.observeForever(list -> { });
        // Room refreshes LiveData off the main thread, so the loop waits up to 500 turns of 10 ms,
        // about 5 s, and idles the looper each time to deliver the posted value.
        for (int i = 0; i < 500 && subscriptions.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, subscriptions.getValue().size());
        assertEquals("monthly", subscriptions.getValue().get(0).sku);
    }
}
