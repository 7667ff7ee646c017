package com.selvivia.tiktokfollower;

import static com.selvivia.tiktokfollower.LoggedInApp.await;
import static com.selvivia.tiktokfollower.LoggedInApp.insert;
import static org.junit.Assert.assertEquals;

import com.selvivia.tiktokfollower.connection.TikTokRequests;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.AppInfo;
import com.selvivia.tiktokfollower.models.PostModel;
import com.selvivia.tiktokfollower.models.PostWeb;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.api.ResultCallback;
import standin.StandIns;
import standin.WebPages;

/** Issue 4's connection beyond the start sequence (StartTest): the post lookup by get_post_type. */
@RunWith(RobolectricTestRunner.class)
public class StartSequenceTest {
    @Rule
    public final LoggedInApp app = new LoggedInApp();

    @Test
    public void aPostLinkIsReadFromThePostApiWhenGetPostTypeIsNotZero() {
        WebPages web = StandIns.start().web;
        web.addUser("me");
        web.addVideo("me", "7001");
        web.like("fan", "7001");
        AppInfo info = new AppInfo();
        info.setId(1);
        info.setGet_post_type(1);
        insert(MyDatabase.getInstance().appInfoDao().insertAdapter, info);

        Object[] result = new Object[1];
        TikTokRequests.loadUserPosts(web.videoLink("me", "7001"), new ResultCallback() {
            public void onSuccess(Object response) { result[0] = response; }
            public void onError(String message) { result[0] = "error " + message; }
        });
        await(() -> result[0] != null);
        PostWeb post = ((PostModel) result[0]).getData();
        assertEquals("7001", post.getId());
        assertEquals("1", post.getDigg_count());
        assertEquals("me", post.getAuthor().getUnique_id());
        assertEquals(Collections.singletonList("POST /api/"), web.requests);
    }
}
