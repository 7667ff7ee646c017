/*
 * Shows the order history screen. It colours the system bars, inflates the layout, and wires the
 * back control and pull-to-refresh, then requests past orders from the server. The recycler and
 * swipe fields are assigned before the request is sent, so handlers given this activity find them
 * set.
 */
package com.selvivia.tiktokfollower.ui;

import app.core.ThemedActivity;

import app.start.handlers.MultiCallback;

import app.textinput.InputContentHandler;
import app.textinput.MultiClickListener;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.connection.ServerRequests;

public class OrderHistoryActivity extends ThemedActivity {
    public static final int DEFAULT_MODE;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setStatusBarColor(getColor(2131034165));
        getWindow().setNavigationBarColor(getColor(2131034141));
        setContentView(R.layout.ordershistory_layout);
        findViewById(R.id.rl_back).setOnClickListener(new MultiClickListener(4, this));
        recyclerView = findViewById(R.id.ordershistory_recycler);
        swipeRefresh = findViewById(R.id.ordershistory_swipe);
        // InputContentHandler mode 2 receives this activity and responds to pull-to-refresh
        // gestures.
        swipeRefresh.setOnRefreshListener(new InputContentHandler(2, this));
        // Catches only exceptions thrown synchronously by getOrdersHistory; results delivered
        // later go to MultiCallback mode 2.
        try {
            new ServerRequests().getOrdersHistory(new MultiCallback(2, this));
        } catch (Exception e) {
            // request failures are ignored
        }
    }

    static {
        DEFAULT_MODE = 0;
    }

}
