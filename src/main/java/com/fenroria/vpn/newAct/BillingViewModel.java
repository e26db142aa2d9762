package com.fenroria.vpn.newAct;

import androidx.lifecycle.ViewModel;

/** The main screen's billing variable; no billing code exists for it to hold yet. */
public class BillingViewModel extends ViewModel {
}
