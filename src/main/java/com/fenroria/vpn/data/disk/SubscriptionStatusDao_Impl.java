/*
 * Carries out the subscription DAO against a RoomDatabase, using an insert adapter and a shared
 * delete statement that are both built once in the constructor. insertAll and deleteAll each run
 * inside a transaction, which is rolled back if the statement throws. getAll returns LiveData
 * whose compute step registers an invalidation observer for `subscriptions` on its first run, then
 * queries all rows and maps each one through the cursor converter at the end of the class. Writes
 * to that table mark the LiveData stale, and it recomputes.
 */
package com.fenroria.vpn.data.disk;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenroria.vpn.data.SubscriptionStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SubscriptionStatusDao_Impl implements SubscriptionStatusDao {
  /**
   * Supplies the transactions, query executor and invalidation tracker that every method here
   * uses.
   */
  private final RoomDatabase __db;

  /**
   * Binds the fields of each list element into the INSERT OR REPLACE statement and runs it once
   * per element.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSubscriptionStatus;

  /**
   * One compiled DELETE is reused across calls; deleteAll acquires it and releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SubscriptionStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscriptionStatus = new EntityInsertionAdapter<com.fenroria.vpn.data.SubscriptionStatus>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a primaryKey of 0 into NULL so SQLite assigns a new id. For example,
        // primaryKey 0 inserts a new row, while primaryKey 5 replaces row 5 if it exists. The
        // placeholder order must match the bind indexes 1 to 12.
        return "INSERT OR REPLACE INTO `subscriptions`(`primaryKey`,`subscriptionStatusJson`,`subAlreadyOwned`,`isLocalPurchase`,`sku`,`purchaseToken`,`isEntitlementActive`,`willRenew`,`activeUntilMillisec`,`isFreeTrial`,`isGracePeriod`,`isAccountHold`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, com.fenroria.vpn.data.SubscriptionStatus value) {
        stmt.bindLong(1, value.primaryKey);
        // A null string binds SQL NULL, which the nullable TEXT columns accept.
        if (value.subscriptionStatusJson == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.subscriptionStatusJson);
        }
        // Primitive booleans are stored as 1 or 0 in NOT NULL columns.
        stmt.bindLong(3, value.subAlreadyOwned ? 1 : 0);
        stmt.bindLong(4, value.isLocalPurchase ? 1 : 0);
        if (value.sku == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.sku);
        }
        if (value.purchaseToken == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.purchaseToken);
        }
        // Boxed Boolean fields keep three states: null binds NULL, true binds 1 and false binds 0.
        // The cursor converter reverses this mapping.
        if (value.isEntitlementActive == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.isEntitlementActive ? 1 : 0);
        }
        if (value.willRenew == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.willRenew ? 1 : 0);
        }
        // Milliseconds are stored as a raw long; a null field stays NULL rather than 0.
        if (value.activeUntilMillisec == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.activeUntilMillisec);
        }
        if (value.isFreeTrial == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.isFreeTrial ? 1 : 0);
        }
        if (value.isGracePeriod == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.isGracePeriod ? 1 : 0);
        }
        if (value.isAccountHold == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.isAccountHold ? 1 : 0);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM subscriptions";
      }
    };
  }

  @Override
  public void insertAll(List<SubscriptionStatus> subscriptionStatusList) {
    // The whole list goes in one transaction, so if any row throws, no row from the list is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubscriptionStatus.insert(subscriptionStatusList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after the
    // transaction ends, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SubscriptionStatus>> getAll() {
    final String _sql = "SELECT * FROM subscriptions";
    // Takes no bind arguments. The pooled query is released only in finalize, because the LiveData
    // may rerun it at any time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on the database's query executor rather than on the caller's thread.
    return new ComputableLiveData<List<com.fenroria.vpn.data.SubscriptionStatus>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<com.fenroria.vpn.data.SubscriptionStatus> compute() {
        // The observer is created on the first compute and held in a field. The tracker holds it
        // only weakly, so registration lasts only while this LiveData is reachable.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("subscriptions") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the data stale so that compute runs again and a fresh list is posted.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // The list is presized to the row count; an empty table yields an empty list rather than
          // null.
          final List<com.fenroria.vpn.data.SubscriptionStatus> _result = new ArrayList<com.fenroria.vpn.data.SubscriptionStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comFenroriaVpnDataSubscriptionStatus(_cursor));
          }
          return _result;
        } finally {
          // The cursor closes even when a row conversion throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once this object is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Column indexes are looked up by name for each row, so the order of columns in the SELECT does
   * not matter.
   */
  private com.fenroria.vpn.data.SubscriptionStatus __entityCursorConverter_comFenroriaVpnDataSubscriptionStatus(
      Cursor cursor) {
    final int _cursorIndexOfPrimaryKey = cursor.getColumnIndex("primaryKey");
    final int _cursorIndexOfSubscriptionStatusJson = cursor.getColumnIndex("subscriptionStatusJson");
    final int _cursorIndexOfSubAlreadyOwned = cursor.getColumnIndex("subAlreadyOwned");
    final int _cursorIndexOfIsLocalPurchase = cursor.getColumnIndex("isLocalPurchase");
    final int _cursorIndexOfSku = cursor.getColumnIndex("sku");
    final int _cursorIndexOfPurchaseToken = cursor.getColumnIndex("purchaseToken");
    final int _cursorIndexOfIsEntitlementActive = cursor.getColumnIndex("isEntitlementActive");
    final int _cursorIndexOfWillRenew = cursor.getColumnIndex("willRenew");
    final int _cursorIndexOfActiveUntilMillisec = cursor.getColumnIndex("activeUntilMillisec");
    final int _cursorIndexOfIsFreeTrial = cursor.getColumnIndex("isFreeTrial");
    final int _cursorIndexOfIsGracePeriod = cursor.getColumnIndex("isGracePeriod");
    final int _cursorIndexOfIsAccountHold = cursor.getColumnIndex("isAccountHold");

    final com.fenroria.vpn.data.SubscriptionStatus _item;
    _item = new com.fenroria.vpn.data.SubscriptionStatus();
    // Columns missing from the cursor leave the entity's own defaults untouched
    final int _tmpPrimaryKey;
    if(_cursorIndexOfPrimaryKey != -1) {
      _tmpPrimaryKey = cursor.getInt(_cursorIndexOfPrimaryKey);
      _item.primaryKey = _tmpPrimaryKey;
    }
    final String _tmpSubscriptionStatusJson;
    if(_cursorIndexOfSubscriptionStatusJson != -1) {
      _tmpSubscriptionStatusJson = cursor.getString(_cursorIndexOfSubscriptionStatusJson);
      _item.subscriptionStatusJson = _tmpSubscriptionStatusJson;
    }
    final boolean _tmpSubAlreadyOwned;
    if(_cursorIndexOfSubAlreadyOwned != -1) {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfSubAlreadyOwned);
      // Any nonzero stored integer reads back as true, not only 1.
      _tmpSubAlreadyOwned = _tmp != 0;
      _item.subAlreadyOwned = _tmpSubAlreadyOwned;
    }
    final boolean _tmpIsLocalPurchase;
    if(_cursorIndexOfIsLocalPurchase != -1) {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsLocalPurchase);
      _tmpIsLocalPurchase = _tmp_1 != 0;
      _item.isLocalPurchase = _tmpIsLocalPurchase;
    }
    final String _tmpSku;
    if(_cursorIndexOfSku != -1) {
      _tmpSku = cursor.getString(_cursorIndexOfSku);
      _item.sku = _tmpSku;
    }
    final String _tmpPurchaseToken;
    if(_cursorIndexOfPurchaseToken != -1) {
      _tmpPurchaseToken = cursor.getString(_cursorIndexOfPurchaseToken);
      _item.purchaseToken = _tmpPurchaseToken;
    }
    final Boolean _tmpIsEntitlementActive;
    final Integer _tmp_2;
    if(_cursorIndexOfIsEntitlementActive != -1) {
      // isNull is checked first because getInt cannot express NULL, and the check keeps a null
      // flag distinct from false.
      if (cursor.isNull(_cursorIndexOfIsEntitlementActive)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getInt(_cursorIndexOfIsEntitlementActive);
      }
      // For example, a stored NULL gives null, 0 gives false, and 1 or 7 gives true.
      _tmpIsEntitlementActive = _tmp_2 == null ? null : _tmp_2 != 0;
      _item.isEntitlementActive = _tmpIsEntitlementActive;
    }
    final Boolean _tmpWillRenew;
    final Integer _tmp_3;
    if(_cursorIndexOfWillRenew != -1) {
      if (cursor.isNull(_cursorIndexOfWillRenew)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getInt(_cursorIndexOfWillRenew);
      }
      _tmpWillRenew = _tmp_3 == null ? null : _tmp_3 != 0;
      _item.willRenew = _tmpWillRenew;
    }
    final Long _tmpActiveUntilMillisec;
    if(_cursorIndexOfActiveUntilMillisec != -1) {
      // A stored NULL stays null rather than becoming 0 milliseconds.
      if (cursor.isNull(_cursorIndexOfActiveUntilMillisec)) {
        _tmpActiveUntilMillisec = null;
      } else {
        _tmpActiveUntilMillisec = cursor.getLong(_cursorIndexOfActiveUntilMillisec);
      }
      _item.activeUntilMillisec = _tmpActiveUntilMillisec;
    }
    final Boolean _tmpIsFreeTrial;
    final Integer _tmp_4;
    if(_cursorIndexOfIsFreeTrial != -1) {
      if (cursor.isNull(_cursorIndexOfIsFreeTrial)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getInt(_cursorIndexOfIsFreeTrial);
      }
      _tmpIsFreeTrial = _tmp_4 == null ? null : _tmp_4 != 0;
      _item.isFreeTrial = _tmpIsFreeTrial;
    }
    final Boolean _tmpIsGracePeriod;
    final Integer _tmp_5;
    if(_cursorIndexOfIsGracePeriod != -1) {
      if (cursor.isNull(_cursorIndexOfIsGracePeriod)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getInt(_cursorIndexOfIsGracePeriod);
      }
      _tmpIsGracePeriod = _tmp_5 == null ? null : _tmp_5 != 0;
      _item.isGracePeriod = _tmpIsGracePeriod;
    }
    final Boolean _tmpIsAccountHold;
    final Integer _tmp_6;
    if(_cursorIndexOfIsAccountHold != -1) {
      if (cursor.isNull(_cursorIndexOfIsAccountHold)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = cursor.getInt(_cursorIndexOfIsAccountHold);
      }
      _tmpIsAccountHold = _tmp_6 == null ? null : _tmp_6 != 0;
      _item.isAccountHold = _tmpIsAccountHold;
    }
    // Each row yields a new object, so the entries in the list share no state.
    return _item;
  }
}
