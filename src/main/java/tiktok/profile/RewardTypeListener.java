/*
 * Switches HomeFragment between the three order types when its option is tapped: 0 for follow, 1
 * for like, and any other value for comment. Orders reload only when the type actually changes, so
 * tapping the active option just refreshes the radio buttons, reward icon and reward label. The
 * three radio buttons are found in the root view and set so that exactly one is checked.
 */
package tiktok.profile;

import android.view.View;
import android.widget.RadioButton;

import com.selvivia.tiktokfollower.db.MyDatabase;

public final class RewardTypeListener implements View.OnClickListener {
    public final int type;
    public final HomeFragment fragment;
    public final View root;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            HomeFragment homeFragment = this.fragment;
            // rewardType is set before loadOrder so the request carries the new type.
            if (homeFragment.rewardType != 0) {
                homeFragment.rewardType = 0;
                homeFragment.loadOrder();
            }
            ((RadioButton) this.root.findViewById(2131296513)).setChecked(true);
            ((RadioButton) this.root.findViewById(2131296591)).setChecked(false);
            ((RadioButton) this.root.findViewById(2131296412)).setChecked(false);
            this.fragment.rewardIcon.setImageResource(2131165398);
            // The label is "+" followed by the configured reward; for example, a follow reward of
            // 5 shows "+5".
            this.fragment.rewardText.setText("+" + MyDatabase.getInstance().getSettings().getFollow_reward());
        } else if (i != 1) {
            HomeFragment homeFragment2 = this.fragment;
            if (homeFragment2.rewardType != 2) {
                homeFragment2.rewardType = 2;
                homeFragment2.loadOrder();
            }
            ((RadioButton) this.root.findViewById(2131296513)).setChecked(false);
            ((RadioButton) this.root.findViewById(2131296591)).setChecked(false);
            ((RadioButton) this.root.findViewById(2131296412)).setChecked(true);
            this.fragment.rewardIcon.setImageResource(2131165355);
            this.fragment.rewardText.setText("+" + MyDatabase.getInstance().getSettings().getComment_reward());
        } else {
            HomeFragment homeFragment3 = this.fragment;
            if (homeFragment3.rewardType != 1) {
                homeFragment3.rewardType = 1;
                homeFragment3.loadOrder();
            }
            ((RadioButton) this.root.findViewById(2131296513)).setChecked(false);
            ((RadioButton) this.root.findViewById(2131296591)).setChecked(true);
            ((RadioButton) this.root.findViewById(2131296412)).setChecked(false);
            this.fragment.rewardIcon.setImageResource(2131165368);
            this.fragment.rewardText.setText("+" + MyDatabase.getInstance().getSettings().getLike_reward());
        }
    }

    public RewardTypeListener(HomeFragment homeFragment, View view, int i) {
        this.type = i;
        this.fragment = homeFragment;
        this.root = view;
    }
}
