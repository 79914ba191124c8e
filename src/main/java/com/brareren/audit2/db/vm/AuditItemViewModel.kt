/*
 * Keeps audit items from the app database available to UI code. The init block takes the
 * audit-item DAO from BrareRenDB, wraps it in an AuditItemRepository and copies that repository's
 * LiveData into readAllData and readSingleData. Add, update and delete calls pass each item to the
 * repository on a background coroutine. Lookups by id run on the main thread and then refresh
 * readSingleData.
 */
package com.brareren.audit2.db.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brareren.audit2.db.BrareRenDB
import com.brareren.audit2.db.models.DBAuditItem
import com.brareren.audit2.db.repos.AuditItemRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuditItemViewModel(): ViewModel()  {

    var readAllData: LiveData<List<DBAuditItem>>
    private val repository: AuditItemRepository
    lateinit var readSingleData : LiveData<DBAuditItem>

    init {
        val userDao = BrareRenDB.getDatabase().auditItemDao()
        repository = AuditItemRepository(userDao)
        // The repository must be built first, since both LiveData fields are read from it.
        readAllData = repository.readAllData
        readSingleData = repository.readSingleData
    }

    fun addAudit(user: DBAuditItem){
        // Each write runs on Dispatchers.IO inside viewModelScope, so it returns before the
        // database work finishes and is cancelled if the ViewModel is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            repository.addAudit(user)
        }
    }

    fun updateAudit(user: DBAuditItem){
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateAudit(user)
        }
    }

    fun deleteAudit(user: DBAuditItem){
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAudit(user)
        }
    }

    fun deleteAllAudits(){
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAllAudits()
        }
    }

    /**
     * Replaces readSingleData before it returns (Room's LiveData queries only once observed).
     * Observers attached to the earlier LiveData stay on it, so read the field again after the
     * lookup.
     */
    fun getAuditWithId(id:Int){
        viewModelScope.launch(Dispatchers.Main.immediate) {
            repository.getAuditWithId(id)
            readSingleData = repository.readSingleData
        }
    }
}
