/*
 * Three public fields with no accessors, set and read directly by the code that uses them.
 */
package com.ixlevex.userapp.data.network.model;

/**
 * A payment provider's answer: ResultCode 1 is success, with refID naming the transaction;
 * otherwise ResultMessage says why.
 */
public class initCashResponse {
    public Integer ResultCode;
    public String refID;
    public String ResultMessage;
}
