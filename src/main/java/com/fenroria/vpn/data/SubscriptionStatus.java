/*
 * Holds one subscription record as Room stores it, with each public field a column of the
 * subscriptions table.
 */
package com.fenroria.vpn.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A stored subscription status, one row of `subscriptions`. A primaryKey of 0 lets the database
 * assign a new key on insert.
 */
@Entity(tableName = "subscriptions")
public class SubscriptionStatus {
    @PrimaryKey(autoGenerate = true)
    public int primaryKey;

    public String subscriptionStatusJson;
    public boolean subAlreadyOwned;
    public boolean isLocalPurchase;
    public String sku;
    public String purchaseToken;
    /**
     * Boxed fields may hold null, which is stored and read back as null; the primitive flags above
     * default to false.
     */
    public Boolean isEntitlementActive;
    public Boolean willRenew;
    public Long activeUntilMillisec;
    public Boolean isFreeTrial;
    public Boolean isGracePeriod;
    public Boolean isAccountHold;
}
