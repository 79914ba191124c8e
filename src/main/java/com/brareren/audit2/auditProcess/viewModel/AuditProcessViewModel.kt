/*
 * Holds the state of one audit while its observations (action points) are edited, saved and
 * submitted. The draft lives in auditProcessPostRequestModel: getTechnicalAuditFromDB loads it,
 * setSelectedObservation takes a working copy or a new blank observation,
 * validateSelectedObservation checks it, and addAndUpdateObservation writes it back and saves the
 * draft locally. Before submitting, uploadActionPointsImage swaps device image paths for server
 * URLs, and postTechnicalAudit deletes the local draft on success. Repository flows and DAO reads
 * run in viewModelScope and reach the UI through LiveData set with postValue. refreshObservation
 * is posted true after each local save and each audit summary so the UI redraws the list.
 */
package com.brareren.audit2.auditProcess.viewModel

import android.util.Log
import android.widget.Spinner
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brareren.audit2.R
import com.brareren.audit2.auditProcess.model.AuditActionPointDetailDataModel
import com.brareren.audit2.auditProcess.model.Escalation
import com.brareren.audit2.auditProcess.model.ObservationDetail
import com.brareren.audit2.auditProcess.model.OptionListData
import com.brareren.audit2.auditProcess.model.StandardQuestion
import com.brareren.audit2.auditProcess.model.TechnicalAuditPostRequestModel
import com.brareren.audit2.auditProcess.repository.AuditProcessRepository
import com.brareren.audit2.base.roomDb.BrareRenDao
import com.brareren.audit2.common.OptionDataModel
import com.brareren.audit2.network.DataWrapper
import com.brareren.audit2.responses.auditdetails.AuditDetailsJResponse
import com.brareren.audit2.responses.auditdetails.Detailss
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.MyApp
import com.brareren.audit2.utils.UserUtils
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.utils.disable
import com.brareren.audit2.utils.getStringFromAppContext
import com.brareren.audit2.viewmodels.UploadAuditImageVM
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The repository is injected in init, so it is only usable after construction; the DAO is reached
 * through BrareRenDao directly.
 */
class AuditProcessViewModel :ViewModel() {
    var customerId: Int? = null
    var selectedObservation: ObservationDetail? = null
    /**
     * -1 means a new observation is being created, any other value is an index into the draft's
     * actionPoints, and null means nothing is selected.
     */
    var selectedObservationPosition: Int? = null
    /**
     * Raw JSON that getAuditDetails parses on each call.
     */
    var auditDetailString: String? = null
    var customerSalesforceId: String? = null
    var auditSummaryDataFetched = false

    private val _previousEscalationLiveData = MutableLiveData<DataWrapper<List<Escalation>>?>()
    val previousEscalationLiveData :LiveData<DataWrapper<List<Escalation>>?> = _previousEscalationLiveData

    private val _auditSummaryLiveData = MutableLiveData<DataWrapper<AuditActionPointDetailDataModel>?>()
    val auditSummaryLiveData :LiveData<DataWrapper<AuditActionPointDetailDataModel>?> = _auditSummaryLiveData

    private val _auditOptionLiveData = MutableLiveData<DataWrapper<OptionListData>?>()
    val auditOptionLiveData :LiveData<DataWrapper<OptionListData>?> = _auditOptionLiveData

    val progressLoaderValue = MutableLiveData<Float>()

    private val _auditStandardQuestionLiveData = MutableLiveData<MutableList<StandardQuestion>?>()
    val auditStandardQuestionLiveData :LiveData<MutableList<StandardQuestion>?> = _auditStandardQuestionLiveData

    private val _auditPostedLiveData = MutableLiveData<Boolean>()
    val auditPostedLiveData :LiveData<Boolean> = _auditPostedLiveData

    /**
     * The local draft; while it is null, the editing, saving and upload methods do nothing with
     * it.
     */
    var auditProcessPostRequestModel : TechnicalAuditPostRequestModel?= null
    private val _refreshObservation = MutableLiveData<Boolean?>()
    val refreshObservation :LiveData<Boolean?> = _refreshObservation


    @Inject lateinit var auditProcessRepository : AuditProcessRepository
    init {
        MyApp.applicationComponent.inject(this)
    }

    /**
     * Uploads one image at a time and stops at the first failure. The draft is saved after each
     * success, so URLs already uploaded survive a later failure. Example: with three local images
     * where the second fails, the first keeps its server URL, onError fires and the third is not
     * tried. Any exception also ends in onError.
     */
    fun uploadActionPointsImage(uploadAuditImageVM: UploadAuditImageVM, callback: ImageSaveCallback) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val actionPoints = auditProcessPostRequestModel?.actionPoints?:return@launch
                // only images still stored on the device need uploading
                val imageActionPoints = actionPoints.filter { it.imageUrl?.let { imageUrl ->
                    imageUrl.startsWith("/storage")||imageUrl.startsWith("/data")} == true }
                if(imageActionPoints.isEmpty()) {
                    callback.onComplete()
                    return@launch
                }
                for (i in imageActionPoints.indices){
                    val status = saveImageToServer(imageActionPoints[i].imageUrl, auditProcessPostRequestModel?.auditId.toString(), imageActionPoints[i].createdAt, uploadAuditImageVM)

                    // A failed upload ends the loop, so at most one callback fires per run.
                    if (!status) {
                        callback.onError()
                        return@launch
                    }
                    auditProcessPostRequestModel?.let {
                        BrareRenDao.auditObservationDao.insertOrUpdateData(it)
                        _refreshObservation.postValue(true)
                    }
                    // onComplete fires only after the last image has uploaded and been saved.
                    if (i == imageActionPoints.size - 1) {
                        callback.onComplete()
                    }
                }


            } catch (e: Exception) {
                callback.onError()
            }
        }
    }

    suspend fun saveImageToServer(imagePath: String?,auditId :String?,createdAt: Long?,uploadAuditImageVM: UploadAuditImageVM?): Boolean{
        val simpleName = javaClass.simpleName
        Log.d(simpleName, "Action Point Image Ready to Upload $auditId")
        val bitmap = Utill.getBitmapFromPath(imagePath)
        val selfieStr = Utill.getStringFromBitmap(bitmap)
        // An image that cannot be read or encoded fails here, before any network call.
        if (selfieStr.isNullOrEmpty())
            return false
        val jsonObject = JSONObject()
        jsonObject.put("audit_id", auditId)
        jsonObject.put("selfie_image", selfieStr)
        val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
                uploadAuditImageVM?.uploadImageAudit("Bearer " + UserUtils.getAuthToken(), Constants.ACCEPT, body, createdAt.toString())
                val imageResponse = uploadAuditImageVM?.todo_List

                // A null upload view model leaves imageResponse null, so the result is false.
                return if (imageResponse != null && imageResponse.isSuccess == true) {
                    val imageUrl = uploadAuditImageVM?.todo_List?.details
                    auditProcessPostRequestModel?.actionPoints?.firstOrNull { it.createdAt.toString() == createdAt.toString() }?.imageUrl = imageUrl
                    Log.e("ImageUrl ",imageUrl.toString())
                    true
                } else {
                    false
                }

    }

    fun getPreviousEscalation(){
      // Without a salesforce id a toast is shown and null is posted, so observers still get a
      // value.
      val moduleId= customerSalesforceId?:run {
            CustomToast1.showToast(MyApp.instance,getStringFromAppContext(R.string.customer_salesforce_id_not_found),Toast.LENGTH_LONG,CustomToast1.ToastType.ERROR)
            _previousEscalationLiveData.postValue(null)
            return
      }
        viewModelScope.launch (Dispatchers.IO)  {
            auditProcessRepository.getPreviousEscalation(moduleId)
                .collect {
                    _previousEscalationLiveData.postValue(it)
                }
        }

    }
    /**
     * Every emission from the repository flow is posted, and each one also raises
     * refreshObservation.
     */
    fun getAuditSummary(){

        viewModelScope.launch (Dispatchers.IO) {
            auditProcessRepository.getAuditActionPoints(customerId)
                .collect {
                    _auditSummaryLiveData.postValue(it)
                    _refreshObservation.postValue(true)
                }
        }

    }
    fun getAuditOptionListFromServer(){

        viewModelScope.launch (Dispatchers.IO) {
            auditProcessRepository.getOptionsListFromServer()
                .collect {
                    _auditOptionLiveData.postValue(it)
                }
        }
    }

    /**
     * Wraps the stored option list in a DataWrapper with only data set. Nothing is posted when the
     * DAO returns null.
     */
    fun getAuditOptionListFromDb(){
        viewModelScope.launch(Dispatchers.IO){
           BrareRenDao.auditActionPointsDao.getOptionListData()?.let {
                val optionListData = DataWrapper<OptionListData>()
                optionListData.data = it
                _auditOptionLiveData.postValue(optionListData)
            }

        }
    }
    fun getStandardQuestionList(){
      viewModelScope.launch(Dispatchers.IO){
          // The list is built on the IO dispatcher and delivered with postValue.
          _auditStandardQuestionLiveData.postValue(getQuestionList())
      }
    }

    /**
     * anwser is tri-state: true (a number is asked on Yes), false (a comment on No), or null (no
     * comment).
     */
    fun getQuestionList():MutableList<StandardQuestion>{
        // A new list is built on each call, so changing one caller's list does not affect
        // another's.
        val standardQuestions= arrayListOf<StandardQuestion>()
        standardQuestions.add(StandardQuestion(question ="Are there CMT Traps are installed at the site?", anwser = true))
        standardQuestions.add(StandardQuestion(question ="Are there any standard SOP for drain cleaning?", anwser = null))
        standardQuestions.add(StandardQuestion(question ="Are all Rodent stations are grouted?", anwser = false))
        standardQuestions.add(StandardQuestion(question ="Are there IFK installed at the site?", anwser = true))
        return standardQuestions
    }

    /**
     * For an existing index it stores copy() of that action point, so changes to the copy's own
     * fields stay out of the draft until addAndUpdateObservation. For -1 it builds a new
     * observation: both timestamps are now, the dropdowns hold the placeholder option, status and
     * responsibility take the first loaded option, and priority takes the first entry of
     * priorityOptionsList. A null position leaves selectedObservation null.
     */
    fun setSelectedObservation(){
        selectedObservation = selectedObservationPosition?.let {
            if (it != -1)
                auditProcessPostRequestModel?.actionPoints?.get(it)?.copy()
            else
                ObservationDetail(
                    null,
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    null,
                    getPreSelectedOption(),
                    getPreSelectedOption(),
                    auditOptionLiveData.value?.data?.statusOptionsList?.firstOrNull(),
                    priorityOptionsList.firstOrNull(),
                    auditOptionLiveData.value?.data?.responsibilityOptionsList?.firstOrNull(),
                    getPreSelectedOption(),
                    getPreSelectedOption(),
                    getPreSelectedOption(),
                    true)
        }
    }

    /**
     * Runs on viewModelScope's default dispatcher, so the model is set when the DAO call finishes,
     * not by the time this function returns.
     */
    fun getTechnicalAuditFromDB(customerId: Int){
        viewModelScope.launch{
            auditProcessPostRequestModel = BrareRenDao.auditObservationDao.getDataById(customerId.toLong())
        }
    }
    /**
     * New observations take the first entry, "Please select".
     */
    val priorityOptionsList = arrayListOf("Please select","Low","High")

    /**
     * A position of -1 appends the observation, creating the list if it is null. Any other
     * position removes and re-inserts at that index, which keeps the list order. The draft is
     * saved in every case, even when nothing changed.
     */
    fun addAndUpdateObservation(){
        selectedObservationPosition?.let {
            selectedObservation?.let { observationDetail ->

                if(it == -1){
                    // If the draft itself is null, the run block sets the list on a null model, so
                    // the observation is not stored.
                    auditProcessPostRequestModel?.actionPoints?.let { mutableList ->
                        mutableList.add(observationDetail)
                    }?: run {
                        val actionPoints = ArrayList<ObservationDetail>()
                        actionPoints.add(observationDetail)
                        auditProcessPostRequestModel?.actionPoints = actionPoints
                    }
                }else{
                    auditProcessPostRequestModel?.actionPoints?.removeAt(it)
                    auditProcessPostRequestModel?.actionPoints?.add(it,observationDetail)
                }
            }
        }
        insertOrUpdateAuditInDb()
    }

    /**
     * On success the local draft is deleted and auditPostedLiveData becomes true. On failure the
     * draft is kept and the server message is shown only when there is one.
     */
    fun postTechnicalAudit(){
        viewModelScope.launch {

            auditProcessRepository.postTechnicalAudit(auditProcessPostRequestModel)
                .collect {
                    if(it.data?.isSuccess == true){
                        auditProcessPostRequestModel?.let { it1 ->
                            BrareRenDao.auditObservationDao.deleteData(
                                it1
                            )
                        }
                        _auditPostedLiveData.postValue(true)
                    }else{
                        if(it.data?.message!=null)
                            CustomToast1.showToast(MyApp.instance,it.data?.message,Toast.LENGTH_LONG,CustomToast1.ToastType.ERROR)
                    }
                }
        }
    }

    fun getAuditDetails():Detailss?{
        // Gson returns null for a null string, so a missing auditDetailString gives null here.
        return Utill.getGson1()?.fromJson(auditDetailString,AuditDetailsJResponse::class.java)?.details
    }

    /**
     * Saves the whole draft and then signals a refresh. It does nothing while the draft is null.
     */
    fun insertOrUpdateAuditInDb(){
        viewModelScope.launch(Dispatchers.IO) {
            auditProcessPostRequestModel?.let {
                BrareRenDao.auditObservationDao.insertOrUpdateData(
                    it
                )
                _refreshObservation.postValue(true)
            }
        }
    }


    /**
     * The checks run in a fixed order and the first match picks the field named in the message.
     * Example: with the area filled but pest and image both missing, the message names pest. If
     * selectedObservation is null, the option checks are false and the image check matches first.
     * When every check passes, the no_value string fills the message.
     */
    fun validateSelectedObservation():String{
        val error = when {
            selectedObservation?.suArea?.optionName == getStringFromAppContext(R.string.please_select) -> R.string.area_location
            selectedObservation?.pest?.optionName == getStringFromAppContext(R.string.please_select) -> R.string.pest
            selectedObservation?.auditObservation?.optionName == getStringFromAppContext(R.string.please_select) -> R.string.observation
            selectedObservation?.actionPlanByBrareren?.optionName == getStringFromAppContext(R.string.please_select) -> R.string.action_plan_by_brareren
            selectedObservation?.recommendationsToCustomer?.optionName == getStringFromAppContext(R.string.please_select) -> R.string.recommendation_to_customer
            selectedObservation?.imageUrl.isNullOrEmpty() -> R.string.image
            selectedObservation?.responsibility == getStringFromAppContext(R.string.please_select) -> R.string.responsibility
            selectedObservation?.priority == getStringFromAppContext(R.string.please_select) -> R.string.priority
            else -> R.string.no_value
        }
        return String.format(getStringFromAppContext(R.string.drop_down_validation_msg), getStringFromAppContext(error))
    }

    fun getOtherOption(): OptionDataModel {
        return OptionDataModel(getStringFromAppContext(R.string.other))
    }
    val preSelectedOption: OptionDataModel @JvmName("preSelectedOptionValue") get() = getPreSelectedOption()
    fun getPreSelectedOption(): OptionDataModel {
        return OptionDataModel(getStringFromAppContext(R.string.please_select))
    }

    /**
     * The spinner is disabled for new observations and for existing ones without an actionPointId.
     * A null position also passes the first branch, and its let gives null, so the spinner is
     * disabled.
     */
    fun setAuditStatusSpinner(auditStatusSpinner: Spinner) {
        when {
            selectedObservationPosition != -1 -> {
                if (selectedObservationPosition?.let {
                    auditProcessPostRequestModel?.actionPoints?.get(
                        it
                    )?.actionPointId
                } == null) auditStatusSpinner.disable()
            }
            selectedObservationPosition == -1 ->auditStatusSpinner.disable()
        }
    }
}
