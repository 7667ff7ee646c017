/*
 * Response that adds a list of Order objects to the shared BaseResponse fields.
 */
package com.selvivia.tiktokfollower.models;

import java.util.List;

public class GetOrderResponse extends BaseResponse{
    List<Order> orders;

    public List<Order> getOrders() {
        return orders;
    }
}
