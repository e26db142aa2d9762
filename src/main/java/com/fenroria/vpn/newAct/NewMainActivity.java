/*
 * Inflates the main screen's data-bound layout, shows its root, and gives the binding a billing
 * view model and one that reads stored subscriptions.
 */
package com.fenroria.vpn.newAct;

import android.app.Activity;
import android.os.Bundle;

import com.fenroria.vpn.databinding.NewMainActivityBinding;

/** The launcher: shows the main screen with its two view models. */
public class NewMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NewMainActivityBinding binding = NewMainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setBillingViewModel(new BillingViewModel());
        // A new pair of view models is built on every onCreate, because no ViewModelProvider is
        // used.
        binding.setSubscriptionViewModel(new SubscriptionStatusViewModel(getApplication()));
    }
}
