/*
 * Generic Room DAO shared by the app's entity DAOs. Insert, update and delete are generated from
 * their annotations, while unannotated members need a @Query in each subinterface.
 */
package com.brareren.audit2.base.roomDb

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface BaseDao<T> {

    @Delete
    suspend fun deleteData(data: T)

    @Update
    suspend fun updateData(vararg data: T)

    /**
     * With REPLACE, a row whose primary key clashes is replaced rather than making the insert
     * fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateData(vararg data: T)

    suspend fun deleteAllData()

    fun getAllData(): Flow<List<T>>

    suspend fun doesTableExists(): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllData(data: List<T>)

    suspend fun getDataById(id: Long?)  : T?
}
