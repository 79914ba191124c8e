/*
 * Stores audit records in the SQLite table audit_table through Room and reads them back, either
 * all at once or by id. Writes use three statement adapters (insert, delete by id, update by id)
 * and a shared delete-all statement, built once in the constructor and each run inside its own
 * transaction on the calling thread. Reads return LiveData that runs its query again whenever the
 * invalidation tracker sees audit_table change. All 22 columns are bound and read in one fixed
 * order, so the SQL column lists, the bind indexes and the DBAuditItem constructor arguments must
 * change together. The RoomDatabase passed to the constructor is shared by every member.
 */
package com.valroro.brareren.database.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brareren.audit2.db.models.DBAuditItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements DBAuditItemDao over a single RoomDatabase, with one reusable adapter or statement for
 * each kind of write; these objects are meant for repeated use, not one call each.
 */
@SuppressWarnings("unchecked")
public final class DBAuditItemDao_Impl implements DBAuditItemDao {
  /**
   * Database handle used to open and commit transactions, compile the shared statements and reach
   * the invalidation tracker that drives the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Runs the INSERT OR IGNORE built below; addAudit is its only caller.
   */
  private final EntityInsertionAdapter<DBAuditItem> __insertionAdapterOfDBAuditItem;

  /**
   * Deletes one row matched only by id; deleteAudit is its only caller.
   */
  private final EntityDeletionOrUpdateAdapter<DBAuditItem> __deletionAdapterOfDBAuditItem;

  /**
   * Rewrites every column of the row whose id matches the object's id; updateAudit is its only
   * caller.
   */
  private final EntityDeletionOrUpdateAdapter<DBAuditItem> __updateAdapterOfDBAuditItem;

  /**
   * Statement with no parameters that empties the table; it is acquired and released around each
   * deleteAllAudits call so the compiled form can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAudits;

  /**
   * Only builds the adapter objects and gives them the database; no SQL runs until one of the DAO
   * methods is called.
   */
  public DBAuditItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBAuditItem = new EntityInsertionAdapter<DBAuditItem>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes 1 to 22 that bind uses below, so
        // inserting a column means renumbering every later bind. OR IGNORE makes a row that breaks
        // a uniqueness or key constraint get skipped without an exception, leaving the existing
        // row unchanged, so re-adding an audit with a known id does not overwrite it.
        return "INSERT OR IGNORE INTO `audit_table` (`id`,`auditOtp`,`timeStart`,`isConfirmed`,`observation`,`auditDate`,`isPlanConfirmed`,`rtmUserId`,`timeEnd`,`userId`,`meetCustomer`,`remarks`,`customerId`,`auditType`,`cms_cmt`,`cms_drainage`,`rms`,`fms_ilt`,`fms_ifk`,`summary`,`status`,`isSync`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBAuditItem value) {
        // Every field follows the same rule: a null value binds SQL NULL and anything else binds
        // its value, so a missing field is stored as NULL rather than 0 or an empty string.
        // Numeric fields go through bindLong, which widens them to long.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAuditOtp() == null) {
          stmt.bindNull(2);
        } else {
          // Text fields such as the OTP are stored as given, with no trimming or checks.
          stmt.bindString(2, value.getAuditOtp());
        }
        if (value.getTimeStart() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimeStart());
        }
        // The flag is stored as an integer column, not a SQL boolean; the read paths below turn it
        // back into an Integer with getInt, so any whole number round-trips unchanged.
        if (value.isConfirmed() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.isConfirmed());
        }
        if (value.getObservation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getObservation());
        }
        if (value.getAuditDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuditDate());
        }
        if (value.isPlanConfirmed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.isPlanConfirmed());
        }
        if (value.getRtmUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getRtmUserId());
        }
        if (value.getTimeEnd() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimeEnd());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          // User and customer ids are stored as integers; a null keeps the column NULL instead of
          // writing 0.
          stmt.bindLong(10, value.getUserId());
        }
        if (value.getMeetCustomer() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMeetCustomer());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemarks());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCustomerId());
        }
        if (value.getAuditType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAuditType());
        }
        if (value.getCms_cmt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCms_cmt());
        }
        if (value.getCms_drainage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCms_drainage());
        }
        if (value.getRms() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRms());
        }
        if (value.getFms_ilt() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFms_ilt());
        }
        if (value.getFms_ifk() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFms_ifk());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSummary());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStatus());
        }
        // The last placeholder, index 22, matches isSync, the last column in the INSERT list
        // above.
        if (value.isSync() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.isSync());
        }
      }
    };
    // Delete adapter: only the id of the passed item is bound, so the item's other fields play no
    // part in finding the row.
    this.__deletionAdapterOfDBAuditItem = new EntityDeletionOrUpdateAdapter<DBAuditItem>(__db) {
      @Override
      public String createQuery() {
        // With a matching id exactly one row is removed; with no matching id nothing happens and
        // no error is raised.
        return "DELETE FROM `audit_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBAuditItem value) {
        // A null id binds NULL, and in SQL "id = NULL" is never true, so deleting an item with no
        // id removes no rows.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Update adapter: binds all 22 columns again and then the id once more for the WHERE clause.
    this.__updateAdapterOfDBAuditItem = new EntityDeletionOrUpdateAdapter<DBAuditItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict stop this statement and throw, and the surrounding
        // transaction in updateAudit is then rolled back. SET `id` = ? is filled with the same id
        // used in WHERE, so the key of the matched row does not change.
        return "UPDATE OR ABORT `audit_table` SET `id` = ?,`auditOtp` = ?,`timeStart` = ?,`isConfirmed` = ?,`observation` = ?,`auditDate` = ?,`isPlanConfirmed` = ?,`rtmUserId` = ?,`timeEnd` = ?,`userId` = ?,`meetCustomer` = ?,`remarks` = ?,`customerId` = ?,`auditType` = ?,`cms_cmt` = ?,`cms_drainage` = ?,`rms` = ?,`fms_ilt` = ?,`fms_ifk` = ?,`summary` = ?,`status` = ?,`isSync` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBAuditItem value) {
        // Indexes 1 to 22 follow the same column order and null rules as the insert binding, so a
        // schema change must be made in both places.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAuditOtp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuditOtp());
        }
        if (value.getTimeStart() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimeStart());
        }
        if (value.isConfirmed() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.isConfirmed());
        }
        if (value.getObservation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getObservation());
        }
        if (value.getAuditDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuditDate());
        }
        if (value.isPlanConfirmed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.isPlanConfirmed());
        }
        if (value.getRtmUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getRtmUserId());
        }
        if (value.getTimeEnd() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimeEnd());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getUserId());
        }
        if (value.getMeetCustomer() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMeetCustomer());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemarks());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCustomerId());
        }
        if (value.getAuditType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAuditType());
        }
        if (value.getCms_cmt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCms_cmt());
        }
        if (value.getCms_drainage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCms_drainage());
        }
        if (value.getRms() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRms());
        }
        if (value.getFms_ilt() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFms_ilt());
        }
        if (value.getFms_ifk() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFms_ifk());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSummary());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStatus());
        }
        if (value.isSync() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.isSync());
        }
        // Index 23 is the WHERE placeholder; it is bound from the same getter as index 1. For
        // example an item with id 7 gives "SET id = 7 ... WHERE id = 7", and a null id matches no
        // row, so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getId());
        }
      }
    };
    // Shared delete-all statement; it has no bind step because the query takes no arguments.
    this.__preparedStmtOfDeleteAllAudits = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in audit_table is removed.
        final String _query = "DELETE FROM audit_table";
        return _query;
      }
    };
  }

  /**
   * Inserts one audit; a conflicting row is skipped because the statement uses OR IGNORE. The
   * assertion rejects a blocking call made inside a coroutine-based Room transaction.
   */
  @Override
  public void addAudit(final DBAuditItem user) {
    __db.assertNotSuspendingTransaction();
    // The transaction commits only if setTransactionSuccessful is reached; if insert throws,
    // endTransaction in the finally block rolls the write back. Room rejects calls on the main
    // thread here unless the database was built to allow them.
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, binds the item, runs the insert and releases
      // the statement; the new row id it could return is not used.
      __insertionAdapterOfDBAuditItem.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id equals the item's id, in its own transaction; an item that is not
   * stored is a no-op.
   */
  @Override
  public void deleteAudit(final DBAuditItem user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE; the count of removed rows is discarded, so
      // callers cannot tell whether anything was deleted.
      __deletionAdapterOfDBAuditItem.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the same id with all fields of the item, in its own
   * transaction; a missing id changes nothing.
   */
  @Override
  public void updateAudit(final DBAuditItem user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of changed rows is discarded, so an update of an absent row looks the same to
      // the caller as a successful one.
      __updateAdapterOfDBAuditItem.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one transaction, so observers of the LiveData reads see the table go from
   * full to empty in one change.
   */
  @Override
  public void deleteAllAudits() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the outer finally,
    // so it goes back for reuse even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAudits.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of deleted rows, which is ignored; on an empty table it deletes zero
        // rows and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllAudits.release(_stmt);
    }
  }

  /**
   * The query is prepared once when this method is called; the returned LiveData runs the callable
   * below each time audit_table is invalidated while it has active observers, and each run yields
   * a fresh list.
   */
  @Override
  public LiveData<List<DBAuditItem>> readAllAudits() {
    // Sorting by id ascending gives observers a stable order; rows with a NULL id would sort first
    // in SQLite.
    final String _sql = "SELECT * from audit_table ORDER BY id ASC";
    // Takes a pooled query object with zero arguments; it stays held for as long as the callable
    // below is alive and is freed only in its finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching "audit_table" means any insert, update or delete made through this database
    // triggers a new query; false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"audit_table"}, false, new Callable<List<DBAuditItem>>() {
      @Override
      public List<DBAuditItem> call() throws Exception {
        // Runs the query without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the column order of SELECT *
          // does not matter; a column missing from the table makes this throw instead of reading
          // the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuditOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "auditOtp");
          final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
          final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmed");
          final int _cursorIndexOfObservation = CursorUtil.getColumnIndexOrThrow(_cursor, "observation");
          final int _cursorIndexOfAuditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "auditDate");
          final int _cursorIndexOfPlanConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlanConfirmed");
          final int _cursorIndexOfRtmUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmUserId");
          final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "timeEnd");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMeetCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "meetCustomer");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfAuditType = CursorUtil.getColumnIndexOrThrow(_cursor, "auditType");
          final int _cursorIndexOfCmsCmt = CursorUtil.getColumnIndexOrThrow(_cursor, "cms_cmt");
          final int _cursorIndexOfCmsDrainage = CursorUtil.getColumnIndexOrThrow(_cursor, "cms_drainage");
          final int _cursorIndexOfRms = CursorUtil.getColumnIndexOrThrow(_cursor, "rms");
          final int _cursorIndexOfFmsIlt = CursorUtil.getColumnIndexOrThrow(_cursor, "fms_ilt");
          final int _cursorIndexOfFmsIfk = CursorUtil.getColumnIndexOrThrow(_cursor, "fms_ifk");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          // The list is sized to the row count up front; an empty table gives an empty list, never
          // null.
          final List<DBAuditItem> _result = new ArrayList<DBAuditItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBAuditItem _item;
            final Integer _tmpId;
            // isNull is checked before getInt because getInt on a NULL column does not yield null;
            // this keeps a stored NULL id as null rather than turning it into a number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // The id is read as a 32-bit int; a stored value larger than that range would not
              // keep its value.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpAuditOtp;
            if (_cursor.isNull(_cursorIndexOfAuditOtp)) {
              _tmpAuditOtp = null;
            } else {
              // Each text column keeps NULL as null and returns other values as stored.
              _tmpAuditOtp = _cursor.getString(_cursorIndexOfAuditOtp);
            }
            final String _tmpTimeStart;
            if (_cursor.isNull(_cursorIndexOfTimeStart)) {
              _tmpTimeStart = null;
            } else {
              _tmpTimeStart = _cursor.getString(_cursorIndexOfTimeStart);
            }
            final Integer _tmpConfirmed;
            if (_cursor.isNull(_cursorIndexOfConfirmed)) {
              _tmpConfirmed = null;
            } else {
              _tmpConfirmed = _cursor.getInt(_cursorIndexOfConfirmed);
            }
            final String _tmpObservation;
            if (_cursor.isNull(_cursorIndexOfObservation)) {
              _tmpObservation = null;
            } else {
              _tmpObservation = _cursor.getString(_cursorIndexOfObservation);
            }
            final String _tmpAuditDate;
            if (_cursor.isNull(_cursorIndexOfAuditDate)) {
              _tmpAuditDate = null;
            } else {
              _tmpAuditDate = _cursor.getString(_cursorIndexOfAuditDate);
            }
            final Integer _tmpPlanConfirmed;
            if (_cursor.isNull(_cursorIndexOfPlanConfirmed)) {
              _tmpPlanConfirmed = null;
            } else {
              _tmpPlanConfirmed = _cursor.getInt(_cursorIndexOfPlanConfirmed);
            }
            final Integer _tmpRtmUserId;
            if (_cursor.isNull(_cursorIndexOfRtmUserId)) {
              _tmpRtmUserId = null;
            } else {
              _tmpRtmUserId = _cursor.getInt(_cursorIndexOfRtmUserId);
            }
            final String _tmpTimeEnd;
            if (_cursor.isNull(_cursorIndexOfTimeEnd)) {
              _tmpTimeEnd = null;
            } else {
              _tmpTimeEnd = _cursor.getString(_cursorIndexOfTimeEnd);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Integer _tmpMeetCustomer;
            if (_cursor.isNull(_cursorIndexOfMeetCustomer)) {
              _tmpMeetCustomer = null;
            } else {
              _tmpMeetCustomer = _cursor.getInt(_cursorIndexOfMeetCustomer);
            }
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            final Integer _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
            }
            final String _tmpAuditType;
            if (_cursor.isNull(_cursorIndexOfAuditType)) {
              _tmpAuditType = null;
            } else {
              _tmpAuditType = _cursor.getString(_cursorIndexOfAuditType);
            }
            final String _tmpCms_cmt;
            if (_cursor.isNull(_cursorIndexOfCmsCmt)) {
              _tmpCms_cmt = null;
            } else {
              _tmpCms_cmt = _cursor.getString(_cursorIndexOfCmsCmt);
            }
            final String _tmpCms_drainage;
            if (_cursor.isNull(_cursorIndexOfCmsDrainage)) {
              _tmpCms_drainage = null;
            } else {
              _tmpCms_drainage = _cursor.getString(_cursorIndexOfCmsDrainage);
            }
            final String _tmpRms;
            if (_cursor.isNull(_cursorIndexOfRms)) {
              _tmpRms = null;
            } else {
              _tmpRms = _cursor.getString(_cursorIndexOfRms);
            }
            final String _tmpFms_ilt;
            if (_cursor.isNull(_cursorIndexOfFmsIlt)) {
              _tmpFms_ilt = null;
            } else {
              _tmpFms_ilt = _cursor.getString(_cursorIndexOfFmsIlt);
            }
            final String _tmpFms_ifk;
            if (_cursor.isNull(_cursorIndexOfFmsIfk)) {
              _tmpFms_ifk = null;
            } else {
              _tmpFms_ifk = _cursor.getString(_cursorIndexOfFmsIfk);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final Integer _tmpIsSync;
            if (_cursor.isNull(_cursorIndexOfSync)) {
              _tmpIsSync = null;
            } else {
              _tmpIsSync = _cursor.getInt(_cursorIndexOfSync);
            }
            // Arguments are passed in the same order as the 22 columns; swapping two fields of the
            // same type would compile and silently mix up their values.
            _item = new DBAuditItem(_tmpId,_tmpAuditOtp,_tmpTimeStart,_tmpConfirmed,_tmpObservation,_tmpAuditDate,_tmpPlanConfirmed,_tmpRtmUserId,_tmpTimeEnd,_tmpUserId,_tmpMeetCustomer,_tmpRemarks,_tmpCustomerId,_tmpAuditType,_tmpCms_cmt,_tmpCms_drainage,_tmpRms,_tmpFms_ilt,_tmpFms_ifk,_tmpSummary,_tmpStatus,_tmpIsSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when mapping a row throws.
          _cursor.close();
        }
      }

      // Frees the pooled query only when the callable is garbage collected, so the same bound
      // statement is reused for every re-run of this LiveData until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes at most one audit by id; the id is bound once, so watching a different id takes a new
   * call and a new LiveData.
   */
  @Override
  public LiveData<DBAuditItem> getAuditWithId(final int id) {
    final String _sql = "SELECT * FROM audit_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The single ? in the query is placeholder 1.
    int _argIndex = 1;
    // The int id is widened to long for binding; the value is fixed for the life of the returned
    // LiveData.
    _statement.bindLong(_argIndex, id);
    // Any change to audit_table, even to rows with other ids, makes the query run again and the
    // LiveData emit again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"audit_table"}, false, new Callable<DBAuditItem>() {
      @Override
      public DBAuditItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuditOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "auditOtp");
          final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
          final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmed");
          final int _cursorIndexOfObservation = CursorUtil.getColumnIndexOrThrow(_cursor, "observation");
          final int _cursorIndexOfAuditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "auditDate");
          final int _cursorIndexOfPlanConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlanConfirmed");
          final int _cursorIndexOfRtmUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmUserId");
          final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "timeEnd");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMeetCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "meetCustomer");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfAuditType = CursorUtil.getColumnIndexOrThrow(_cursor, "auditType");
          final int _cursorIndexOfCmsCmt = CursorUtil.getColumnIndexOrThrow(_cursor, "cms_cmt");
          final int _cursorIndexOfCmsDrainage = CursorUtil.getColumnIndexOrThrow(_cursor, "cms_drainage");
          final int _cursorIndexOfRms = CursorUtil.getColumnIndexOrThrow(_cursor, "rms");
          final int _cursorIndexOfFmsIlt = CursorUtil.getColumnIndexOrThrow(_cursor, "fms_ilt");
          final int _cursorIndexOfFmsIfk = CursorUtil.getColumnIndexOrThrow(_cursor, "fms_ifk");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final DBAuditItem _result;
          // Only the first row is mapped; if several rows shared the id, the rest would be
          // ignored.
          if(_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpAuditOtp;
            if (_cursor.isNull(_cursorIndexOfAuditOtp)) {
              _tmpAuditOtp = null;
            } else {
              _tmpAuditOtp = _cursor.getString(_cursorIndexOfAuditOtp);
            }
            final String _tmpTimeStart;
            if (_cursor.isNull(_cursorIndexOfTimeStart)) {
              _tmpTimeStart = null;
            } else {
              _tmpTimeStart = _cursor.getString(_cursorIndexOfTimeStart);
            }
            final Integer _tmpConfirmed;
            if (_cursor.isNull(_cursorIndexOfConfirmed)) {
              _tmpConfirmed = null;
            } else {
              _tmpConfirmed = _cursor.getInt(_cursorIndexOfConfirmed);
            }
            final String _tmpObservation;
            if (_cursor.isNull(_cursorIndexOfObservation)) {
              _tmpObservation = null;
            } else {
              _tmpObservation = _cursor.getString(_cursorIndexOfObservation);
            }
            final String _tmpAuditDate;
            if (_cursor.isNull(_cursorIndexOfAuditDate)) {
              _tmpAuditDate = null;
            } else {
              _tmpAuditDate = _cursor.getString(_cursorIndexOfAuditDate);
            }
            final Integer _tmpPlanConfirmed;
            if (_cursor.isNull(_cursorIndexOfPlanConfirmed)) {
              _tmpPlanConfirmed = null;
            } else {
              _tmpPlanConfirmed = _cursor.getInt(_cursorIndexOfPlanConfirmed);
            }
            final Integer _tmpRtmUserId;
            if (_cursor.isNull(_cursorIndexOfRtmUserId)) {
              _tmpRtmUserId = null;
            } else {
              _tmpRtmUserId = _cursor.getInt(_cursorIndexOfRtmUserId);
            }
            final String _tmpTimeEnd;
            if (_cursor.isNull(_cursorIndexOfTimeEnd)) {
              _tmpTimeEnd = null;
            } else {
              _tmpTimeEnd = _cursor.getString(_cursorIndexOfTimeEnd);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Integer _tmpMeetCustomer;
            if (_cursor.isNull(_cursorIndexOfMeetCustomer)) {
              _tmpMeetCustomer = null;
            } else {
              _tmpMeetCustomer = _cursor.getInt(_cursorIndexOfMeetCustomer);
            }
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            final Integer _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
            }
            final String _tmpAuditType;
            if (_cursor.isNull(_cursorIndexOfAuditType)) {
              _tmpAuditType = null;
            } else {
              _tmpAuditType = _cursor.getString(_cursorIndexOfAuditType);
            }
            final String _tmpCms_cmt;
            if (_cursor.isNull(_cursorIndexOfCmsCmt)) {
              _tmpCms_cmt = null;
            } else {
              _tmpCms_cmt = _cursor.getString(_cursorIndexOfCmsCmt);
            }
            final String _tmpCms_drainage;
            if (_cursor.isNull(_cursorIndexOfCmsDrainage)) {
              _tmpCms_drainage = null;
            } else {
              _tmpCms_drainage = _cursor.getString(_cursorIndexOfCmsDrainage);
            }
            final String _tmpRms;
            if (_cursor.isNull(_cursorIndexOfRms)) {
              _tmpRms = null;
            } else {
              _tmpRms = _cursor.getString(_cursorIndexOfRms);
            }
            final String _tmpFms_ilt;
            if (_cursor.isNull(_cursorIndexOfFmsIlt)) {
              _tmpFms_ilt = null;
            } else {
              _tmpFms_ilt = _cursor.getString(_cursorIndexOfFmsIlt);
            }
            final String _tmpFms_ifk;
            if (_cursor.isNull(_cursorIndexOfFmsIfk)) {
              _tmpFms_ifk = null;
            } else {
              _tmpFms_ifk = _cursor.getString(_cursorIndexOfFmsIfk);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final Integer _tmpIsSync;
            if (_cursor.isNull(_cursorIndexOfSync)) {
              _tmpIsSync = null;
            } else {
              _tmpIsSync = _cursor.getInt(_cursorIndexOfSync);
            }
            // Fields are mapped with the same null handling and argument order as in
            // readAllAudits, so both read paths must change together.
            _result = new DBAuditItem(_tmpId,_tmpAuditOtp,_tmpTimeStart,_tmpConfirmed,_tmpObservation,_tmpAuditDate,_tmpPlanConfirmed,_tmpRtmUserId,_tmpTimeEnd,_tmpUserId,_tmpMeetCustomer,_tmpRemarks,_tmpCustomerId,_tmpAuditType,_tmpCms_cmt,_tmpCms_drainage,_tmpRms,_tmpFms_ilt,_tmpFms_ifk,_tmpSummary,_tmpStatus,_tmpIsSync);
          } else {
            // With no matching row the LiveData emits null, for example after deleteAudit or
            // deleteAllAudits removes the observed audit, so observers must handle null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list: every column maps straight to a String or numeric value, so no type
   * converters are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
