/*
 * Works the same way for observation items: it pulls the observation DAO from BrareRenDB, wraps it
 * in an ObservationItemRepository and exposes that repository's LiveData as readAllData and
 * readSingleData. The Application passed in only reaches the AndroidViewModel base class, because
 * the database comes from BrareRenDB.getDatabase() with no arguments. Writes go to the repository
 * on IO coroutines tied to viewModelScope, and an id lookup replaces readSingleData with the
 * repository's newer instance.
 */
package com.brareren.audit2.db.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.brareren.audit2.db.BrareRenDB
import com.brareren.audit2.db.models.ObservationItem
import com.brareren.audit2.db.repos.ObservationItemRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ObservationItemViewModel(application: Application): AndroidViewModel(application)  {

    var readAllData: LiveData<List<ObservationItem>>
    private val repository: ObservationItemRepository
    lateinit var readSingleData : LiveData<ObservationItem>

    init {
        val userDao = BrareRenDB.getDatabase().observationItemDao()
        repository = ObservationItemRepository(userDao)
        readAllData = repository.readAllData
        // Setting the lateinit field here means it can be read before any lookup without throwing.
        readSingleData = repository.readSingleData
    }

    fun addObservation(user: ObservationItem){
        // The call returns right away and the insert runs later on the IO pool, so reading
        // readAllData at once may not show the new item.
        viewModelScope.launch(Dispatchers.IO) {
            repository.addObservation(user)
        }
    }

    fun updateObservation(user: ObservationItem){
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateObservation(user)
        }
    }

    fun deleteObservation(user: ObservationItem){
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteObservation(user)
        }
    }

    fun deleteAllObservations(){
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAllObservations()
        }
    }

    /**
     * The field is swapped, not updated, before this returns (Room's LiveData queries only once
     * observed). Code already observing the old readSingleData keeps that instance and must fetch
     * the field again to see this id.
     */
    fun getObservationWithId(id:Int){
        // With Main.immediate, a call made on the main thread runs this block at once, so the
        // field is reassigned on the same thread that UI code reads it from.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            repository.getObservationWithId(id)
            readSingleData = repository.readSingleData
        }
    }
}
