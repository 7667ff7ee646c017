package com.selvivia.tiktokfollower;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.selvivia.tiktokfollower.connection.TikTokRequests;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.AppInfo;
import com.selvivia.tiktokfollower.models.PostModel;
import com.selvivia.tiktokfollower.models.PostWeb;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.api.ResultCallback;
import app.db.adapters.AppInfoDeviceUserInsertAdapter;
import standin.StandIns;
import standin.WebPages;

/** Issue 4's connection beyond the start sequence (StartTest): the post lookup by get_post_type. */
@RunWith(RobolectricTestRunner.class)
public class StartSequenceTest {
    @After
    public void closeDatabase() {
        if (MyDatabase.instance != null) {
            MyDatabase.instance.close();
            MyDatabase.instance = null;
        }
    }

    @Test
    public void aPostLinkIsReadFromThePostApiWhenGetPostTypeIsNotZero() {
        WebPages web = StandIns.start().web;
        web.addUser("me");
        web.addVideo("me", "7001");
        web.like("fan", "7001");
        AppInfo info = new AppInfo();
        info.setId(1);
        info.setGet_post_type(1);
        AppInfoDeviceUserInsertAdapter adapter = MyDatabase.getInstance().appInfoDao().insertAdapter;
        j0.i_2 statement = adapter.a();
        adapter.p(statement, info);
        statement.d();
        adapter.n(statement);

        Object[] result = new Object[1];
        TikTokRequests.loadUserPosts(web.videoLink("me", "7001"), new ResultCallback() {
            public void onSuccess(Object response) { result[0] = response; }
            public void onError(String message) { result[0] = "error " + message; }
        });
        StandIns.await(() -> {
            shadowOf(getMainLooper()).idle();
            return result[0] != null;
        });
        PostWeb post = ((PostModel) result[0]).getData();
        assertEquals("7001", post.getId());
        assertEquals("1", post.getDigg_count());
        assertEquals("me", post.getAuthor().getUnique_id());
        assertEquals(Collections.singletonList("POST /api/"), web.requests);
    }
}
