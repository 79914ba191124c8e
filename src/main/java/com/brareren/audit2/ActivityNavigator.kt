/*
 * Starts the app's screens from any Context. The two audit launchers pass a nullable audit-details
 * string under different extra keys, while the home launcher clears the existing task so
 * HomeActivity becomes the root of a fresh one.
 */
package com.brareren.audit2

import android.content.Context
import android.content.Intent
import com.brareren.audit2.auditProcess.activity.AuditProcessActivity
import com.brareren.audit2.ui.auditQuestion.AuditQuestion2Activity
import com.brareren.audit2.ui.auth.HomeActivity

object ActivityNavigator {

    fun openAuditProcessActivity(context: Context, auditDetails: String?) {
        val intent = Intent(context, AuditProcessActivity::class.java).apply {
            putExtra(IntentConstants.AUDIT_DETAILS, auditDetails)
        }
        context.startActivity(intent)
    }
    fun openSelfRatingActivity(context: Context, auditDetails: String?) {
        val intent = Intent(context, AuditQuestion2Activity::class.java).apply {
            // This uses the literal key "Object1" rather than IntentConstants, so
            // AuditQuestion2Activity has to read the same literal.
            putExtra("Object1", auditDetails)

        }
        context.startActivity(intent)
    }

    fun openMainActivity(context: Context) {
        val intent = Intent(context, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        context.startActivity(intent)
    }
}
