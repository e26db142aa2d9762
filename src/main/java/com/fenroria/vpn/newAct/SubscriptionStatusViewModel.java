package com.fenroria.vpn.newAct;

import androidx.lifecycle.ViewModel;

/** The main screen's subscription variable. */
public class SubscriptionStatusViewModel extends ViewModel {
}
