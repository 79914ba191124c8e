/*
 * Holds the hyphenated role identifier strings as mutable vars, so role checks must match these
 * exact spellings.
 */
package com.brareren.audit2.utils

object RolePrivileges {
    var ROLE_SUPER_ADMIN = "super-admin"
    var ROLE_TSE = "technical-support-executive"
    var ROLE_RTM = "regional-technical-manager"
    var ROLE_PM = "portfolio-manager"
    var ROLE_SM = "sales-manager"
    var ROLE_RM = "relationship-manager"
    var ROLE_ZRM = "zonal-relationship-manager"
    var ROLE_ASM = "area-sales-manager"
    var ROLE_ManagerTest = "manager-test"
}
