/*
 * Its String coin hides the inherited int coin, which is what getCoin() returns.
 */
package com.selvivia.tiktokfollower.models;

public class SetOrderModel extends BaseResponse{
    String coin;
}
