/*
 * Shows one TikTok order at a time, which the user opens in the TikTok app and then has checked
 * before coins are requested. loadOrder posts the selected rewardType to the server, and
 * OrderCallback type 0 fills orderQueue and calls showNextOrder. showNextOrder moves the head of
 * the queue into the static currentOrder and wires the open and skip buttons. Back from TikTok,
 * fetchUserInfo or the post check in OrderCallback confirms the action and calls submitPost.
 * currentOrder and awaitingReturn are static, so every listener and callback reads the same order
 * and flag.
 */
package tiktok.profile;

import app.api.PostFormApi;
import app.dialog.HostHolder;
import callback.ResponseSubscriber;
import request.RequestParams;

import android.content.Intent;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.base.FloatingBubbleService;
import com.selvivia.tiktokfollower.connection.ServerData;
import com.selvivia.tiktokfollower.connection.ServerRequests;
import com.selvivia.tiktokfollower.connection.TikTokRequests;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.Order;
import com.selvivia.tiktokfollower.models.TikUser;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeFragment extends Fragment {
    // Set while the user has been sent to TikTok for the current order.
    public static boolean awaitingReturn;
    /**
     * The order now on screen. openInTikTok, the report request and the post check in
     * OrderCallback all read it, and only showNextOrder replaces it.
     */
    public static Order currentOrder;
    public View cardView;
    public View commentOption;
    public View emptyView;
    public View followOption;
    public View likeCommentSection;
    public View likeOption;
    public View loadingView;
    public TextView uniqueIdText;
    public View nextButton;
    public View openButton;
    public View rewardPanel;
    public View skipButton;
    public View spinnerView;
    public ImageView blurredImage;
    public ImageView orderImage;
    public ImageView rewardIcon;
    public TextView rewardText;
    public LottieAnimationView animationView;
    public TikUser currentUser;
    public final ServerRequests requests = new ServerRequests();
    /**
     * Orders fetched but not yet shown. showNextOrder takes them from index 0 and fetches again
     * once the list is empty, and loadOrder swaps in a fresh list.
     */
    public ArrayList orderQueue = new ArrayList<>();
    /**
     * Starts at -1 so that the follow option clicked in onCreateView differs from it and triggers
     * the first loadOrder. After that it holds 0, 1 or 2, as set by RewardTypeListener.
     */
    public int rewardType = -1;

    public HomeFragment() {
        new Handler();
    }

    /**
     * Shows the loading overlay, then asks the server for coins for currentOrder with the checked
     * user or post. The result is handled through a HostHolder tagged 4 that carries the same
     * object.
     */
    public static void submitPost(HomeFragment homeFragment, Object obj) {
        homeFragment.loadingView.setVisibility(0);
        homeFragment.spinnerView.setVisibility(0);
        new ServerRequests().getCoin(currentOrder, obj, new HostHolder(homeFragment, 4, obj));
    }

    /**
     * Clears awaitingReturn, then looks up the signed-in user's TikTok profile by unique id.
     * OrderCallback type 2 copies the profile's stats onto the user and passes it to submitPost.
     */
    public final void fetchUserInfo() {
        awaitingReturn = false;
        new TikTokRequests();
        TikTokRequests.searchUser(this.currentUser.getUniqueId(), new OrderCallback(this, 2));
    }

    public final void loadOrder() {
        // A new list drops any orders still queued for the previous reward type.
        this.orderQueue = new ArrayList<>();
        awaitingReturn = false;
        // Detaching the open and skip handlers during the load keeps them from acting on an order
        // that is about to be replaced. showNextOrder attaches them again.
        this.skipButton.setOnClickListener(null);
        this.openButton.setOnClickListener(null);
        this.cardView.setBackground(requireContext().getDrawable(R.drawable.order_card_background));
        this.loadingView.setVisibility(0);
        this.spinnerView.setVisibility(0);
        this.emptyView.setVisibility(8);
        int i = Build.VERSION.SDK_INT;
        Glide.with(this.orderImage).load(2131034929).into(this.orderImage);
        // RenderEffect exists only from API 31, so older devices get the plain image without the
        // blurred backdrop.
        if (i >= 31) {
            Glide.with(this.blurredImage).load(2131034929).into(this.blurredImage);
            this.blurredImage.setRenderEffect(RenderEffect.createBlurEffect(25f, 25f, Shader.TileMode.CLAMP));
        }
        this.uniqueIdText.setText("");
        int rewardType = this.rewardType;
        OrderCallback callback = new OrderCallback(this, 0);
        ServerRequests requests = this.requests;
        RequestParams requestParams = new ServerData().buildParams();
        // The server picks orders by this type, so each batch matches the option that was selected
        // when the request started.
        requestParams.addNumber("type", rewardType);
        HashMap header = ServerData.getHeaders();
        // The request carries the stored user's token in a header and sends the stamped params as
        // a plain-text body. The response comes back through OrderCallback type 0.
        header.put("Token", MyDatabase.getInstance().getUser().getToken());
        ((PostFormApi) ServerRequests.client.create(PostFormApi.class)).postForm("order/getOrder.php", header, RequestBody.create(MediaType.parse("text/plain"), requests.addStamp(requestParams))).enqueue(new ResponseSubscriber(requests, callback, 26, false));
    }

    public final void openInTikTok() {
        try {
            awaitingReturn = true;
            Uri parse = this.rewardType == 0 ? Uri.parse(String.format("https://www.tiktok.com/@%s", currentOrder.getUniqueId())) : Uri.parse(String.format("https://www.tiktok.com/@%s/video/%s", currentOrder.getUniqueId(), currentOrder.getVideo_id()));
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            // Tying the intent to one package makes startActivity throw when that app is absent,
            // and the catch turns this into the missing-app toast.
            intent.setPackage("com.zhiliaoapp.musically");
            startActivity(intent);
            // The floating bubble service starts only when the app may draw over other apps;
            // otherwise the user goes to TikTok without it.
            if (Settings.canDrawOverlays(MainActivity.instance)) {
                Intent intent2 = new Intent(MainActivity.instance, FloatingBubbleService.class);
                MainActivity.instance.startService(intent2);
            }
        } catch (Exception unused) {
            MainActivity.instance.showToast(getString(R.string.video_app_missing));
        }
    }

    public final void showNextOrder() {
        // An empty queue starts a fresh fetch instead of showing an order. That fetch calls this
        // method again when orders arrive.
        if (this.orderQueue.isEmpty()) {
            loadOrder();
            return;
        }
        awaitingReturn = false;
        // The head is read and then removed, so each fetched order is shown at most once.
        currentOrder = (Order) this.orderQueue.get(0);
        this.orderQueue.remove(0);
        Glide.with(this.orderImage).load(currentOrder.getOrder_image()).placeholder(2131165333).into(this.orderImage);
        Animation loadAnimation = AnimationUtils.loadAnimation(MainActivity.instance, R.anim.order_image_in);
        this.orderImage.startAnimation(loadAnimation);
        if (Build.VERSION.SDK_INT >= 31) {
            Glide.with(this.blurredImage).load(currentOrder.getOrder_image()).placeholder(2131165333).into(this.blurredImage);
            this.blurredImage.setRenderEffect(RenderEffect.createBlurEffect(25f, 25f, Shader.TileMode.CLAMP));
        }
        this.uniqueIdText.setText(currentOrder.getUniqueId());
        this.spinnerView.setVisibility(8);
        this.loadingView.setVisibility(8);
        // Open (action 3) ignores taps while the loading view is visible. Skip (action 4) asks for
        // confirmation before reporting this order.
        this.openButton.setOnClickListener(new OrderButtonListener(this, 3));
        this.skipButton.setOnClickListener(new OrderButtonListener(this, 4));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(2131492899, viewGroup, false);
        this.animationView = (LottieAnimationView) inflate.findViewById(2131296600);
        // The cached user is what fetchUserInfo later searches TikTok for, by its unique id.
        this.currentUser = MyDatabase.getInstance().getUser();
        this.nextButton = inflate.findViewById(2131296679);
        this.followOption = inflate.findViewById(2131296512);
        this.likeOption = inflate.findViewById(2131296590);
        this.commentOption = inflate.findViewById(2131296411);
        this.rewardPanel = inflate.findViewById(2131296567);
        this.skipButton = inflate.findViewById(2131296763);
        this.cardView = inflate.findViewById(2131296466);
        this.loadingView = inflate.findViewById(2131296383);
        this.spinnerView = inflate.findViewById(2131296756);
        this.emptyView = inflate.findViewById(2131296762);
        this.rewardIcon = (ImageView) inflate.findViewById(2131296717);
        this.orderImage = (ImageView) inflate.findViewById(2131296566);
        this.blurredImage = (ImageView) inflate.findViewById(2131296565);
        this.uniqueIdText = (TextView) inflate.findViewById(2131296821);
        this.rewardText = (TextView) inflate.findViewById(2131296403);
        this.openButton = inflate.findViewById(2131296465);
        View findViewById = inflate.findViewById(2131296718);
        this.likeCommentSection = findViewById;
        // The like and comment section is shown only when the settings value is exactly 1.
        findViewById.setVisibility(MyDatabase.getInstance().getSettings().getShow_like_comment_section() == 1 ? 0 : 8);
        this.followOption.setOnClickListener(new RewardTypeListener(this, inflate, 0));
        this.likeOption.setOnClickListener(new RewardTypeListener(this, inflate, 1));
        this.commentOption.setOnClickListener(new RewardTypeListener(this, inflate, 2));
        // This id is the same view as emptyView, so tapping the empty state reloads orders.
        inflate.findViewById(2131296762).setOnClickListener(new OrderButtonListener(this, 1));
        this.nextButton.setOnClickListener(new OrderButtonListener(this, 2));
        // Clicking the follow option runs RewardTypeListener 0, which moves rewardType from -1 to
        // 0 and performs the first loadOrder. onCreateView itself never calls loadOrder.
        inflate.findViewById(2131296512).performClick();
        return inflate;
    }
}
