/*
 * Builds one display string of address parts from several response models, using one of two
 * styles. The getNotNullString overloads always join a fixed set of fields with fixed separators.
 * The StringBuilder overloads keep only fields that are non-null and non-empty, each prefixed by a
 * space. Callers pick the overload by model type, so overloads with the same name can format
 * differently.
 */
package com.brareren.audit2.utils;

import com.brareren.audit2.responses.auditdetails.ContactDetails;
import com.brareren.audit2.responses.customerByEmailId.CustomerByIdDetails;
import com.brareren.audit2.responses.customerlist.DetailsItem;
import com.brareren.audit2.responses.meetlistbtdates.Customer;
import com.brareren.audit2.responses.meetlistbtdates.Customerr;

public class AddressUtill {
    /**
     * Address, city, state and pincode are each passed through getNotNullString and joined by
     * single spaces. The three separators are written whatever the parts hold.
     */
    public static String getCustomerAddress(DetailsItem model){
        return ExtensionsKt.getNotNullString(model.getAddress()) +" " +ExtensionsKt.getNotNullString(model.getCity()) +" " + ExtensionsKt.getNotNullString(model.getState()) + " "
                +ExtensionsKt.getNotNullString(model.getPincode());
    }

    /**
     * Uses a different field set from the other overloads: flat number, building name, landmark,
     * billing street and billing postal code, joined by a comma and a space. There is no city or
     * state field.
     */
    public static String getCustomerAddress(CustomerByIdDetails customerByIdDetails) {
        return ExtensionsKt.getNotNullString(customerByIdDetails.getFlatNumberC()) +", " +
                ExtensionsKt.getNotNullString(customerByIdDetails.getBuildingNameC()) +", " + ExtensionsKt.getNotNullString(customerByIdDetails.getLandmarkC()) + ", "
                +ExtensionsKt.getNotNullString(customerByIdDetails.getBillingStreet())+", "+ExtensionsKt.getNotNullString(customerByIdDetails.getBillingPostalCode());
    }

    /**
     * Each of address, city, state and pincode is appended with a leading space only when it is
     * neither null nor empty. For example, address "12 Main", city null, state "KA" and pincode ""
     * give " 12 Main KA". If all four are missing, the result is "".
     */
    public static String getAuditAddress(Customerr model) {
        StringBuilder stringBuilder= new StringBuilder();
        if(model.getAddress()!=null && !model.getAddress().equalsIgnoreCase("")){
            stringBuilder.append(" ").append(model.getAddress());
        }
        if(model.getCity()!=null && !model.getCity().equalsIgnoreCase("")){
            stringBuilder.append(" ").append(model.getCity());
        }
        if(model.getState()!=null && !model.getState().equalsIgnoreCase("")){
            stringBuilder.append(" ").append(model.getState());
        }
        if(model.getPincode()!=null && !model.getPincode().equalsIgnoreCase("")){
            stringBuilder.append(" ").append(model.getPincode());
        }
        // When the result is non-empty it starts with a space, so callers that need it flush must
        // trim it.
        return  stringBuilder.toString();
    }

    /**
     * Same filtering and leading-space rule as the Customerr overload, applied to the Customer
     * model.
     */
    public static String getAuditAddress(Customer model) {
        StringBuilder stringBuilder= new StringBuilder();
        if(model.getAddress()!=null && !model.getAddress().equalsIgnoreCase("")){
            stringBuilder.append(" ").append(model.getAddress());
        }
        if(model.getCity()!=null && !model.getCity().equalsIgnoreCase("")){
            stringBuilder.append(" ").append(model.getCity());
        }
        if(model.getState()!=null && !model.getState().equalsIgnoreCase("")){
            stringBuilder.append(" ").append(model.getState());
        }
        if(model.getPincode()!=null && !model.getPincode().equalsIgnoreCase("")){
            stringBuilder.append(" ").append(model.getPincode());
        }
        return  stringBuilder.toString();
    }

    /**
     * Same fixed four-part, space-joined form as the DetailsItem overload, so separators are
     * written even for missing parts.
     */
    public static String getAuditAddress(ContactDetails model) {
        return ExtensionsKt.getNotNullString(model.getAddress()) +" " +ExtensionsKt.getNotNullString(model.getCity()) +" " + ExtensionsKt.getNotNullString(model.getState()) + " "
                +ExtensionsKt.getNotNullString(model.getPincode());
    }

    /**
     * Same skip-null-or-empty rule as the other StringBuilder overloads, for the by-day Customer
     * model.
     */
    public static String getAuditAddress(com.brareren.audit2.responses.meetlistbyday.Customer model) {
        StringBuilder stringBuilder= new StringBuilder();
        if(model.getAddress()!=null && !model.getAddress().equalsIgnoreCase("")){
            stringBuilder.append(" ").append(model.getAddress());
        }
        if(model.getCity()!=null && !model.getCity().equalsIgnoreCase("")){
            stringBuilder.append(" ").append(model.getCity());
        }
        if(model.getState()!=null && !model.getState().equalsIgnoreCase("")){
            stringBuilder.append(" ").append(model.getState());
        }
        if(model.getPincode()!=null && !model.getPincode().equalsIgnoreCase("")){
            stringBuilder.append(" ").append(model.getPincode());
        }
        return  stringBuilder.toString();
    }

    /**
     * Shares a name with the space-joined DetailsItem overload but drops null or empty parts
     * instead.
     */
    public static String getCustomerAddress(com.brareren.audit2.responses.notrenew_customers.DetailsItem model) {
        StringBuilder stringBuilder= new StringBuilder();
        if(model.getAddress()!=null && !model.getAddress().equalsIgnoreCase("")){
            stringBuilder.append(" ").append(model.getAddress());
        }
        if(model.getCity()!=null && !model.getCity().equalsIgnoreCase("")){
            stringBuilder.append(" ").append(model.getCity());
        }
        if(model.getState()!=null && !model.getState().equalsIgnoreCase("")){
            stringBuilder.append(" ").append(model.getState());
        }
        if(model.getPincode()!=null && !model.getPincode().equalsIgnoreCase("")){
            stringBuilder.append(" ").append(model.getPincode());
        }
        return  stringBuilder.toString();

    }

}
