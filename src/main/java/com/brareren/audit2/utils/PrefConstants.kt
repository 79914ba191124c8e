/*
 * Holds shared preference key names next to a few fixed string and integer values, such as
 * DEViCETYPE and USERTYPE. Every entry is a mutable var, so any code can reassign it for the whole
 * process.
 */
package com.brareren.audit2.utils

object PrefConstants {
    var USERID = "userId"
    var DEViCETYPE = "1"
    var User_Type = "2"
    var Account_Type = "2"
    var Term_Condition = "1"
    var USERTYPE = 1
    var NAME = "name"
    var EMAIL = "email"
    var PHONE = "phone"
    var ISLOGIN = "islogin"
    var ISVERIFYEMAIL = "isverifyemail"
    var KEY_CITY = "city"
    var KEY_HAVE_PLAN = "have_plan"
    var PLAN_ID = "plan_id"
    var USERROLE = "user_role"
    var PROFILE_IMAGE = "profile_image"
    var KEY_LATITUDE = "key_latitude"
    var KEY_LONGITUDE = "key_longitude"
    var KEY_USER_REGION = "key_region"
}
