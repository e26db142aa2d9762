/*
 * Declares the three operations on `subscriptions`: a batch insert that replaces on conflict, a
 * delete of every row, and an observable read of all rows.
 */
package com.fenroria.vpn.data.disk;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fenroria.vpn.data.SubscriptionStatus;

import java.util.List;

@Dao
interface SubscriptionStatusDao {

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertAll(List<SubscriptionStatus> subscriptionStatusList);

	@Query("DELETE FROM subscriptions")
	void deleteAll();

	@Query("SELECT * FROM subscriptions")
	LiveData<List<SubscriptionStatus>> getAll();

}
