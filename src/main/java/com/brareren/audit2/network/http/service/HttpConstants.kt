package com.brareren.audit2.network.http.service

object HttpConstants {
    const val GET_ALL_ACTIONS_POINT_DATA = "getallnewactionpointdata"
    const val AUDIT_ACTION_POINTS = "actionpoints/{customerId}"
    const val PREVIOUS_ESCALATION = "Complaint/GetTicketComplaintDetails"
    const val POST_ACTION_POINTS_TECHNICAL_DATA = "actionpointstechnical"
    const val LOGIN_USER = "login"
    const val DOWNLOAD_REPORT = "api/downloadreport/"
}
