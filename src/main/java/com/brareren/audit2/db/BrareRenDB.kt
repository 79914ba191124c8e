/*
 * Declares the Room database that holds four entity tables at schema version 3, and hands out one
 * shared instance built lazily from the application context. Callers reach it through database or
 * getDatabase() and then ask it for one of the four DAOs. The first call builds the database with
 * the 2-to-3 migration registered, and later calls return that same object.
 */
package com.brareren.audit2.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.brareren.audit2.auditProcess.model.OptionListData
import com.brareren.audit2.auditProcess.model.TechnicalAuditPostRequestModel
import com.brareren.audit2.auditProcess.repository.AuditActionPointsDataDao
import com.brareren.audit2.auditProcess.repository.AuditObservationDao
import com.brareren.audit2.db.models.DBAuditItem
import com.brareren.audit2.db.models.ObservationItem
import com.brareren.audit2.utils.MyApp
import com.valroro.brareren.database.daos.DBAuditItemDao
import com.valroro.brareren.database.daos.ObservationItemDao

@Database(entities = [DBAuditItem::class, ObservationItem::class, TechnicalAuditPostRequestModel::class,
    OptionListData::class], version = 3, exportSchema = false)
abstract class BrareRenDB: RoomDatabase() {
    abstract fun auditItemDao(): DBAuditItemDao
    abstract fun observationItemDao(): ObservationItemDao
    abstract fun auditObservationDao(): AuditObservationDao
    abstract fun auditActionPointsDataDao(): AuditActionPointsDataDao

    companion object {
        /**
         * Volatile makes a write to INSTANCE by one thread visible to the unlocked read at the top
         * of getDatabase() on other threads.
         */
        @Volatile
        private var INSTANCE: BrareRenDB? = null
        val database: BrareRenDB @JvmName("databaseValue") get() = getDatabase()

        fun getDatabase(): BrareRenDB {
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                // This second check matters because another thread may have built the instance
                // between the first check and taking the lock; without it, two databases could be
                // opened on the same file.
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    MyApp.instance,
                    BrareRenDB::class.java,
                    "brareren_db.db"
                ).addMigrations(MIGRATION_2_3)
                    .build()
                INSTANCE = instance
                return instance
            }
        }

        /**
         * Upgrades a version-2 file to version 3 by adding the responsibility column; because the
         * column is NOT NULL, existing rows receive the default text.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add 'responsibility' column to 'audit_action_points' table with default value
                database.execSQL("ALTER TABLE audit_action_points ADD COLUMN responsibility TEXT NOT NULL DEFAULT 'default_value'")
            }
        }
    }
}
